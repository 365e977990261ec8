/*
 * Two hooks choose the Storm Trident's model. The HEAD injection into method_4019 returns the
 * separately registered STORM_TRIDENT_IN_HAND model, and the argument hook on method_23179 swaps
 * back to the stack's default model for three render modes. A missing extra model, seen as null or
 * as the manager's method_4744 model, leaves vanilla in charge.
 */
package dev.syrotia.client.mixin;

import dev.syrotia.client.SyroTiaClient;
import dev.syrotia.registry.ModItems;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1087;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_638;
import net.minecraft.class_763;
import net.minecraft.class_811;
import net.minecraft.class_918;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyVariable;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * El tridente de tormenta usa su modelo "en mano" en el mundo y el modelo
 * plano normal en la GUI, en el suelo y en los marcos.
 */
@Environment(EnvType.CLIENT)
@Mixin(class_918.class)
public abstract class ItemRendererMixin {

    /**
     * This field supplies both the extra model lookup through method_3303 and the per-stack
     * default through method_3308.
     */
    @Shadow @Final private class_763 field_4732;

    // Modelo en mano; si no está cargado se deja el render vanilla.
    @Inject(method = "method_4019", at = @At("HEAD"), cancellable = true)
    private void syrotia$stormTridentInHand(class_1799 stack, @Nullable class_1937 world,
                                                @Nullable class_1309 entity, int seed,
                                                CallbackInfoReturnable<class_1087> cir) {
        if (!stack.method_31574(ModItems.STORM_TRIDENT)) {
            return;
        }
        class_1087 inHand = field_4732.method_3303()
                .getModel(SyroTiaClient.STORM_TRIDENT_IN_HAND);
        // The identity comparison with method_4744 treats the manager's fallback model as not
        // loaded.
        if (inHand == null || inHand == field_4732.method_3303().method_4744()) {
            return; // sin modelo: render normal
        }
        // The model's own method_4710 resolver may choose another model for this stack. The world
        // is passed only when it is a class_638, otherwise null, and a null result is swapped for
        // method_4744 so that setReturnValue never receives null.
        class_1087 resolved = inHand.method_4710().method_3495(
                inHand, stack, world instanceof class_638 cw ? cw : null, entity, seed);
        cir.setReturnValue(resolved != null ? resolved : field_4732.method_3303().method_4744());
    }

    // GUI, suelo y marcos: siempre el modelo plano.
    @ModifyVariable(
            method = "method_23179(Lnet/minecraft/class_1799;Lnet/minecraft/class_811;ZLnet/minecraft/class_4587;Lnet/minecraft/class_4597;IILnet/minecraft/class_1087;)V",
            at = @At("HEAD"),
            argsOnly = true)
    private class_1087 syrotia$stormTridentFlatInGui(class_1087 model, class_1799 stack,
                                                         class_811 renderMode,
                                                         boolean leftHanded, class_4587 matrices,
                                                         class_4597 vertexConsumers,
                                                         int light, int overlay) {
        // With argsOnly at HEAD, the returned value replaces the model argument before the method
        // reads it. For field_4317, field_4318 and field_4319 the trident gets method_3308's
        // model, and any other mode or item keeps the passed model.
        if (stack.method_31574(ModItems.STORM_TRIDENT)
                && (renderMode == class_811.field_4317
                || renderMode == class_811.field_4318
                || renderMode == class_811.field_4319)) {
            return field_4732.method_3308(stack);
        }
        return model;
    }
}
