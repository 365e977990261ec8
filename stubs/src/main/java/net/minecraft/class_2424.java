/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

/** Finds where an entity lands after a portal. */
public class class_2424 {
    /** A free spot near the point for an entity of that size; the point itself here. */
    public static class_243 method_47382(class_243 pos, class_3218 world, class_1297 entity, class_4048 dimensions) {
        return pos;
    }
}
