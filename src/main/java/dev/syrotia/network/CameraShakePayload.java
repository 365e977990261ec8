/*
 * Carries a camera shake from server to client as an intensity and a tick count. The send helper
 * skips null players and clients that cannot receive this channel, and caps both values before
 * sending.
 */
package dev.syrotia.network;

import dev.syrotia.SyroTia;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

/**
 * Server → client: shake the camera with the given intensity for the given
 * number of ticks.
 */
public record CameraShakePayload(float intensity, int ticks) implements class_8710 {

    public static final class_8710.class_9154<CameraShakePayload> ID = new class_8710.class_9154<>(SyroTia.id("camera_shake"));
    /**
     * Encodes intensity then ticks, each with its own codec, and rebuilds the record through the
     * canonical constructor in that same order.
     */
    public static final class_9139<class_9129, CameraShakePayload> CODEC = class_9139.method_56435(
            class_9135.field_48552, CameraShakePayload::intensity,
            class_9135.field_48550, CameraShakePayload::ticks,
            CameraShakePayload::new);

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }

    /** Send a shake, capped in intensity and duration. */
    public static void send(class_3222 player, float intensity, int ticks) {
        if (player != null && ServerPlayNetworking.canSend(player, ID)) {
            // Only upper bounds are applied here: an intensity of 9.5 arrives as 6.0 and 100 ticks
            // arrive as 40, while smaller values pass through as given.
            ServerPlayNetworking.send(player,
                    new CameraShakePayload(Math.min(6.0F, intensity), Math.min(40, ticks)));
        }
    }
}
