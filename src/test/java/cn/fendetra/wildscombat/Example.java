package cn.fendetra.wildscombat;

import java.util.*;

import cn.fendetra.wildscombat.integration.ManagedMeleeContext;
import cn.fendetra.wildscombat.mount.*;

import com.mojang.blaze3d.vertex.PoseStack;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.animal.camel.Camel;
import net.minecraft.world.entity.animal.horse.AbstractHorse;
import net.minecraft.world.entity.animal.horse.Horse;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.*;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.fml.*;

/** Loads the mod into the stand-in host and plays each job once; main prints what came back, the tests check it. */
public final class Example {
    public static final ModLoader LOADED = load();
    public static final Level SERVER = new Level(false);

    public static void main(String[] args) throws Exception {
        System.out.println("Loaded with " + ModLoadingContext.get().configs.size() + " configs; combat tab: " + LOADED.creativeTabs.get(CreativeModeTabs.f_256797_));
        try {
            ModLoader.load(MountModule.LEGACY_NAMESPACE);
        } catch (IllegalStateException refused) {
            System.out.println("Beside mount_enhancement: " + refused.getMessage());
        }
        LivingEntity target = new LivingEntity(null, SERVER);
        System.out.println("Hit of 6 from a galloping horse: " + mountedHit(target) + ", extra knockback " + target.knockback[0]);
        System.out.println("Managed hit of 6 from a snapshot at 30 b/s: " + managedHit());
        Camel camel = armoredCamel(0x3366CC);
        Map<String, List<List<Float>>> drawn = draw(client(camel));
        System.out.println("Camel wears " + camel.m_6844_(EquipmentSlot.CHEST) + ", drawn with silk in " + drawn.get("entity_solid").get(0)
                + " and steel in " + drawn.get("entity_cutout_no_cull").get(0));
        for (ItemRenderer.Drawn cargo : hangAndDraw(new Horse(EntityType.f_20457_, SERVER), new ItemStack(Items.f_42009_))) {
            System.out.println("Horse cargo " + cargo.stack() + " drawn with " + (cargo.model() == saddlebag() ? "the saddlebag model" : cargo.model()));
        }
        for (ItemRenderer.Drawn cargo : hangAndDraw(camel, new ItemStack(MountItems.CAMEL_ARMOR.get()))) {
            System.out.println("Camel cargo " + cargo.stack() + " drawn as " + (cargo.model() == null ? "itself" : cargo.model()));
        }
        System.out.println("Desert pyramid loot: " + loot("chests/desert_pyramid", 177147, new ObjectArrayList<>()));
    }

    private static ModLoader load() {
        try {
            return ModLoader.load();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static float mountedHit(LivingEntity target) {
        Player rider = new Player(SERVER);
        Horse horse = new Horse(EntityType.f_20457_, SERVER);
        rider.m_20329_(horse);
        horse.m_20256_(new Vec3(0.5, 0.0, 0.0));
        return hurt(target, rider, rider, 6.0F);
    }

    public static float managedHit() {
        LivingEntity golem = new LivingEntity(null, SERVER);
        golem.m_20256_(new Vec3(0.0, 0.0, 1.5));
        ManagedMeleeContext.registerManagedSource(golem::equals);
        try (ManagedMeleeContext context = ManagedMeleeContext.begin(golem, new LivingEntity(null, SERVER))) {
            golem.m_20256_(Vec3.f_82478_);
            return hurt(context.victim, golem, golem, 6.0F);
        } finally {
            ManagedMeleeContext.registerManagedSource(entity -> false);
        }
    }

    public static Camel armoredCamel(int color) {
        Camel camel = new Camel(EntityType.f_243976_, SERVER);
        SERVER.m_7967_(camel);
        ItemStack armor = new ItemStack(MountItems.CAMEL_ARMOR.get());
        ((CamelArmorItem) armor.m_41720_()).m_41115_(armor, color);
        interact(new ServerPlayer(SERVER), camel, armor);
        return camel;
    }

    /** The colours that each render type received, one entry a vertex. */
    public static Map<String, List<List<Float>>> draw(LivingEntity entity) {
        Map<String, List<List<Float>>> drawn = new TreeMap<>();
        PoseStack pose = new PoseStack();
        Minecraft.m_91087_().render(entity, pose, type -> (x, y, z, r, g, b, a, u, v, o, l, nx, ny, nz) ->
                drawn.computeIfAbsent(type.name(), name -> new ArrayList<>()).add(List.of(r, g, b)));
        if (!pose.m_85851_()) throw new IllegalStateException("pose stack left unbalanced");
        return drawn;
    }

    /** A sneaking player hangs the item on the server's mount; what the client's copy is then drawn with. */
    public static List<ItemRenderer.Drawn> hangAndDraw(AbstractHorse mount, ItemStack item) {
        if (client(mount) == null) SERVER.m_7967_(mount);
        ServerPlayer player = new ServerPlayer(SERVER);
        player.m_20260_(true);
        interact(player, mount, item);
        List<ItemRenderer.Drawn> drawn = Minecraft.m_91087_().m_91291_().drawn;
        drawn.clear();
        draw(client(mount));
        return List.copyOf(drawn);
    }

    public static net.minecraft.client.resources.model.BakedModel saddlebag() {
        return Minecraft.m_91087_().m_91304_().getModel(cn.fendetra.wildscombat.mount.client.MountClient.SADDLEBAG_MODEL);
    }

    public static ObjectArrayList<ItemStack> loot(String table, long seed, ObjectArrayList<ItemStack> loot) throws Exception {
        return ForgeHooks.modifyLoot(loot, new LootContext(new ResourceLocation(table), new Random(seed)));
    }

    public static float hurt(LivingEntity victim, Entity direct, Entity attacker, float amount) {
        LivingHurtEvent event = new LivingHurtEvent(victim, new DamageSource(direct, attacker), amount);
        MinecraftForge.EVENT_BUS.post(event);
        return event.getAmount();
    }

    public static PlayerInteractEvent.EntityInteract interact(Player player, Entity target, ItemStack held) {
        player.m_21008_(InteractionHand.MAIN_HAND, held);
        PlayerInteractEvent.EntityInteract event = new PlayerInteractEvent.EntityInteract(player, InteractionHand.MAIN_HAND, target);
        MinecraftForge.EVENT_BUS.post(event);
        return event;
    }

    @SuppressWarnings("unchecked")
    public static <T extends Entity> T client(T entity) {
        return (T) Minecraft.m_91087_().f_91073_.m_6815_(entity.m_19879_());
    }
}
