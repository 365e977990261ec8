/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** The client's particles. */
public class class_702 {
    private final List<class_1297> emitters = new ArrayList<>();

    /** Emits {@code particle} around the entity for {@code maxAge} ticks (only the entity is kept here). */
    public void method_3051(class_1297 entity, class_2394 particle, int maxAge) {
        emitters.add(entity);
    }

    /** The entities that particles were emitted around so far, in order. */
    public List<class_1297> emitters() {
        return emitters;
    }
}
