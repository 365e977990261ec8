/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

import java.util.List;

/** A potion: a name and the effects it gives. */
public class class_1842 {
    private final String name;
    private final List<class_1293> effects;

    public class_1842(String name, class_1293... effects) {
        this.name = name;
        this.effects = List.of(effects);
    }
}
