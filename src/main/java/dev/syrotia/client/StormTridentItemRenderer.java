/*
 * Draws the storm trident item and also serves as a resource reload listener. When no model is
 * held, render builds a class_613 from the client's baked part class_5602.field_27668, and
 * method_14491 drops that model so the next render bakes it again. The texture comes from
 * StormTridentEntityRenderer.TEXTURE, the same one the entity renderer uses.
 */
package dev.syrotia.client;

import dev.syrotia.SyroTia;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.rendering.v1.BuiltinItemRendererRegistry;
import net.fabricmc.fabric.api.resource.SimpleSynchronousResourceReloadListener;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3300;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_5602;
import net.minecraft.class_613;
import net.minecraft.class_811;
import net.minecraft.class_918;

/**
 * Renders the storm trident item with the trident model and the storm trident
 * texture; the model is rebuilt lazily after each resource reload.
 */
@Environment(EnvType.CLIENT)
public class StormTridentItemRenderer
        implements BuiltinItemRendererRegistry.DynamicItemRenderer, SimpleSynchronousResourceReloadListener {
    /**
     * Null until the first render, and null again after each reload until the next render.
     */
    private class_613 model;

    @Override
    public void render(class_1799 stack, class_811 mode,
            class_4587 matrices, class_4597 vertexConsumers,
            int light, int overlay) {
        if (this.model == null) {
            this.model = new class_613(
                    class_310.method_1551().method_31974()
                            .method_32072(class_5602.field_27668));
        }
        // The push and the matching pop keep the (1, -1, -1) scale, which flips the Y and Z axes,
        // from leaking into the caller's matrices.
        matrices.method_22903();
        matrices.method_22905(1.0F, -1.0F, -1.0F);
        // The consumer is built from the model's render layer for the shared texture, the value
        // false, and the stack's method_7958 flag.
        class_4588 consumer = class_918.method_29711(
                vertexConsumers, this.model.method_23500(StormTridentEntityRenderer.TEXTURE), false, stack.method_7958());
        this.model.method_60879(matrices, consumer, light, overlay);
        matrices.method_22909();
    }

    @Override
    public class_2960 getFabricId() {
        // The identifier under which this object is known as a reload listener.
        return SyroTia.id("storm_trident_item_renderer");
    }

    @Override
    public void method_14491(class_3300 manager) {
        this.model = null;
    }
}
