/*
 * Forge event handlers for camel armor and flank cargo. attachCargo gives horses and camels a
 * cargo capability, and onEntityInteract fits camel armor or hangs and takes back cargo.
 * onLivingDeath drops the cargo, every cargo change is sent to clients tracking the mount, and
 * onStartTracking covers players who begin tracking later. Only the server changes state; the
 * client just cancels the interaction.
 */
package cn.fendetra.wildscombat.mount;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.animal.camel.Camel;
import net.minecraft.world.entity.animal.horse.AbstractHorse;
import net.minecraft.world.entity.animal.horse.Horse;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public final class MountEvents {
    private MountEvents() {
    }

    /** Null for mounts without cargo data, such as donkeys. */
    public static MountCargo getCargo(AbstractHorse mount) {
        return mount.getCapability(MountCargoProvider.CARGO).orElse(null);
    }

    @SubscribeEvent
    public static void attachCargo(AttachCapabilitiesEvent<Entity> event) {
        // Only these two types get cargo, so other AbstractHorse kinds reach the handlers below
        // with null from getCargo.
        if (event.getObject() instanceof Horse || event.getObject() instanceof Camel) {
            event.addCapability(new ResourceLocation(MountModule.LEGACY_NAMESPACE, "cargo"), new MountCargoProvider());
        }
    }

    @SubscribeEvent
    public static void onEntityInteract(PlayerInteractEvent.EntityInteract event) {
        if (!(event.getTarget() instanceof AbstractHorse mount)) {
            return;
        }
        Player player = event.getEntity();
        ItemStack held = event.getItemStack();
        MountCargo cargo = getCargo(mount);
        boolean server = !event.getLevel().m_5776_();
        // Armor comes first and needs m_6162_ false and an empty chest slot; an armored camel
        // falls through to the cargo branch, so a second armor can be hung as cargo.
        if (mount instanceof Camel && held.m_150930_(MountItems.CAMEL_ARMOR.get()) && !mount.m_6162_()
                && mount.m_6844_(EquipmentSlot.CHEST).m_41619_()) {
            if (server) {
                // A one-item copy is worn; with two in hand, one is worn and one stays in hand, as
                // the tests check.
                mount.m_8061_(EquipmentSlot.CHEST, held.m_255036_(1));
                mount.m_21409_(EquipmentSlot.CHEST, 2.0F);
                useOne(player, held);
            }
        } else if (cargo != null && player.m_6144_() && held.m_41619_() == cargo.hasAttachment()) {
            if (server) {
                if (cargo.hasAttachment()) {
                    player.m_21008_(event.getHand(), cargo.attachment());
                    cargo.setAttachment(ItemStack.f_41583_);
                } else {
                    // Only one item of the held stack is hung; useOne then removes it from the
                    // hand.
                    cargo.setAttachment(held.m_255036_(1));
                    useOne(player, held);
                }
                // Sent after either change so tracking clients draw the new cargo, or none.
                MountNetwork.syncToTracking(mount, cargo.attachment());
            }
        } else {
            return;
        }
        // Both sides cancel, so vanilla's own use of the mount does not run as well.
        event.setCanceled(true);
        event.setCancellationResult(InteractionResult.m_19078_(!server));
    }

    private static void useOne(Player player, ItemStack held) {
        if (!player.m_150110_().f_35937_) {
            held.m_41774_(1);
        }
    }

    @SubscribeEvent
    public static void onLivingDeath(LivingDeathEvent event) {
        if (event.getEntity() instanceof AbstractHorse mount) {
            MountCargo cargo = getCargo(mount);
            if (cargo != null && cargo.hasAttachment()) {
                // Drops the stack at the mount, then clears and syncs so clients stop drawing it.
                mount.m_19983_(cargo.attachment());
                cargo.setAttachment(ItemStack.f_41583_);
                MountNetwork.syncToTracking(mount, cargo.attachment());
            }
        }
    }

    @SubscribeEvent
    public static void onStartTracking(PlayerEvent.StartTracking event) {
        if (event.getTarget() instanceof AbstractHorse mount && event.getEntity() instanceof ServerPlayer player) {
            MountCargo cargo = getCargo(mount);
            if (cargo != null && cargo.hasAttachment()) {
                MountNetwork.syncToPlayer(player, mount, cargo.attachment());
            }
        }
    }
}
