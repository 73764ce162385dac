// Minecraft stand-in.
package net.minecraft.world.entity.animal.horse;

import java.util.*;

import net.minecraft.world.entity.*;

public class AbstractHorse extends LivingEntity {
    private final Map<EquipmentSlot, Float> dropChances = new EnumMap<>(EquipmentSlot.class);
    public AbstractHorse(EntityType<? extends AbstractHorse> type, net.minecraft.world.level.Level level) { super(type, level); }
    public void m_21409_(EquipmentSlot slot, float chance) { dropChances.put(slot, chance); }
    @Override
    protected void m_7472_(net.minecraft.world.damagesource.DamageSource source, int looting, boolean recentlyHit) {
        equipment.forEach((slot, stack) -> {
            if (new Random().nextFloat() < dropChances.getOrDefault(slot, 0.085F)) m_19983_(stack);
        });
    }
}
