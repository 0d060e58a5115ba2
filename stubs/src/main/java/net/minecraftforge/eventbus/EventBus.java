// Stand-in for Forge's EventBus: calls listeners of the event's type by priority; a cancelled event skips those that do not receive cancelled ones.
package net.minecraftforge.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Consumer;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EventBus implements IEventBus {
    private record Listener(EventPriority priority, boolean receiveCanceled, Class<?> type, Consumer<Event> call) {}

    private final List<Listener> listeners = new ArrayList<>();

    // Host: forget every listener, for a new launch
    public void clear() { listeners.clear(); }

    @Override
    public void register(Object target) {
        Class<?> type = target instanceof Class<?> c ? c : target.getClass();
        Object instance = target instanceof Class<?> ? null : target;
        for (Method method : type.getDeclaredMethods()) {
            SubscribeEvent subscribe = method.getAnnotation(SubscribeEvent.class);
            if (subscribe == null || Modifier.isStatic(method.getModifiers()) != (instance == null)) continue;
            method.setAccessible(true);
            // The first parameter's type is taken without Forge's checks that there is exactly one
            // parameter and that it is an Event.
            listeners.add(new Listener(subscribe.priority(), subscribe.receiveCanceled(), method.getParameterTypes()[0], event -> {
                try {
                    method.invoke(instance, event);
                } catch (InvocationTargetException e) {
                    throw e.getCause() instanceof RuntimeException r ? r : new RuntimeException(e.getCause());
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }));
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends Event> void addListener(EventPriority priority, boolean receiveCanceled, Class<T> eventType, Consumer<T> listener) {
        listeners.add(new Listener(priority, receiveCanceled, eventType, event -> listener.accept((T) event)));
    }

    @Override
    public boolean post(Event event) {
        // Generic events are matched by class only, so the generic type that Forge also compares
        // is ignored.
        List<Listener> matching = listeners.stream().filter(l -> l.type().isInstance(event)).sorted(Comparator.comparing(Listener::priority)).toList();
        for (Listener listener : matching) {
            if (!event.isCanceled() || listener.receiveCanceled()) listener.call().accept(event);
        }
        return event.isCanceled();
    }
}
