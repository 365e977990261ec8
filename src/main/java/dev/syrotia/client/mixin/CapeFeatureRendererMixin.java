/*
 * Suppresses the cape layer for a player whose field_6174 equipment slot holds STORM_WINGS by
 * cancelling method_4177 at its head, before anything is drawn. Other players keep the vanilla
 * cape, and the wings themselves are drawn by the elytra renderer hook.
 */
package dev.syrotia.client.mixin;

import dev.syrotia.registry.ModItems;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1304;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_742;
import net.minecraft.class_972;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_972.class)
public abstract class CapeFeatureRendererMixin {
    @Inject(method = "method_4177(Lnet/minecraft/class_4587;Lnet/minecraft/class_4597;ILnet/minecraft/class_742;FFFFFF)V", at = @At("HEAD"), cancellable = true)
    private void syrotia$hideCapeUnderWings(class_4587 matrices, class_4597 vertexConsumers,
                                                int light, class_742 player, float limbAngle,
                                                float limbDistance, float tickDelta,
                                                float animationProgress, float headYaw, float headPitch,
                                                CallbackInfo ci) {
        // Only this one slot is checked. Any other item there, or none, lets the original method
        // run.
        if (player.method_6118(class_1304.field_6174).method_31574(ModItems.STORM_WINGS)) {
            ci.cancel();
        }
    }
}
