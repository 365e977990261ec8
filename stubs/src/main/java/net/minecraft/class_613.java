/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

/** The trident model. */
public class class_613 extends class_3879 {
    private final class_630 root;

    public class_613(class_630 root) {
        super(class_1921::method_23580);
        this.root = root;
    }
}
