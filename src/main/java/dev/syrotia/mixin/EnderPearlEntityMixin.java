/*
 * Wraps the method_5643 call on a class_1297 inside class_1684's method_7488, so PearlDamage is
 * marked active for exactly the span of that one call.
 */
package dev.syrotia.mixin;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;

import dev.syrotia.ability.PearlDamage;

import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1684;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

/** Marks damage dealt by an ender pearl landing so fall protection ignores it. */
@Mixin(class_1684.class)
public abstract class EnderPearlEntityMixin {

    @WrapOperation(method = "method_7488",
        at = @At(value = "INVOKE", target = "Lnet/minecraft/class_1297;method_5643(Lnet/minecraft/class_1282;F)Z"))
    private boolean syrotia$markPearlDamage(class_1297 entity, class_1282 source, float amount,
                                                Operation<Boolean> original) {
        PearlDamage.enter();
        try {
            return original.call(entity, source, amount);
        } finally {
            // The finally block runs exit even if the wrapped call throws, so the marker is not
            // left set for later, unrelated damage.
            PearlDamage.exit();
        }
    }
}
