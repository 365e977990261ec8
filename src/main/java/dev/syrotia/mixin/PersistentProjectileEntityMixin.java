/*
 * Sends both kinds of class_1665 hit to StormBowItem.onImpact, only when the world's method_8608
 * is false and isStormArrow accepts the projectile. The entity hook runs at the RETURN of
 * method_7454, while the block hook runs at the HEAD of method_24920.
 */
package dev.syrotia.mixin;

import dev.syrotia.item.StormBowItem;

import net.minecraft.class_1665;
import net.minecraft.class_3965;
import net.minecraft.class_3966;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1665.class)
public abstract class PersistentProjectileEntityMixin {

    /** A Storm Arrow triggers its impact at the center of the entity it hits... */
    @Inject(method = "method_7454", at = @At("RETURN"))
    private void syrotia$stormArrowEntity(class_3966 hit, CallbackInfo ci) {
        class_1665 self = (class_1665) (Object) this;
        if (!self.method_37908().method_8608() && StormBowItem.isStormArrow(self)) {
            // The impact point is taken from the hit entity's box center, not from where the arrow
            // touched it.
            StormBowItem.onImpact(self, hit.method_17782().method_5829().method_1005());
        }
    }

    /** ...or at the point where it hits a block. */
    @Inject(method = "method_24920", at = @At("HEAD"))
    private void syrotia$stormArrowBlock(class_3965 hit, CallbackInfo ci) {
        class_1665 self = (class_1665) (Object) this;
        if (!self.method_37908().method_8608() && StormBowItem.isStormArrow(self)) {
            // For blocks, the exact hit position is used instead.
            StormBowItem.onImpact(self, hit.method_17784());
        }
    }
}
