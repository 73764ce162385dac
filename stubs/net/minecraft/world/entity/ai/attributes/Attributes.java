// Minecraft stand-in.
package net.minecraft.world.entity.ai.attributes;

public final class Attributes {
    public static final Attribute f_22284_ = new Attribute();
}
