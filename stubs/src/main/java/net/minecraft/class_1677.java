/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

/** A fireball. */
public class class_1677 extends class_1676 {
    public class_1677(class_1299<? extends class_1677> type, class_1937 world) {
        super(type, world);
    }
}
