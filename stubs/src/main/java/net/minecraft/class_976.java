/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

/** A layer that draws what the entity wears on its head. */
public class class_976<T extends class_1309, M extends class_583<T>> extends class_3887<T, M> {
    private final class_5599 modelLoader;
    private final class_759 heldItemRenderer;

    public class_976(class_3883<T, M> context, class_5599 modelLoader, class_759 heldItemRenderer) {
        super(context);
        this.modelLoader = modelLoader;
        this.heldItemRenderer = heldItemRenderer;
    }
}
