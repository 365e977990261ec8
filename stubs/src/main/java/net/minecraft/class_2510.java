/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

/** A stairs block, shaped after a base block's state. */
public class class_2510 extends class_2248 {
    private final class_2680 baseState;

    public class_2510(class_2680 baseState, class_4970.class_2251 settings) {
        super(settings);
        this.baseState = baseState;
    }
}
