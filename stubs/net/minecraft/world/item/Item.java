// Minecraft stand-in.
package net.minecraft.world.item;

import com.google.common.collect.*;

import net.minecraft.world.entity.ai.attributes.*;

public class Item {
    private final int maxStackSize;
    public Item(Properties properties) { maxStackSize = properties.maxStackSize; }
    public int m_41459_() { return maxStackSize; }
    public Multimap<Attribute, AttributeModifier> m_7167_(net.minecraft.world.entity.EquipmentSlot slot) { return ImmutableMultimap.of(); }
    public static class Properties {
        private int maxStackSize = 64;
        public Properties m_41487_(int size) { maxStackSize = size; return this; }
    }
}
