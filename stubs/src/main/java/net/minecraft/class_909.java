/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

/** Draws a humanoid mob. */
public class class_909<T extends class_1308, M extends class_572<T>> extends class_927<T, M> {
    public class_909(class_5617.class_5618 ctx, M model, float shadowRadius) {
        super(ctx, model, shadowRadius);
    }
}
