/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** A plain inventory of a fixed number of slots. */
public class class_1277 {
    /** The slots' stacks. */
    public final List<class_1799> field_5828;
    private final List<Listener> listeners = new ArrayList<>();

    public class_1277(int size) {
        this.field_5828 = new ArrayList<>(Collections.nCopies(size, class_1799.field_8037));
    }

    /** Adds a listener told about every change. */
    public void method_5489(Listener listener) {
        this.listeners.add(listener);
    }

    /** Tells the listeners the inventory changed. */
    void changed() {
        for (Listener listener : this.listeners) listener.onChanged(this);
    }

    /** Stand-in type of an inventory change listener (the mod never names it). */
    @FunctionalInterface
    public interface Listener {
        void onChanged(class_1277 inventory);
    }
}
