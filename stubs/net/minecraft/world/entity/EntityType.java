// Minecraft stand-in.
package net.minecraft.world.entity;

import java.util.function.BiFunction;

import net.minecraft.world.level.Level;

public final class EntityType<T extends Entity> {
    public static final EntityType<net.minecraft.world.entity.animal.horse.Horse> f_20457_ = new EntityType<>(net.minecraft.world.entity.animal.horse.Horse::new);
    public static final EntityType<net.minecraft.world.entity.animal.camel.Camel> f_243976_ = new EntityType<>(net.minecraft.world.entity.animal.camel.Camel::new);
    private final BiFunction<EntityType<T>, Level, T> factory;
    private EntityType(BiFunction<EntityType<T>, Level, T> factory) { this.factory = factory; }
    public T m_20615_(Level level) { return factory.apply(this, level); }
}
