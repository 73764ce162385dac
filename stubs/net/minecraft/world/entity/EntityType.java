// Minecraft stand-in.
package net.minecraft.world.entity;

public final class EntityType<T extends Entity> {
    public static final EntityType<net.minecraft.world.entity.animal.horse.Horse> f_20457_ = new EntityType<>();
    public static final EntityType<net.minecraft.world.entity.animal.camel.Camel> f_243976_ = new EntityType<>();
}
