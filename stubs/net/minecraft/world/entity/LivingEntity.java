// Minecraft stand-in.
package net.minecraft.world.entity;

import java.util.*;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.item.ItemStack;

public class LivingEntity extends Entity {
    protected final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    private boolean baby;
    /** The last knockback taken: strength, x and z. */
    public double[] knockback;
    public LivingEntity(EntityType<?> type, net.minecraft.world.level.Level level) { super(type, level); }
    public ItemStack m_6844_(EquipmentSlot slot) { return equipment.getOrDefault(slot, ItemStack.f_41583_); }
    public ItemStack m_21120_(InteractionHand hand) { return m_6844_(EquipmentSlot.values()[hand.ordinal()]); }
    public void m_21008_(InteractionHand hand, ItemStack stack) { m_8061_(EquipmentSlot.values()[hand.ordinal()], stack); }
    public boolean m_6162_() { return baby; }
    public void m_6863_(boolean baby) { this.baby = baby; }
    public void m_147240_(double strength, double x, double z) { knockback = new double[] {strength, x, z}; }
    public void m_8061_(EquipmentSlot slot, ItemStack stack) {
        equipment.put(slot, stack);
        if (!m_9236_().m_5776_() && net.minecraft.client.Minecraft.m_91087_().f_91073_.m_6815_(m_19879_()) instanceof LivingEntity copy) {
            copy.equipment.put(slot, stack.m_41777_());
        }
    }
    public void m_6667_(DamageSource source) {
        if (!net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(new net.minecraftforge.event.entity.living.LivingDeathEvent(this, source))) {
            m_7472_(source, 0, true);
        }
    }
    protected void m_7472_(DamageSource source, int looting, boolean recentlyHit) {}
}
