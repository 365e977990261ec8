/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

/** A renderer that feature layers draw on top of: it hands them its model. */
public interface class_3883<T extends class_1297, M extends class_583<T>> {
    M method_4038();
}
