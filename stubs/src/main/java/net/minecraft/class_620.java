/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

/** A villager-shaped model. */
public class class_620<T extends class_1297> extends class_583<T> {
    private final class_630 root;

    public class_620(class_630 root) {
        this.root = root;
    }
}
