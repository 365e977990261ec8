/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

/** A player as the client sees it. */
public class class_742 extends class_1657 {
    public class_742(class_1299<? extends class_742> type, class_1937 world) {
        super(type, world);
    }
}
