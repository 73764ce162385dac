// Forge stand-in.
package net.minecraftforge.event;

import java.util.*;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.capabilities.ICapabilityProvider;

public class AttachCapabilitiesEvent<T> extends net.minecraftforge.eventbus.api.Event {
    private final T object;
    private final Map<ResourceLocation, ICapabilityProvider> capabilities = new LinkedHashMap<>();
    public AttachCapabilitiesEvent(T object) { this.object = object; }
    public T getObject() { return object; }
    public Map<ResourceLocation, ICapabilityProvider> getCapabilities() { return capabilities; }
    /**
     * A duplicate key replaces the earlier provider here; Forge throws instead.
     */
    public void addCapability(ResourceLocation key, ICapabilityProvider provider) { capabilities.put(key, provider); }
}
