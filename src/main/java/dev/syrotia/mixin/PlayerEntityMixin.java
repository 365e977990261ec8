/*
 * Extends two class_1657 behaviors to the Storm Shield: an item check inside method_6056 also
 * accepts it, and method_7284 additionally puts it on cooldown.
 */
package dev.syrotia.mixin;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;

import dev.syrotia.registry.ModItems;

import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1657.class)
public abstract class PlayerEntityMixin {

    /** Taking hits with the Storm Shield wears it down like a vanilla shield. */
    @WrapOperation(method = "method_6056",
        at = @At(value = "INVOKE", target = "Lnet/minecraft/class_1799;method_31574(Lnet/minecraft/class_1792;)Z"))
    private boolean syrotia$stormShieldDurability(class_1799 stack, class_1792 item,
                                                     Operation<Boolean> original) {
        // The original check runs first, and the extra match applies only when the item asked
        // about is class_1802.field_8255, so checks for other items are unaffected. Example: for a
        // Storm Shield stack checked against field_8255, the original gives false and the second
        // clause gives true.
        return original.call(stack, item)
                || item == class_1802.field_8255 && stack.method_31574(ModItems.STORM_SHIELD);
    }

    /** Disabling the shield also puts the Storm Shield on a 100-tick cooldown. */
    @Inject(method = "method_7284", at = @At("TAIL"))
    private void syrotia$disableStormShield(CallbackInfo ci) {
        ((class_1657) (Object) this).method_7357().method_7906(ModItems.STORM_SHIELD, 100);
    }
}
