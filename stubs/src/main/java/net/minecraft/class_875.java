/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

/** Draws a horse-like mob. */
public abstract class class_875<T extends class_1496, M extends class_549<T>> extends class_927<T, M> {
    protected class_875(class_5617.class_5618 ctx, M model, float shadowRadius) {
        super(ctx, model, shadowRadius);
    }
}
