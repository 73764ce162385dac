// Minecraft stand-in.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;

public final class CreativeModeTabs {
    /**
     * A plain location here; Minecraft uses a resource key.
     */
    public static final ResourceLocation f_256797_ = new ResourceLocation("combat");
}
