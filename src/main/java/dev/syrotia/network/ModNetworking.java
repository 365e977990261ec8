/*
 * Registers each payload type with its codec: three client-to-server and three server-to-client.
 * It also attaches server handlers for the three client-to-server types. Each handler passes the
 * sending player to game logic elsewhere, while the server-to-client types need only registration
 * so they may be sent. init must run before any of these payloads are sent or received.
 */
package dev.syrotia.network;

import dev.syrotia.ability.UltModeSwitcher;
import dev.syrotia.item.StormBackpackItem;
import dev.syrotia.item.StormWingsItem;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;

public final class ModNetworking {

    public static void init() {
        PayloadTypeRegistry.playC2S().register(SwitchUltModePayload.ID, SwitchUltModePayload.CODEC);
        PayloadTypeRegistry.playC2S().register(WingsBoostPayload.ID, WingsBoostPayload.CODEC);
        PayloadTypeRegistry.playC2S().register(OpenBackpackPayload.ID, OpenBackpackPayload.CODEC);
        PayloadTypeRegistry.playS2C().register(LightningArcPayload.ID, LightningArcPayload.CODEC);
        PayloadTypeRegistry.playS2C().register(TotemPopPayload.ID, TotemPopPayload.CODEC);
        PayloadTypeRegistry.playS2C().register(CameraShakePayload.ID, CameraShakePayload.CODEC);

        // The handler takes the player from the networking context, not from the payload, and
        // reads only the reverse flag from the payload itself.
        ServerPlayNetworking.registerGlobalReceiver(SwitchUltModePayload.ID, (payload, context) ->
                UltModeSwitcher.onPayload(context.player(), payload.reverse()));
        ServerPlayNetworking.registerGlobalReceiver(WingsBoostPayload.ID, (payload, context) ->
                StormWingsItem.onBoost(context.player()));
        ServerPlayNetworking.registerGlobalReceiver(OpenBackpackPayload.ID, (payload, context) ->
                StormBackpackItem.openFirst(context.player()));
    }

    private ModNetworking() {}
}
