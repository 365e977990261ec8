package dev.syrotia.client;

import dev.syrotia.ModConfig;
import dev.syrotia.network.LightningArcPayload;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2390;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_3532;
import net.minecraft.class_5819;
import net.minecraft.class_638;

import org.joml.Vector3f;

/**
 * Client-side particle lightning between the endpoints of an arc payload.
 */
@Environment(EnvType.CLIENT)
public final class LightningArcRenderer {

    private static final int MAX_PARTICLES = 160;
    /** Distance between consecutive particles along the bolt, in blocks. */
    private static final double SPACING = 0.18;

    public static void spawn(class_638 world, LightningArcPayload arc) {
        class_243 from = arc.from();
        class_243 to = arc.to();
        class_243 delta = to.method_1020(from);
        double length = delta.method_1033();
        // Zero or non-finite lengths would turn every point below into NaN or collapse the bolt to
        // one spot.
        if (length < 0.001 || !Double.isFinite(length)) return;

        // A malformed packet must not draw a bolt through the whole world.
        if (length > LightningArcPayload.MAX_LENGTH) {
            // Keeps the direction but cuts the bolt to 48 blocks from `from`. For example, a
            // length of 96 scales delta by 0.5.
            delta = delta.method_1021(LightningArcPayload.MAX_LENGTH / length);
            length = LightningArcPayload.MAX_LENGTH;
            to = from.method_1019(delta);
        }

        class_5819 random = world.field_9229;
        int color = arc.color();
        Vector3f rgb = new Vector3f(
                (color >> 16 & 0xFF) / 255.0f,
                (color >> 8 & 0xFF) / 255.0f,
                (color & 0xFF) / 255.0f);
        // Colored core + near-white on alternating particles gives the
        // tinted arc a white-hot face without repainting all of it.
        class_2390 core = new class_2390(rgb, 0.7f);
        class_2390 white = new class_2390(new Vector3f(1f, 1f, 1f), 0.45f);

        // Jagged polyline: kink count scales with length, displacement tapers to
        // zero at both ends so the bolt still meets the exact endpoints.
        int kinks = class_3532.method_15340((int) (length / 0.8), 2, 40);
        class_243[] points = new class_243[kinks + 1];
        for (int i = 0; i <= kinks; i++) {
            double t = (double) i / kinks;
            class_243 p = from.method_1019(delta.method_1021(t));
            // Endpoints are never displaced. Inner points wander up to ±0.1 blocks near the ends
            // and up to ±0.55 at the middle, on each axis.
            if (i != 0 && i != kinks) {
                double amp = 0.45 * Math.sin(Math.PI * t) + 0.1;
                p = p.method_1031(
                        (random.method_43058() - 0.5) * 2.0 * amp,
                        (random.method_43058() - 0.5) * 2.0 * amp,
                        (random.method_43058() - 0.5) * 2.0 * amp);
            }
            points[i] = p;
        }

        // At least 16 particles at any density. The budget is shared across all segments, so a
        // small one cuts off the far end of the bolt instead of thinning it evenly.
        int budget = Math.max(16, (int) (MAX_PARTICLES * ModConfig.density()));
        for (int i = 0; i < kinks && budget > 0; i++) {
            class_243 a = points[i];
            class_243 seg = points[i + 1].method_1020(a);
            // At least one particle per segment. For example, a 0.9-block segment gets 5.
            int steps = Math.max(1, (int) (seg.method_1033() / SPACING));
            for (int s = 0; s < steps && budget > 0; s++, budget--) {
                class_243 p = a.method_1019(seg.method_1021((double) s / steps));
                // The alternation follows the step index within a segment, so every segment starts
                // with a core particle.
                world.method_8466((s & 1) == 0 ? core : white,
                        true, p.field_1352, p.field_1351, p.field_1350, 0.0, 0.0, 0.0);
            }
            // Occasional forking spark off the main channel.
            if (random.method_43048(3) == 0) {
                world.method_8466(class_2398.field_29644,
                        true, a.field_1352, a.field_1351, a.field_1350,
                        (random.method_43058() - 0.5) * 0.2,
                        (random.method_43058() - 0.5) * 0.2,
                        (random.method_43058() - 0.5) * 0.2);
            }
        }
    }

    private LightningArcRenderer() {
    }
}
