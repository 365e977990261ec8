/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

/** Draws item stacks. */
public class class_918 {
    /**
     * The vertex consumer an item is drawn into: the layer's own; the glint flag asks for the
     * enchantment shimmer on top, which the stand-in does not draw.
     */
    public static class_4588 method_29711(class_4597 vertexConsumers, class_1921 layer, boolean solid,
            boolean glint) {
        return vertexConsumers.getBuffer(layer);
    }

    /** The same for armor. */
    public static class_4588 method_27952(class_4597 vertexConsumers, class_1921 layer, boolean glint) {
        return vertexConsumers.getBuffer(layer);
    }

    /** Draws the stack as shown in the given place (the stand-in draws nothing). */
    public void method_23178(class_1799 stack, class_811 mode, int light, int overlay,
            class_4587 matrices, class_4597 vertexConsumers, class_1937 world, int seed) {
    }
}
