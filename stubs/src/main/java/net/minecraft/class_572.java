/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

/** A humanoid (biped) model. */
public class class_572<T extends class_1309> extends class_583<T> {
    private final class_630 root;

    public class_572(class_630 root) {
        this.root = root;
    }
}
