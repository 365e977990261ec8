/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

/** The item form of a block. */
public class class_1747 extends class_1792 {
    private final class_2248 block;

    public class_1747(class_2248 block, class_1792.class_1793 settings) {
        super(settings);
        this.block = block;
    }
}
