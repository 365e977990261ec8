/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

import java.util.List;

/** A recipe ingredient: the items it accepts. */
public class class_1856 {
    private final List<class_1935> items;

    private class_1856(List<class_1935> items) {
        this.items = items;
    }

    /** An ingredient accepting any of the given items. */
    public static class_1856 method_8091(class_1935... items) {
        return new class_1856(List.of(items));
    }
}
