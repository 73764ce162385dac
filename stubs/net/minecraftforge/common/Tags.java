// Forge stand-in.
package net.minecraftforge.common;

import net.minecraft.world.item.Item;

public final class Tags {
    public static final class Items {
        public static final net.minecraft.tags.TagKey<Item> CHESTS_WOODEN = new net.minecraft.tags.TagKey<>(
                new net.minecraft.resources.ResourceLocation("forge", "chests/wooden"), java.util.Set.of(net.minecraft.world.item.Items.f_42009_));
    }
}
