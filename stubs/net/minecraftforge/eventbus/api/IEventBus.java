// Forge stand-in.
package net.minecraftforge.eventbus.api;

/**
 * Lacks Forge's priority and generic listener overloads.
 */
public interface IEventBus {
    <T extends Event> void addListener(java.util.function.Consumer<T> listener);
    void register(Object target);
    boolean post(Event event);
}
