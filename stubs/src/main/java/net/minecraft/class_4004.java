/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

/** A layer that draws the item a villager-shaped entity holds in front of it. */
public class class_4004<T extends class_1309, M extends class_583<T>> extends class_3887<T, M> {
    private final class_759 heldItemRenderer;

    public class_4004(class_3883<T, M> context, class_759 heldItemRenderer) {
        super(context);
        this.heldItemRenderer = heldItemRenderer;
    }
}
