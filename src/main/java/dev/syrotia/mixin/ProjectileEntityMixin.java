/*
 * After class_1676's method_59859 finishes, a projectile deflected with StormShieldItem.REFLECT
 * gets its deflector as owner through the shadowed method_7432. Its shadowed field_23740 flag is
 * then cleared.
 */
package dev.syrotia.mixin;

import dev.syrotia.item.StormShieldItem;

import net.minecraft.class_1297;
import net.minecraft.class_1676;
import net.minecraft.class_9109;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1676.class)
public abstract class ProjectileEntityMixin {

    @Shadow private boolean field_23740;

    @Shadow public abstract void method_7432(@Nullable class_1297 owner);

    /** Projectiles reflected by the Storm Shield now belong to the deflector. */
    @Inject(method = "method_59859", at = @At("TAIL"))
    private void syrotia$reflectedByStormShield(class_9109 deflection, @Nullable class_1297 deflector,
                                                    @Nullable class_1297 owner, boolean fromAttack,
                                                    CallbackInfoReturnable<Boolean> cir) {
        class_1676 self = (class_1676) (Object) this;
        // Requires the REFLECT identity, a non-null deflector, and a world whose method_8608 is
        // false; any other deflection keeps whatever owner the original method left.
        if (deflection == StormShieldItem.REFLECT && deflector != null && !self.method_37908().method_8608()) {
            this.method_7432(deflector);
            this.field_23740 = false;
        }
    }
}
