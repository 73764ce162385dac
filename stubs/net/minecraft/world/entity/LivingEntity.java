// Minecraft stand-in: server equipment reaches the client's copy; death drops it by chance.
package net.minecraft.world.entity;

import java.util.*;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.item.ItemStack;

public class LivingEntity extends Entity {
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    private final Map<EquipmentSlot, Float> dropChances = new EnumMap<>(EquipmentSlot.class);
    public double[] knockback;

    public LivingEntity(EntityType<?> type, net.minecraft.world.level.Level level) { super(type, level); }
    public ItemStack m_6844_(EquipmentSlot slot) { return equipment.getOrDefault(slot, ItemStack.f_41583_); }
    public ItemStack m_21120_(InteractionHand hand) { return m_6844_(EquipmentSlot.values()[hand.ordinal()]); }
    public void m_21008_(InteractionHand hand, ItemStack stack) { m_8061_(EquipmentSlot.values()[hand.ordinal()], stack); }
    /**
     * Always false here; Minecraft reports whether the entity is a baby.
     */
    public boolean m_6162_() { return false; }
    /**
     * Only records the arguments in knockback, whereas Minecraft changes the entity's movement.
     */
    public void m_147240_(double strength, double x, double z) { knockback = new double[] {strength, x, z}; }
    public void m_21409_(EquipmentSlot slot, float chance) { dropChances.put(slot, chance); }

    public void m_8061_(EquipmentSlot slot, ItemStack stack) {
        equipment.put(slot, stack);
        if (!m_9236_().m_5776_() && net.minecraft.client.Minecraft.m_91087_().f_91073_.m_6815_(m_19879_()) instanceof LivingEntity copy) {
            copy.equipment.put(slot, stack.m_41777_());
        }
    }

    public void m_6667_(DamageSource source) {
        if (net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(new net.minecraftforge.event.entity.living.LivingDeathEvent(this, source))) return;
        equipment.forEach((slot, stack) -> {
            if (new Random().nextFloat() < dropChances.getOrDefault(slot, 0.085F)) m_19983_(stack);
        });
    }
}
