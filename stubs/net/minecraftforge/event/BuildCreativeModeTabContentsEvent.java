// Forge stand-in.
package net.minecraftforge.event;

import java.util.*;

import net.minecraft.world.item.Item;

public class BuildCreativeModeTabContentsEvent extends net.minecraftforge.eventbus.api.Event {
    private final net.minecraft.resources.ResourceLocation tabKey;
    public final List<Item> entries = new ArrayList<>();
    public BuildCreativeModeTabContentsEvent(net.minecraft.resources.ResourceLocation tabKey) { this.tabKey = tabKey; }
    public net.minecraft.resources.ResourceLocation getTabKey() { return tabKey; }
    public void accept(java.util.function.Supplier<? extends Item> item) { entries.add(item.get()); }
}
