/*
 * Sends a totem-pop animation for an entity, identified by its network id, together with the item
 * to show. broadcast works only on the server side. It builds one payload and sends it to each
 * player tracking the entity, plus the entity itself when it is a server player, skipping clients
 * that cannot receive the channel.
 */
package dev.syrotia.network;

import dev.syrotia.SyroTia;

import java.util.HashSet;
import java.util.Set;

import net.fabricmc.fabric.api.networking.v1.PlayerLookup;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1297;
import net.minecraft.class_1799;
import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

/**
 * Server → client: animate a totem pop on an entity. Sent to trackers and,
 * when the entity is a player, to that player too.
 */
public record TotemPopPayload(int entityId, class_1799 stack) implements class_8710 {

    public static final class_8710.class_9154<TotemPopPayload> ID = new class_8710.class_9154<>(SyroTia.id("totem_pop"));
    public static final class_9139<class_9129, TotemPopPayload> CODEC = class_9139.method_56435(
            class_9135.field_48550, TotemPopPayload::entityId,
            class_1799.field_48349, TotemPopPayload::stack,
            TotemPopPayload::new);

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }

    public static void broadcast(class_1297 entity, class_1799 shown) {
        // Returns early on the client side, where there is nothing to send, and for an empty
        // stack, so no payload carries an empty item.
        if (entity.method_37908().method_8608() || shown.method_7960()) {
            return;
        }
        // The copy has count 1, so a shown stack of 16 totems arrives as a single item.
        TotemPopPayload payload = new TotemPopPayload(entity.method_5628(), shown.method_46651(1));
        // A set ensures a player who is both tracking the entity and the entity itself receives
        // the payload once.
        Set<class_3222> targets = new HashSet<>(PlayerLookup.tracking(entity));
        if (entity instanceof class_3222 self) {
            targets.add(self);
        }
        for (class_3222 player : targets) {
            if (ServerPlayNetworking.canSend(player, ID)) {
                ServerPlayNetworking.send(player, payload);
            }
        }
    }
}
