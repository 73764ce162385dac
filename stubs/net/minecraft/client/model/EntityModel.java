// Minecraft stand-in.
package net.minecraft.client.model;

public class EntityModel<T extends net.minecraft.world.entity.Entity> {
}
