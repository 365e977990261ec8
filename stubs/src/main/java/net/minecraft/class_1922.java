/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

/** Read access to block states, within a vertical range. */
public interface class_1922 {
    class_2680 method_8320(class_2338 pos);

    /** The lowest block Y. */
    int method_31607();

    /** One above the highest block Y. */
    int method_31600();
}
