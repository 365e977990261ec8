/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

/** An entity shown as a flying item. */
public interface class_3856 {
    class_1799 method_7495();
}
