/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

/** A wolf model. */
public class class_624<T extends class_1493> extends class_583<T> {
    private final class_630 root;

    public class_624(class_630 root) {
        this.root = root;
    }
}
