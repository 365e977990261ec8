/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/** The server's loaded advancements by id. */
public class class_2989 {
    private final Map<class_2960, class_8779> advancements = new HashMap<>();

    /** Loads an advancement (the host's data loading). */
    public void add(class_2960 id, class_8779 advancement) {
        advancements.put(id, advancement);
    }

    /** The advancement with this id, or null. */
    public class_8779 method_12896(class_2960 id) {
        return advancements.get(id);
    }
}
