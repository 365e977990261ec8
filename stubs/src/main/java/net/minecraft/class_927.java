/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** Draws a mob with a model and the layers added on top of it. */
public abstract class class_927<T extends class_1308, M extends class_583<T>> extends class_897<T>
        implements class_3883<T, M> {
    private final M model;
    private final List<class_3887<T, M>> features = new ArrayList<>();

    protected class_927(class_5617.class_5618 ctx, M model, float shadowRadius) {
        super(ctx);
        this.model = model;
        this.field_4673 = shadowRadius;
    }

    @Override
    public M method_4038() {
        return model;
    }

    /** Adds a layer; layers are drawn in the order they were added. */
    protected final boolean method_4046(class_3887<T, M> feature) {
        return features.add(feature);
    }

    /** Scales the model before it is drawn. */
    protected void method_4042(T entity, class_4587 matrices, float amount) {
    }

    /** Turns and places the model (body yaw, death tilt, ...) before it is drawn. */
    protected void method_4058(T entity, class_4587 matrices, float animationProgress, float bodyYaw,
            float tickDelta, float scale) {
    }
}
