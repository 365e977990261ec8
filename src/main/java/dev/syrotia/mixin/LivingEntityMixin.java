package dev.syrotia.mixin;

import dev.syrotia.ModConfig;
import dev.syrotia.ability.BossDifficulty;
import dev.syrotia.ability.FallSafety;
import dev.syrotia.ability.PearlDamage;
import dev.syrotia.ability.UltManager;
import dev.syrotia.item.RingOfPowerItem;
import dev.syrotia.item.Runes;
import dev.syrotia.item.ThunderArmorItem;
import dev.syrotia.registry.ModDamageTypes;

import net.minecraft.class_1282;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_8103;
import net.minecraft.class_8111;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyVariable;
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
    private float syrotia$reduceFallDamage(float amount, class_1282 source) {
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
                return amount * Math.max(0.0F, 1.0F - 0.25F * pieces);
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
}
