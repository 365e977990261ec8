/*
 * Wraps each method_31574 item check in method_3118 with an extra condition. The original result
 * always wins when it is true, so only failing checks can be widened.
 */
package dev.syrotia.client.mixin;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;

import dev.syrotia.registry.ModItems;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_742;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

/**
 * Aplica al Storm Bow el zoom de cámara que vanilla sólo da al arco al
 * tensarlo.
 */
@Environment(EnvType.CLIENT)
@Mixin(class_742.class)
public abstract class StormBowClientMixins {

    @WrapOperation(
            method = "method_3118",
            at = @At(value = "INVOKE",
                    target = "Lnet/minecraft/class_1799;method_31574(Lnet/minecraft/class_1792;)Z"))
    private boolean syrotia$stormBowZoom(class_1799 stack, class_1792 item,
                                             Operation<Boolean> original) {
        // The extra match applies only when the check asks for field_8102, so checks for other
        // items are unchanged. For example, a Storm Bow stack tested against field_8102 returns
        // true even though the original returns false.
        return original.call(stack, item)
                || (item == class_1802.field_8102 && stack.method_31574(ModItems.STORM_BOW));
    }
}
