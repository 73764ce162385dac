// Minecraft stand-in.
package net.minecraft.world.entity.animal.horse;

/**
 * Extends LivingEntity directly, skipping Minecraft's Animal and Mob classes.
 */
public class AbstractHorse extends net.minecraft.world.entity.LivingEntity {
    public AbstractHorse(net.minecraft.world.entity.EntityType<? extends AbstractHorse> type, net.minecraft.world.level.Level level) { super(type, level); }
}
