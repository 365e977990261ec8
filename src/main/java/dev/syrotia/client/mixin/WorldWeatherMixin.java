/*
 * Forces the values returned by method_8430 and method_8478 to 1.0 when method_8608 is true and
 * ModDimensions.isStormRealm matches. Setting the value at HEAD cancels the normal calculation,
 * and other worlds keep vanilla values.
 */
package dev.syrotia.client.mixin;

import dev.syrotia.realm.ModDimensions;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1937;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Environment(EnvType.CLIENT)
@Mixin(class_1937.class)
public abstract class WorldWeatherMixin {
    @Inject(method = "method_8430", at = @At("HEAD"), cancellable = true)
    private void syrotia$realmRain(float delta, CallbackInfoReturnable<Float> cir) {
        class_1937 self = (class_1937) (Object) this;
        // Both conditions must hold. The delta argument is ignored, so the result stays 1.0 at
        // every partial tick.
        if (self.method_8608() && ModDimensions.isStormRealm(self)) {
            cir.setReturnValue(1.0F);
        }
    }

    @Inject(method = "method_8478", at = @At("HEAD"), cancellable = true)
    private void syrotia$realmThunder(float delta, CallbackInfoReturnable<Float> cir) {
        class_1937 self = (class_1937) (Object) this;
        // The thunder hook uses the same condition and the same constant as the rain hook, so both
        // levels always agree inside the realm.
        if (self.method_8608() && ModDimensions.isStormRealm(self)) {
            cir.setReturnValue(1.0F);
        }
    }
}
