/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

/** A mob that trades with players. */
public class class_3988 extends class_1296 {
    public class_3988(class_1299<? extends class_3988> type, class_1937 world) {
        super(type, world);
    }
}
