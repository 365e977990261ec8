/*
 * Hooks class_1538 so bolts that StormEffects marks as visual skip rod powering, copper cleaning
 * and the strike criterion. Three of these hooks wrap single calls inside the tick method_5773
 * rather than cancelling it. Any bolt also notifies Storm Conductors once, guarded by a
 * per-instance flag. Entities with Storm Resistance are spared from the per-entity strike call.
 */
package dev.syrotia.mixin;

import com.llamalad7.mixinextras.injector.v2.WrapWithCondition;

import dev.syrotia.ability.StormEffects;
import dev.syrotia.block.StormConductorBlock;
import dev.syrotia.registry.ModEffects;

import java.util.List;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1538;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_6405;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1538.class)
public abstract class LightningEntityMixin {

    /** Visual bolts do not power lightning rods. */
    @Inject(method = "method_31499", at = @At("HEAD"), cancellable = true)
    private void syrotia$noRodPower(CallbackInfo ci) {
        if (StormEffects.isVisualBolt((class_1538) (Object) this)) {
            ci.cancel();
        }
    }

    /** Visual bolts do not clean oxidation off copper. */
    @WrapWithCondition(method = "method_5773",
        at = @At(value = "INVOKE", target = "Lnet/minecraft/class_1538;method_34707(Lnet/minecraft/class_1937;"
                + "Lnet/minecraft/class_2338;)V"))
    private boolean syrotia$noOxidationCleaning(class_1937 world, class_2338 pos) {
        // Returning false skips only this one call; the rest of the tick proceeds normally.
        return !StormEffects.isVisualBolt((class_1538) (Object) this);
    }

    /** The lightning strike criterion does not fire for visual bolts. */
    @WrapWithCondition(method = "method_5773",
        at = @At(value = "INVOKE", target = "Lnet/minecraft/class_6405;method_37240(Lnet/minecraft/class_3222;"
                + "Lnet/minecraft/class_1538;Ljava/util/List;)V"))
    private boolean syrotia$noCriterion(class_6405 criterion, class_3222 player, class_1538 lightning,
                                            List<class_1297> bystanders) {
        return !StormEffects.isVisualBolt((class_1538) (Object) this);
    }

    /** Notifies Storm Conductors of the strike once, on the bolt's first tick. */
    @Unique private boolean syrotia$conductorsNotified;

    @Inject(method = "method_5773", at = @At("HEAD"))
    private void syrotia$notifyConductors(CallbackInfo ci) {
        class_1538 self = (class_1538) (Object) this;
        // The flag is tested first, so later ticks skip the world check; on a world that is not a
        // class_3218 the flag stays false and the check repeats next tick.
        if (!this.syrotia$conductorsNotified && self.method_37908() instanceof class_3218 world) {
            // The flag is a @Unique instance field, so each bolt tracks its own notification
            // independently.
            this.syrotia$conductorsNotified = true;
            StormConductorBlock.onLightning(world, self.method_19538());
        }
    }

    /** Entities with Storm Resistance are not struck by the bolt. */
    @WrapWithCondition(method = "method_5773",
        at = @At(value = "INVOKE", target = "Lnet/minecraft/class_1297;method_5800(Lnet/minecraft/class_3218;"
                + "Lnet/minecraft/class_1538;)V"))
    private boolean syrotia$stormResistance(class_1297 entity, class_3218 world, class_1538 lightning) {
        // This wrapper tests the struck entity, not the bolt, so visual and real bolts alike skip
        // entities with Storm Resistance.
        return !(entity instanceof class_1309 living && living.method_6059(ModEffects.STORM_RESISTANCE));
    }
}
