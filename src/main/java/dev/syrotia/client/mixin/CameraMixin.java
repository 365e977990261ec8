/*
 * Adds a shake offset to the view after method_19321 finishes its update. CameraShake.offset gives
 * a yaw and pitch offset for the current tickDelta, or null when there is none, and the shifted
 * angles are written back through method_19325.
 */
package dev.syrotia.client.mixin;

import dev.syrotia.client.CameraShake;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1297;
import net.minecraft.class_1922;
import net.minecraft.class_3532;
import net.minecraft.class_4184;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_4184.class)
public abstract class CameraMixin {
    @Shadow protected abstract void method_19325(float yaw, float pitch);
    @Shadow public abstract float method_19330();
    @Shadow public abstract float method_19329();

    @Inject(method = "method_19321", at = @At("TAIL"))
    private void syrotia$shake(class_1922 area, class_1297 focusedEntity, boolean thirdPerson,
                                   boolean inverseView, float tickDelta, CallbackInfo ci) {
        // The hook runs at TAIL, so the offset is added on top of the rotation set this frame. A
        // null array leaves the rotation untouched.
        float[] offset = CameraShake.offset(tickDelta);
        if (offset != null) {
            // Only pitch is clamped to -90..90 after the offset is added. For example, 88 + 5 = 93
            // becomes 90, while yaw is passed through unclamped.
            method_19325(method_19330() + offset[0],
                    class_3532.method_15363(method_19329() + offset[1], -90.0F, 90.0F));
        }
    }
}
