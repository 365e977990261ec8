/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

/** Draws an entity as its item, always facing the camera. */
public class class_953<T extends class_1297 & class_3856> extends class_897<T> {
    private final float scale;
    /** Whether the item is drawn at full light. */
    private final boolean lit;

    public class_953(class_5617.class_5618 ctx, float scale, boolean lit) {
        super(ctx);
        this.scale = scale;
        this.lit = lit;
    }
}
