/*
 * Forces class_1493's method_6474 to return false when exactly one of the pair is a
 * StormWolfEntity.
 */
package dev.syrotia.mixin;

import dev.syrotia.entity.pet.StormWolfEntity;

import net.minecraft.class_1429;
import net.minecraft.class_1493;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1493.class)
public abstract class WolfEntityMixin {

    /** Storm Wolves only breed with Storm Wolves. */
    @Inject(method = "method_6474", at = @At("HEAD"), cancellable = true)
    private void syrotia$noCrossBreeding(class_1429 other, CallbackInfoReturnable<Boolean> cir) {
        // Comparing the two booleans with != acts as an exclusive or: two Storm Wolves or two
        // other wolves fall through to the original check, while a mixed pair is refused.
        if (((Object) this instanceof StormWolfEntity) != (other instanceof StormWolfEntity)) {
            cir.setReturnValue(false);
        }
    }
}
