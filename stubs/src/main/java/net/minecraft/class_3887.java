/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

/** An extra layer drawn over an entity's model (glow, held items, armor...). */
public abstract class class_3887<T extends class_1297, M extends class_583<T>> {
    private final class_3883<T, M> context;

    public class_3887(class_3883<T, M> context) {
        this.context = context;
    }

    /** The model of the renderer this layer belongs to. */
    public M method_17165() {
        return context.method_4038();
    }

    /** Draws the layer (the stand-in draws nothing). */
    public void method_4199(class_4587 matrices, class_4597 vertexConsumers, int light, T entity,
            float limbAngle, float limbDistance, float tickDelta, float animationProgress,
            float headYaw, float headPitch) {
    }
}
