/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

import java.util.function.Function;

/** The model of an entity, posed from the entity's state each frame. */
public abstract class class_583<T extends class_1297> extends class_3879 {
    protected class_583() {
        this(class_1921::method_23580);
    }

    protected class_583(Function<class_2960, class_1921> layerFactory) {
        super(layerFactory);
    }

    /** Poses the parts for the entity's walk, age and head look. */
    public void method_2819(T entity, float limbAngle, float limbDistance, float animationProgress,
            float headYaw, float headPitch) {
    }

    /** Poses the parts from state that changes between ticks (attacks, for example). */
    public void method_2816(T entity, float limbAngle, float limbDistance, float tickDelta) {
    }

    /** Copies this model's shared pose state (none in the stand-in) to the other model. */
    public void method_17081(class_583<T> other) {
    }
}
