// Minecraft stand-in.
package net.minecraft.world.item;

public final class Items {
    public static final Item f_42009_ = register("chest");
    private static Item register(String name) {
        Item item = new Item(new Item.Properties());
        net.minecraftforge.registries.ForgeRegistries.ITEMS.register(new net.minecraft.resources.ResourceLocation(name), item);
        return item;
    }
}
