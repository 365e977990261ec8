/*
 * Replaces the elytra render with a Storm Wings texture when the entity's field_6174 slot holds
 * STORM_WINGS, reusing the renderer's own wing model field_4852. The HEAD hook either returns
 * early and leaves vanilla untouched, or draws the model itself and cancels so that a second set
 * is not drawn. The class extends class_3887 so it can call the inherited method_17165, and its
 * private constructor exists only to satisfy that superclass.
 */
package dev.syrotia.client.mixin;

import dev.syrotia.SyroTia;
import dev.syrotia.registry.ModItems;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_3883;
import net.minecraft.class_3887;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_4608;
import net.minecraft.class_563;
import net.minecraft.class_583;
import net.minecraft.class_918;
import net.minecraft.class_979;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_979.class)
public abstract class ElytraFeatureRendererMixin<T extends class_1309, M extends class_583<T>> extends class_3887<T, M> {
    /**
     * Built once through SyroTia.id, and the same identifier is used for every entity.
     */
    private static final class_2960 SYROTIA$WINGS_TEXTURE =
            SyroTia.id("textures/entity/storm_wings.png");

    @Shadow @Final private class_563<T> field_4852;

    private ElytraFeatureRendererMixin(class_3883<T, M> context) {
        super(context);
    }

    @Inject(method = "method_17161(Lnet/minecraft/class_4587;Lnet/minecraft/class_4597;ILnet/minecraft/class_1309;FFFFFF)V", at = @At("HEAD"), cancellable = true)
    private void syrotia$renderStormWings(class_4587 matrices, class_4597 vertexConsumers,
                                              int light, T entity, float limbAngle, float limbDistance,
                                              float tickDelta, float animationProgress,
                                              float headYaw, float headPitch, CallbackInfo ci) {
        class_1799 chest = entity.method_6118(class_1304.field_6174);
        if (!chest.method_31574(ModItems.STORM_WINGS)) {
            return; // vanilla renderiza el élitro igual que antes
        }

        // This push, together with the matching pop, keeps the 0.125 z shift from leaking into
        // later layers.
        matrices.method_22903();
        matrices.method_46416(0.0F, 0.0F, 0.125F);
        // Copies the parent model's state into the wing model first, then poses it from this
        // frame's limb and head angles before drawing.
        this.method_17165().method_17081(this.field_4852);
        this.field_4852.method_17079(entity, limbAngle, limbDistance, animationProgress, headYaw, headPitch);
        class_4588 consumer = class_918.method_27952(vertexConsumers,
                class_1921.method_25448(SYROTIA$WINGS_TEXTURE), chest.method_7958());
        this.field_4852.method_60879(matrices, consumer, light, class_4608.field_21444);
        matrices.method_22909();
        // Cancelling happens only after the pop, so the matrix stack is balanced and the original
        // method never draws for this stack.
        ci.cancel();
    }
}
