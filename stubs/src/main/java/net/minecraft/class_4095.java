/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

import java.util.Optional;

/** A mob's brain: memories read by the mod. */
public class class_4095<E extends class_1309> {
    /** Whether the memory module is registered for this brain. */
    public boolean method_18896(class_4140<?> type) {
        return false;
    }

    /** The memory's value, if any. */
    public <U> Optional<U> method_46873(class_4140<U> type) {
        return Optional.empty();
    }
}
