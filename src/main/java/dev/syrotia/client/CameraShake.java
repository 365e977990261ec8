package dev.syrotia.client;

import dev.syrotia.ModConfig;
import dev.syrotia.network.CameraShakePayload;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_3532;
import net.minecraft.class_5819;

@Environment(EnvType.CLIENT)
public final class CameraShake {

    private static final class_5819 RANDOM = class_5819.method_43047();

    private static float intensity;
    private static int ticksLeft;
    /**
     * totalTicks keeps the length the shake started with. ticksLeft counts down from it to 0 in
     * tick().
     */
    private static int totalTicks;

    private CameraShake() {
    }

    public static void start(CameraShakePayload payload) {
        if (!ModConfig.get().shakeEnabled) return;

        // Clamp every value so a malformed packet can't produce absurd camera roll.
        float i = payload.intensity();
        // Non-finite or non-positive values drop the whole packet rather than being clamped.
        if (!Float.isFinite(i) || i <= 0.0f || payload.ticks() <= 0) return;
        i = Math.min(6.0f, i);
        int t = Math.min(40, payload.ticks());

        // Only replace the running shake if the new one is at least as strong
        // as what remains of it (decayed intensity times remaining ticks).
        if (i * t >= current() * ticksLeft) {
            intensity = i;
            ticksLeft = t;
            totalTicks = t;
        }
    }

    private static float current() {
        // Guards the division before any shake has started.
        return totalTicks <= 0 ? 0 : intensity * ticksLeft / totalTicks;
    }

    public static void tick() {
        if (ticksLeft > 0) ticksLeft--;
    }

    /** @return two noise offsets scaled by remaining time, or null when inactive. */
    public static float[] offset(float tickDelta) {
        if (ticksLeft <= 0 || totalTicks <= 0) return null;
        float strength = intensity * class_3532.method_15363((ticksLeft - tickDelta) / totalTicks, 0f, 1f);
        // Squared so the shake fades out smoothly.
        strength *= strength / Math.max(0.01f, intensity);
        return new float[]{
                (RANDOM.method_43057() * 2.0f - 1.0f) * strength,
                (RANDOM.method_43057() * 2.0f - 1.0f) * strength * 0.7f
        };
    }
}
