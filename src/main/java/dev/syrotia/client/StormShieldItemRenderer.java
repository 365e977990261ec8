/*
 * Draws the storm shield item through a dynamic item renderer that builds its class_600 model
 * lazily from the field_27595 layer on the first render. The class is also a resource reload
 * listener: method_14491 drops the model so the next render rebuilds it from the reloaded layers.
 * Each render flips the y and z axes, draws both model parts with the flag from
 * stack.method_7958(), and restores the matrix stack.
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
import net.minecraft.class_600;
import net.minecraft.class_811;
import net.minecraft.class_918;

@Environment(EnvType.CLIENT)
public class StormShieldItemRenderer implements BuiltinItemRendererRegistry.DynamicItemRenderer, SimpleSynchronousResourceReloadListener {

    public static final class_2960 TEXTURE = SyroTia.id("textures/entity/storm_shield.png");
    /**
     * Null until the first render, and null again after each reload.
     */
    private class_600 model;

    @Override
    public void render(class_1799 stack, class_811 mode, class_4587 matrices, class_4597 vertexConsumers, int light, int overlay) {
        if (model == null) {
            // Taken from the client's method_31974 model set, so it is only built once a render
            // actually runs.
            model = new class_600(class_310.method_1551().method_31974().method_32072(class_5602.field_27595));
        }

        matrices.method_22903();
        // The push before and pop after keep this flip from reaching whatever the caller draws
        // next.
        matrices.method_22905(1.0f, -1.0f, -1.0f);

        class_4588 vc = class_918.method_29711(vertexConsumers, model.method_23500(TEXTURE), true, stack.method_7958());
        // Both parts share one vertex consumer, texture, light and overlay.
        model.method_23775().method_22698(matrices, vc, light, overlay);
        model.method_23774().method_22698(matrices, vc, light, overlay);

        matrices.method_22909();
    }

    @Override
    public class_2960 getFabricId() {
        return SyroTia.id("storm_shield_item_renderer");
    }

    @Override
    public void method_14491(class_3300 manager) {
        this.model = null;
    }
}
