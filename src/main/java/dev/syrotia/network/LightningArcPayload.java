/*
 * Describes one bolt between two world positions with a packed int color, sent from server to
 * clients.
 */
package dev.syrotia.network;

import dev.syrotia.SyroTia;

import net.minecraft.class_243;
import net.minecraft.class_2540;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

/**
 * A single bolt drawn between two world points, sent to clients.
 */
public record LightningArcPayload(class_243 from, class_243 to, int color) implements class_8710 {

    public static final class_8710.class_9154<LightningArcPayload> ID = new class_8710.class_9154<>(SyroTia.id("lightning_arc"));
    public static final double MAX_LENGTH = 48.0;

    public static final class_9139<class_2540, LightningArcPayload> CODEC = class_9139.method_56438(
            (value, buf) -> {
                // The reader below evaluates constructor arguments left to right, so the first
                // vector becomes from and the second becomes to, matching this write order.
                buf.method_52955(value.from);
                buf.method_52955(value.to);
                buf.method_53002(value.color);
            },
            buf -> new LightningArcPayload(buf.method_52996(), buf.method_52996(), buf.readInt()));

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
