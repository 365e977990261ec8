/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

/** Draws the entities of one type. */
public abstract class class_897<T extends class_1297> {
    /** Radius of the shadow under the entity, in blocks. */
    protected float field_4673;

    protected class_897(class_5617.class_5618 ctx) {
    }

    /** Draws the entity (the stand-in draws nothing). */
    public void method_3888(T entity, float yaw, float tickDelta, class_4587 matrices,
            class_4597 vertexConsumers, int light) {
    }

    /** The texture the entity is drawn with. */
    public class_2960 method_3931(T entity) {
        return null;
    }

    /** Block light (0 to 15) the entity is drawn with at the given position. */
    protected int method_24087(T entity, class_2338 pos) {
        return 0;
    }

    /** Whether the entity's name label is drawn above it. */
    protected boolean method_25450(T entity) {
        return false;
    }
}
