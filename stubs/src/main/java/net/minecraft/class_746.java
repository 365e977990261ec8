/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

/** The client's own player. */
public class class_746 extends class_742 {
    public class_746(class_1299<? extends class_746> type, class_638 world) {
        super(type, world);
    }
}
