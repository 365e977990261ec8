/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

/** The model the mod draws its storm lord with. */
public class class_555<T extends class_1297> extends class_583<T> {
    private final class_630 root;

    public class_555(class_630 root) {
        this.root = root;
    }
}
