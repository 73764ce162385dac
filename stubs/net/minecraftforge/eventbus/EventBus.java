// Forge stand-in.
package net.minecraftforge.eventbus;

import java.lang.reflect.Method;
import java.util.*;
import java.util.function.Consumer;

import net.jodah.typetools.TypeResolver;
import net.minecraftforge.eventbus.api.*;

public class EventBus implements IEventBus {
    private record Listener(Class<?> type, EventPriority priority, boolean receiveCanceled, Consumer<Event> handler) {}
    private final List<Listener> listeners = new ArrayList<>();
    public <T extends Event> void addListener(Consumer<T> listener) {
        add(new Listener(TypeResolver.resolveRawArgument(Consumer.class, listener.getClass()), EventPriority.NORMAL, false, (Consumer<Event>) listener));
    }
    /**
     * Accepts only a Class and calls its annotated methods with a null receiver, so they must be
     * static; Forge's EventBus also accepts an object instance and binds its non-static methods.
     */
    public void register(Object target) {
        for (Method method : ((Class<?>) target).getDeclaredMethods()) {
            SubscribeEvent subscribe = method.getAnnotation(SubscribeEvent.class);
            if (subscribe != null) add(new Listener(method.getParameterTypes()[0], subscribe.priority(), subscribe.receiveCanceled(), event -> {
                try {
                    method.invoke(null, event);
                } catch (ReflectiveOperationException e) {
                    // A handler's own exception reaches the caller wrapped in
                    // IllegalStateException; Forge's bus rethrows the handler's throwable itself.
                    throw new IllegalStateException(e.getCause());
                }
            }));
        }
    }
    private void add(Listener listener) {
        listeners.add(listener);
        listeners.sort(Comparator.comparing(Listener::priority));
    }
    public boolean post(Event event) {
        for (Listener listener : List.copyOf(listeners)) {
            if (listener.type.isInstance(event) && (listener.receiveCanceled || !event.isCanceled())) listener.handler.accept(event);
        }
        return event.isCanceled();
    }
}
