/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

/** A horse model. */
public class class_549<T extends class_1496> extends class_583<T> {
    private final class_630 root;

    public class_549(class_630 root) {
        this.root = root;
    }
}
