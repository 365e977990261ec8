/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

/** An animal: can be bred. */
public class class_1429 extends class_1296 {
    public class_1429(class_1299<? extends class_1429> type, class_1937 world) {
        super(type, world);
    }

    /** Whether the stack makes the animal ready to breed. */
    public boolean method_6481(class_1799 stack) {
        return false;
    }
}
