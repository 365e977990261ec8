/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

/** Access to a server-side world, as given to spawn checks. */
public interface class_5425 extends class_1936 {
    class_3218 method_8410();

    class_1267 method_8407();

    /** The Y just above the highest block in the column (x, z), by the given heightmap. */
    int method_8624(class_2902.class_2903 heightmap, int x, int z);
}
