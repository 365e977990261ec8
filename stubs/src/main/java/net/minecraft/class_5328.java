/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

/** Item-use helpers. */
public final class class_5328 {
    private class_5328() {
    }

    /** Drops the stacks where the item entity is (not spawned in the stand-in). */
    public static void method_33263(class_1542 itemEntity, Iterable<class_1799> contents) {
    }
}
