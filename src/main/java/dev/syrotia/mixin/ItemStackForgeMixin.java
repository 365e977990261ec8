/*
 * Rewrites the text returned by class_1799's method_7964, appending the ForgeUpgrades level after
 * the original result is built.
 */
package dev.syrotia.mixin;

import dev.syrotia.item.ForgeUpgrades;

import net.minecraft.class_124;
import net.minecraft.class_1799;
import net.minecraft.class_2561;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/** Appends the forge upgrade level to the item's display name. */
@Mixin(class_1799.class)
public abstract class ItemStackForgeMixin {

    @Inject(method = "method_7964", at = @At("RETURN"), cancellable = true)
    private void syrotia$forgeSuffix(CallbackInfoReturnable<class_2561> cir) {
        int level = ForgeUpgrades.level((class_1799) (Object) this);
        // A level of 0 or below leaves the original text untouched.
        if (level > 0) {
            // Builds an empty text, appends the original, and then appends a colored part; for
            // level 3 a name X becomes "X +3".
            cir.setReturnValue(class_2561.method_43473().method_10852(cir.getReturnValue())
                    .method_10852(class_2561.method_43470(" +" + level).method_27692(class_124.field_1065)));
        }
    }
}
