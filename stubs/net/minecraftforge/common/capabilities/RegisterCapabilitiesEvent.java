// Forge stand-in.
package net.minecraftforge.common.capabilities;

public class RegisterCapabilitiesEvent extends net.minecraftforge.eventbus.api.Event {
    public final java.util.List<Class<?>> registered = new java.util.ArrayList<>();

    public void register(Class<?> type) { registered.add(type); }
}
