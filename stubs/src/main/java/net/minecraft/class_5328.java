/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

/** Item-use helpers. */
public final class class_5328 {
    private class_5328() {
    }

    /** Drops the stacks as new item entities where the item entity is. */
    public static void method_33263(class_1542 itemEntity, Iterable<class_1799> contents) {
        for (class_1799 stack : contents) {
            itemEntity.method_37908().method_8649(new class_1542(itemEntity.method_37908(), itemEntity.method_23317(),
                    itemEntity.method_23318(), itemEntity.method_23321(), stack));
        }
    }
}
