// Forge stand-in.
package net.minecraftforge.client.event;

public abstract class ModelEvent extends net.minecraftforge.eventbus.api.Event {
    public static class RegisterAdditional extends ModelEvent {
        public final java.util.Set<net.minecraft.resources.ResourceLocation> models = new java.util.LinkedHashSet<>();
        public void register(net.minecraft.resources.ResourceLocation model) { models.add(model); }
    }
}
