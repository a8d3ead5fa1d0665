// Stand-in for Forge's IEventBus: listeners are added as consumers or as annotated methods, then events are posted.
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

public interface IEventBus {
    <T extends Event> void addListener(Consumer<T> listener);

    void register(Object target);

    /**
     * Forge returns cancellation; void here.
     */
    void post(Event event);
}
