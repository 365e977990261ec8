/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

import java.util.List;

/** An enum-valued block-state property (default: first listed value). */
public class class_2754<T extends Enum<T>> extends class_2769<T> {
    protected class_2754(String name, List<T> values) {
        super(name, values);
    }
}
