/*
 * Passes every stack returned by the targeted class_8060 method to ForgeUpgrades.refresh at
 * RETURN; the returned value itself is not replaced.
 */
package dev.syrotia.mixin;

import dev.syrotia.item.ForgeUpgrades;

import net.minecraft.class_1799;
import net.minecraft.class_7225;
import net.minecraft.class_8060;
import net.minecraft.class_9697;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/** Refreshes forge upgrades on the result of a smithing transform. */
@Mixin(class_8060.class)
public abstract class SmithingTransformRecipeMixin {

    /**
     * The full descriptor pins the overload that takes a class_9697 and a class_7225.class_7874
     * and returns a class_1799.
     */
    @Inject(method = "method_60000(Lnet/minecraft/class_9697;Lnet/minecraft/class_7225$class_7874;)"
            + "Lnet/minecraft/class_1799;",
        at = @At("RETURN"))
    private void syrotia$refreshForge(class_9697 input, class_7225.class_7874 lookup,
                                          CallbackInfoReturnable<class_1799> cir) {
        ForgeUpgrades.refresh(cir.getReturnValue());
    }
}
