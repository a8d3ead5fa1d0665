// Stand-in for Forge's EventBus: delivers each posted event to every listener whose event type it is an instance of.
package net.minecraftforge.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EventBus implements IEventBus {
    private final List<Consumer<Event>> listeners = new CopyOnWriteArrayList<>();

    @Override
    @SuppressWarnings("unchecked")
    public <T extends Event> void addListener(Consumer<T> listener) {
        // The consumer's event type is erased: it gets every event, and a cast failure in its
        // own bridge (not in its body) means the event is of another type.
        Consumer<Event> all = (Consumer<Event>) listener;
        // Unlike Forge, which resolves the consumer's event type and calls it only for matching
        // events, every listener sees every event here, and a class cast thrown from a lambda
        // class or this bus counts as a mismatch and is dropped.
        listeners.add(event -> {
            try {
                all.accept(event);
            } catch (ClassCastException e) {
                String thrower = e.getStackTrace().length == 0 ? "" : e.getStackTrace()[0].getClassName();
                if (!thrower.contains("$$Lambda") && !thrower.startsWith(EventBus.class.getName())) {
                    throw e;
                }
            }
        });
    }

    @Override
    public void register(Object target) {
        boolean statics = target instanceof Class<?>;
        Class<?> type = statics ? (Class<?>) target : target.getClass();
        for (Method method : type.getMethods()) {
            if (method.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(method.getModifiers()) == statics
                    && method.getParameterCount() == 1 && Event.class.isAssignableFrom(method.getParameterTypes()[0])) {
                Class<?> eventType = method.getParameterTypes()[0];
                Object receiver = statics ? null : target;
                listeners.add(event -> {
                    if (eventType.isInstance(event)) {
                        invoke(method, receiver, event);
                    }
                });
            }
        }
    }

    private static void invoke(Method method, Object receiver, Event event) {
        try {
            method.invoke(receiver, event);
        } catch (InvocationTargetException e) {
            if (e.getCause() instanceof RuntimeException r) {
                throw r;
            }
            if (e.getCause() instanceof Error r) {
                throw r;
            }
            throw new RuntimeException(e.getCause());
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Listeners run in the order added, ignoring priority, unlike Forge.
     */
    @Override
    public void post(Event event) {
        for (Consumer<Event> listener : listeners) {
            listener.accept(event);
        }
    }
}
