/* Stand-in for Fabric API (not the real thing): written from the mod's callers. */
package net.fabricmc.fabric.api.client.networking.v1;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_8710;

/**
 * Client side of play networking: receivers of server payloads, and sending to the server.
 * Sent payloads are kept in {@link #sent()}; after {@link #connect} they also reach the
 * server's receivers, and the server's payloads to that player reach the receivers here.
 */
public final class ClientPlayNetworking {
    private static final Map<class_8710.class_9154<?>, PlayPayloadHandler<?>> RECEIVERS = new HashMap<>();
    private static final List<class_8710> SENT = new ArrayList<>();
    /** The server-side player of this client, once connected. */
    private static class_3222 serverPlayer;

    private ClientPlayNetworking() {}

    /**
     * Registers the handler of a server payload type, which must already be registered in
     * {@link PayloadTypeRegistry#playS2C()}.
     *
     * @return false when the id already had a handler (the old one stays)
     */
    public static <T extends class_8710> boolean registerGlobalReceiver(class_8710.class_9154<T> id,
            PlayPayloadHandler<T> handler) {
        if (!PayloadTypeRegistry.playS2C().contains(id)) {
            throw new IllegalArgumentException("Payload type not registered: " + id);
        }
        return RECEIVERS.putIfAbsent(id, handler) == null;
    }

    /** Whether the server can receive payloads of this type: true once the type is registered. */
    public static boolean canSend(class_8710.class_9154<?> id) {
        return PayloadTypeRegistry.playC2S().contains(id);
    }

    /** Sends the payload to the server: keeps it, and hands it to the server's receiver once connected. */
    public static void send(class_8710 payload) {
        SENT.add(payload);
        if (serverPlayer != null) {
            ServerPlayNetworking.receive(serverPlayer, payload);
        }
    }

    /** The payloads sent so far, oldest first (read-only view). */
    public static List<class_8710> sent() {
        return Collections.unmodifiableList(SENT);
    }

    /**
     * Connects this client to a server running in the same process: from now on {@link #send}
     * reaches the server's receivers as {@code player}, and what the server sends to
     * {@code player} reaches the receivers here.
     */
    public static void connect(class_3222 player) {
        serverPlayer = player;
        ServerPlayNetworking.linkClient((to, payload) -> {
            if (to == serverPlayer) receive(payload);
        });
    }

    /**
     * Hands a payload from the server to the receiver of its type, with the client as context.
     *
     * @return false when no receiver handles that type
     */
    @SuppressWarnings("unchecked")
    public static boolean receive(class_8710 payload) {
        PlayPayloadHandler<class_8710> handler = (PlayPayloadHandler<class_8710>) RECEIVERS.get(payload.method_56479());
        if (handler == null) return false;
        handler.receive(payload, new Context(class_310.method_1551()));
        return true;
    }

    /** Handles one payload type received from the server. */
    @FunctionalInterface
    public interface PlayPayloadHandler<T extends class_8710> {
        void receive(T payload, Context context);
    }

    /** What a receiver gets along with a payload. */
    public record Context(class_310 client) {
    }
}
