/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

/** A thrown ender pearl. */
public class class_1684 extends class_1676 {
    public class_1684(class_1299<? extends class_1684> type, class_1937 world) {
        super(type, world);
    }
}
