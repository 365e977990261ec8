/*
 * Boat renderer that draws the parent's boat at 1.4 times its size by wrapping the parent render
 * call in a push, scale and pop. The constructor passes false to the parent and sets field_4673 to
 * 1.1.
 */
package dev.syrotia.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1690;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_5617;
import net.minecraft.class_881;

@Environment(EnvType.CLIENT)
public class StormShipRenderer extends class_881 {

    /** Render scale of the ship model. */
    public static final float SCALE = 1.4f;

    public StormShipRenderer(class_5617.class_5618 ctx) {
        super(ctx, false);
        this.field_4673 = 1.1f;
    }

    @Override
    public void method_3888(class_1690 boat, float yaw, float tickDelta, class_4587 matrices, class_4597 consumers, int light) {
        // The pop after the parent call keeps the scale from affecting later draws.
        matrices.method_22903();
        matrices.method_22905(SCALE, SCALE, SCALE);
        super.method_3888(boat, yaw, tickDelta, matrices, consumers, light);
        matrices.method_22909();
    }
}
