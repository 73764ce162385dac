// Minecraft stand-in.
package net.minecraft.world.entity.animal.horse;

public class Horse extends AbstractHorse {
    public Horse(net.minecraft.world.entity.EntityType<? extends Horse> type, net.minecraft.world.level.Level level) { super(type, level); }
}
