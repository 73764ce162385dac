// Forge stand-in.
package net.minecraftforge.registries;

import net.minecraft.resources.ResourceLocation;

/**
 * A class here; Forge's IForgeRegistry is an interface.
 */
public final class IForgeRegistry<V> {
    private final com.google.common.collect.BiMap<ResourceLocation, V> entries = com.google.common.collect.HashBiMap.create();
    public void register(ResourceLocation key, V value) { entries.put(key, value); }
    public V getValue(ResourceLocation key) { return entries.get(key); }
    public ResourceLocation getKey(V value) { return entries.inverse().get(value); }
}
