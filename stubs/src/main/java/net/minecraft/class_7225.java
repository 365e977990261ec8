/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

import java.util.Optional;

/** Read access to the entries of one registry. */
public interface class_7225<T> {
    Optional<class_6880<T>> method_46746(class_5321<T> key);

    /** Hands out registries by their key. */
    public static interface class_7874 {
        <T> class_7225<T> method_46762(class_5321<class_2378<T>> registry);
    }
}
