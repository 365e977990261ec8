package dev.syrotia.mixin;

import dev.syrotia.ModConfig;
import dev.syrotia.ability.BossDifficulty;
import dev.syrotia.ability.FallSafety;
import dev.syrotia.ability.PearlDamage;
import dev.syrotia.ability.UltManager;
import dev.syrotia.effect.StormFlightEffect;
import dev.syrotia.effect.StormResistanceEffect;
import dev.syrotia.item.RingOfPowerItem;
import dev.syrotia.item.Runes;
import dev.syrotia.item.StormShieldItem;
import dev.syrotia.item.StormTotemItem;
import dev.syrotia.item.ThunderArmorItem;
import dev.syrotia.registry.ModDamageTypes;
import dev.syrotia.registry.ModEffects;

import net.minecraft.class_1282;
import net.minecraft.class_1293;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_8103;
import net.minecraft.class_8111;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyVariable;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1309.class)
public abstract class LivingEntityMixin {

    /** Fall damage that is not caused by an ender pearl landing. */
    private static boolean syrotia$isReducibleFall(class_1282 source) {
        // Fall-tagged damage is excluded while a pearl hit is active, so armor, the ring and fall
        // safety never soften pearl landings.
        return source.method_48789(class_8103.field_42250) && !PearlDamage.isActive();
    }

    /**
     * Scales boss damage by the configured multiplier, applies runes, and reduces fall damage
     * by a quarter per Thunder Armor piece worn.
     */
    @ModifyVariable(method = "method_5643", at = @At("HEAD"), argsOnly = true)
    private float syrotia$modifyIncomingDamage(float amount, class_1282 source) {
        // Order matters here: the boss multiplier comes first, then runes, then the armor
        // reduction, each acting on the previous result.
        if (BossDifficulty.isBoss(source.method_5529())) {
            amount *= (float) ModConfig.bossMultiplier();
        }
        amount = Runes.modifyDamage((class_1309) (Object) this, source, amount);
        if (syrotia$isReducibleFall(source)) {
            int pieces = ThunderArmorItem.countPieces((class_1309) (Object) this);
            if (pieces > 0) {
                // Each piece removes 25%, so two pieces give 0.5x and four give 0. The max clamps
                // the result at zero for any count above four.
                return amount * Math.max(0.0F, 1.0F - ThunderArmorItem.FALL_REDUCTION_PER_PIECE * pieces);
            }
        }
        return amount;
    }

    /**
     * Fall damage is cancelled during the ult's fall immunity, under fall safety, or with the
     * Jumping ring. Lightning damage is cancelled by the full Thunder Armor set.
     */
    @Inject(method = "method_5643", at = @At("HEAD"), cancellable = true)
    private void syrotia$cancelDamage(class_1282 source, float amount, CallbackInfoReturnable<Boolean> cir) {
        class_1309 self = (class_1309) (Object) this;
        // The Jumping ring is only checked for class_1657 instances. Returning false here skips
        // the original method entirely.
        if (syrotia$isReducibleFall(source)
                && (UltManager.isFallImmune(self)
                    || FallSafety.isProtected(self)
                    || self instanceof class_1657 player
                        && RingOfPowerItem.has(player, RingOfPowerItem.Ring.JUMPING))) {
            cir.setReturnValue(false);
        } else if ((source.method_49708(class_8111.field_42336)
                    || source.method_48789(ModDamageTypes.IS_LIGHTNING))
                && ThunderArmorItem.hasFullSet(self)) {
            cir.setReturnValue(false);
        }
    }

    /** Storm Totem: may save the entity from death like a totem. */
    @Inject(method = "method_6095", at = @At("HEAD"), cancellable = true)
    private void syrotia$stormTotem(class_1282 source, CallbackInfoReturnable<Boolean> cir) {
        // Only a true result from tryUse cancels the original method, and any other result falls
        // through to it.
        if (StormTotemItem.tryUse((class_1309) (Object) this, source)) {
            cir.setReturnValue(true);
        }
    }

    /** Storm Shield: retaliate when a hit is blocked. */
    @Inject(method = "method_6090", at = @At("HEAD"))
    private void syrotia$stormShieldRetaliation(class_1309 attacker, CallbackInfo ci) {
        class_1309 self = (class_1309) (Object) this;
        // Retaliation runs only when the world's method_8608() is false, and only while the entity
        // is blocking with a Storm Shield.
        if (!self.method_37908().method_8608() && StormShieldItem.isBlockingWith(self)) {
            StormShieldItem.retaliate(self, attacker);
        }
    }

    /** Notifies Storm Flight when the effect is removed. */
    @Inject(method = "method_6129", at = @At("TAIL"))
    private void syrotia$stormFlightRemoved(class_1293 effect, CallbackInfo ci) {
        // Runs at TAIL, after the original method has finished, and only for the Storm Flight
        // effect.
        if (effect.method_5579().method_55838(ModEffects.STORM_FLIGHT)) {
            StormFlightEffect.onRemoved((class_1309) (Object) this);
        }
    }

    /** Storm Resistance cancels lightning damage. */
    @Inject(method = "method_5643", at = @At("HEAD"), cancellable = true)
    private void syrotia$stormResistanceLightning(class_1282 source, float amount,
                                                      CallbackInfoReturnable<Boolean> cir) {
        // This uses the same lightning test as syrotia$cancelDamage, but it is gated by the effect
        // instead of the full armor set.
        if ((source.method_49708(class_8111.field_42336) || source.method_48789(ModDamageTypes.IS_LIGHTNING))
                && ((class_1309) (Object) this).method_6059(ModEffects.STORM_RESISTANCE)) {
            cir.setReturnValue(false);
        }
    }

    /** Storm Resistance scales explosion damage by its amplifier. */
    @ModifyVariable(method = "method_5643", at = @At("HEAD"), argsOnly = true)
    private float syrotia$stormResistanceExplosions(float amount, class_1282 source) {
        // Non-explosion damage and entities without the effect pass through unchanged. The
        // multiplier depends only on the amplifier.
        if (source.method_48789(class_8103.field_42249)) {
            class_1293 effect = ((class_1309) (Object) this).method_6112(ModEffects.STORM_RESISTANCE);
            // method_6112 yields null when the effect is absent, so the amount is left untouched
            // in that case.
            if (effect != null) {
                return amount * StormResistanceEffect.explosionMultiplier(effect.method_5578());
            }
        }
        return amount;
    }
}
