/*
 * Adds two head injections to class_1297 that act only when the entity is a class_1309. One
 * cancels method_5800 for a full Thunder Armor set or Storm Resistance. The other replaces the
 * method_56071 result with StormShieldItem.REFLECT.
 */
package dev.syrotia.mixin;

import dev.syrotia.item.StormShieldItem;
import dev.syrotia.item.ThunderArmorItem;
import dev.syrotia.registry.ModEffects;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1538;
import net.minecraft.class_1676;
import net.minecraft.class_3218;
import net.minecraft.class_9109;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1297.class)
public abstract class EntityMixin {

    /** Full Thunder Armor or Storm Resistance makes the entity ignore lightning strikes. */
    @Inject(method = "method_5800", at = @At("HEAD"), cancellable = true)
    private void syrotia$lightningImmunity(class_3218 world, class_1538 lightning, CallbackInfo ci) {
        if ((Object) this instanceof class_1309 living
                && (ThunderArmorItem.hasFullSet(living) || living.method_6059(ModEffects.STORM_RESISTANCE))) {
            // Cancelling at the head skips the whole strike handler, so none of its effects reach
            // the entity.
            ci.cancel();
        }
    }

    /** The Storm Shield reflects projectiles it deflects. */
    @Inject(method = "method_56071", at = @At("HEAD"), cancellable = true)
    private void syrotia$stormShieldReflect(class_1676 projectile, CallbackInfoReturnable<class_9109> cir) {
        if ((Object) this instanceof class_1309 living && StormShieldItem.reflects(living, projectile)) {
            // When reflects returns false, cir is left untouched and the original method picks the
            // result.
            cir.setReturnValue(StormShieldItem.REFLECT);
        }
    }
}
