/*
 * Forwards each completed method_6043 call on class_1657 to StormTravel.onJump from a tail
 * injection.
 */
package dev.syrotia.mixin;

import dev.syrotia.ability.StormTravel;

import net.minecraft.class_1657;
import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1657.class)
public abstract class PlayerJumpMixin {

    /** Passes server-side player jumps to Storm Travel. */
    @Inject(method = "method_6043", at = @At("TAIL"))
    private void syrotia$onJump(CallbackInfo ci) {
        // Only class_3222 instances pass this check, so other player types never reach
        // StormTravel.
        if ((Object) this instanceof class_3222 player) {
            StormTravel.onJump(player);
        }
    }
}
