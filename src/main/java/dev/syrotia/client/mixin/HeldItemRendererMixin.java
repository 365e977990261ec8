package dev.syrotia.client.mixin;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;

import dev.syrotia.registry.ModItems;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_759;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

/**
 * El Storm Bow se sujeta en las manos igual que el arco vanilla: amplía las
 * dos comprobaciones de arco de este renderizador para aceptar también el
 * Storm Bow.
 */
@Environment(EnvType.CLIENT)
@Mixin(class_759.class)
public abstract class HeldItemRendererMixin {
    /**
     * The original check runs first and wins when true. STORM_BOW is accepted only when the
     * compared item is field_8102, so checks against any other item in both methods behave as
     * before.
     */
    @WrapOperation(
            method = {"method_33303", "method_33304"},
            at = @At(value = "INVOKE",
                    target = "Lnet/minecraft/class_1799;method_31574(Lnet/minecraft/class_1792;)Z"))
    private static boolean syrotia$stormBowHands(class_1799 stack, class_1792 item,
                                                     Operation<Boolean> original) {
        return original.call(stack, item) || (item == class_1802.field_8102 && stack.method_31574(ModItems.STORM_BOW));
    }
}
