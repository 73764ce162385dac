// Minecraft stand-in.
package net.minecraft.world.entity.animal.camel;

public class Camel extends net.minecraft.world.entity.animal.horse.AbstractHorse {
    public Camel(net.minecraft.world.entity.EntityType<? extends Camel> type, net.minecraft.world.level.Level level) { super(type, level); }
}
