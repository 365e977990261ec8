/* Stand-in for Fabric API (not the real thing): written from the mod's callers. */
package net.fabricmc.fabric.api.event;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Function;

/**
 * A list of listeners of type {@code T} and one invoker of the same type that calls every
 * registered listener in registration order.
 */
public final class Event<T> {
    private final List<T> listeners = new ArrayList<>();
    private final T invoker;

    /**
     * @param combiner builds the invoker from the live (read-only) listener list; the invoker
     *                 sees listeners registered later too
     */
    public Event(Function<List<T>, T> combiner) {
        this.invoker = combiner.apply(Collections.unmodifiableList(listeners));
    }

    public void register(T listener) {
        listeners.add(listener);
    }

    public T invoker() {
        return invoker;
    }
}
