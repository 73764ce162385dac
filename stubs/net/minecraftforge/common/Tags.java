// Forge stand-in.
package net.minecraftforge.common;

public final class Tags {
    public static final class Items {
        /**
         * Fixed to one member here; Forge's tag comes from data.
         */
        public static final net.minecraft.tags.TagKey<net.minecraft.world.item.Item> CHESTS_WOODEN = new net.minecraft.tags.TagKey<>(java.util.Set.of(net.minecraft.world.item.Items.f_42009_));
    }
}
