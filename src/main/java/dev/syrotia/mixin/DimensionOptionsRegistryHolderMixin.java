/*
 * Adjusts two class_7723 methods so the storm realm's dimension options key behaves like a
 * built-in entry: its lifecycle is forced to stable, and it is subtracted from a list size count.
 * Both hooks compare against ModDimensions.STORM_REALM_OPTIONS, and that constant is the only link
 * between them.
 */
package dev.syrotia.mixin;

import com.llamalad7.mixinextras.injector.ModifyExpressionValue;
import com.llamalad7.mixinextras.sugar.Local;
import com.mojang.serialization.Lifecycle;

import dev.syrotia.realm.ModDimensions;

import net.minecraft.class_2378;
import net.minecraft.class_5321;
import net.minecraft.class_5363;
import net.minecraft.class_7723;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/** Makes the storm realm dimension count as a stable, vanilla-like dimension. */
@Mixin(class_7723.class)
public abstract class DimensionOptionsRegistryHolderMixin {

    @Inject(method = "method_45515", at = @At("HEAD"), cancellable = true)
    private static void syrotia$realmIsStable(class_5321<class_5363> key, class_5363 options,
                                                 CallbackInfoReturnable<Lifecycle> cir) {
        // This is an identity comparison, so only that exact key instance matches; any other key
        // falls through to the original method body.
        if (key == ModDimensions.STORM_REALM_OPTIONS) {
            cir.setReturnValue(Lifecycle.stable());
        }
    }

    /** Leaves the realm out of the dimension count when it is present. */
    @ModifyExpressionValue(method = "method_45518",
        at = @At(value = "INVOKE", target = "Ljava/util/List;size()I"))
    private int syrotia$ignoreRealmInCount(int size, @Local(argsOnly = true) class_2378<class_5363> existing) {
        // Checks both the registry passed in and this holder's own map, so the realm is subtracted
        // only once even if it appears in both.
        boolean present = existing.method_35842(ModDimensions.STORM_REALM_OPTIONS)
                || ((class_7723) (Object) this).comp_1014().containsKey(ModDimensions.STORM_REALM_OPTIONS);
        // Example: a size of 4 with the realm present becomes 3, while a size of 4 without it
        // stays 4.
        return present ? size - 1 : size;
    }
}
