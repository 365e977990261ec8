/*
 * Forces class_1657's method_21824 to return false in two vehicle cases and otherwise leaves its
 * result alone.
 */
package dev.syrotia.mixin;

import dev.syrotia.entity.mount.StormSteedEntity;
import dev.syrotia.entity.ship.StormShipEntity;

import net.minecraft.class_1657;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1657.class)
public abstract class PlayerDismountMixin {

    /**
     * Sneaking does not dismount from a Storm Steed in controlled flight off the ground,
     * nor from an airborne Storm Ship above air.
     */
    @Inject(method = "method_21824", at = @At("HEAD"), cancellable = true)
    private void syrotia$noSneakDismountInFlight(CallbackInfoReturnable<Boolean> cir) {
        // method_5854 is read separately in each branch; a player riding neither vehicle type
        // matches no branch and keeps the original result.
        if (((class_1657) (Object) this).method_5854() instanceof StormSteedEntity steed
                && steed.isFlightControlled() && !steed.method_24828()) {
            cir.setReturnValue(false);
        } else if (((class_1657) (Object) this).method_5854() instanceof StormShipEntity ship
                && !ship.method_24828()
                && ship.method_37908().method_8320(ship.method_24515().method_10074()).method_26215()) {
            // The ship case tests the block just below the ship's block position; if that block
            // fails method_26215, sneaking keeps its original outcome even while the ship is
            // airborne.
            cir.setReturnValue(false);
        }
    }
}
