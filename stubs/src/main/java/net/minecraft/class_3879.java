/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

import java.util.function.Function;

/** A model: something drawn from parts with a texture in the render layer it picks. */
public abstract class class_3879 {
    private final Function<class_2960, class_1921> layerFactory;

    protected class_3879(Function<class_2960, class_1921> layerFactory) {
        this.layerFactory = layerFactory;
    }

    /** The render layer this model is drawn in with the given texture. */
    public class_1921 method_23500(class_2960 texture) {
        return layerFactory.apply(texture);
    }

    /** Draws the model (the stand-in draws nothing). */
    public void method_60879(class_4587 matrices, class_4588 vertices, int light, int overlay) {
    }
}
