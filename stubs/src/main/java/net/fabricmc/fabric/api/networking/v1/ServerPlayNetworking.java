/* Stand-in for Fabric API (not the real thing): written from the mod's callers. */
package net.fabricmc.fabric.api.networking.v1;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;

import net.minecraft.class_3222;
import net.minecraft.class_8710;

/** Server side of play networking: receivers of client payloads, and sending to players. */
public final class ServerPlayNetworking {
    private static final Map<class_8710.class_9154<?>, PlayPayloadHandler<?>> RECEIVERS = new HashMap<>();
    /** Payloads sent so far, in order. */
    private static final List<Sent> SENT = new ArrayList<>();
    /** Carries sent payloads to a client in the same process, once one is linked. */
    private static BiConsumer<class_3222, class_8710> clientLink;

    private ServerPlayNetworking() {}

    /**
     * Registers the handler of a client payload type, which must already be registered in
     * {@link PayloadTypeRegistry#playC2S()}.
     *
     * @return false when the id already had a handler (the old one stays)
     */
    public static <T extends class_8710> boolean registerGlobalReceiver(class_8710.class_9154<T> id,
            PlayPayloadHandler<T> handler) {
        if (!PayloadTypeRegistry.playC2S().contains(id)) {
            throw new IllegalArgumentException("Payload type not registered: " + id);
        }
        return RECEIVERS.putIfAbsent(id, handler) == null;
    }

    /** Whether the player can receive payloads of this type: true once the type is registered. */
    public static boolean canSend(class_3222 player, class_8710.class_9154<?> id) {
        return PayloadTypeRegistry.playS2C().contains(id);
    }

    public static void send(class_3222 player, class_8710 payload) {
        SENT.add(new Sent(player, payload));
        if (clientLink != null) clientLink.accept(player, payload);
    }

    /** The payloads sent to the player so far, in order. */
    public static List<class_8710> sentTo(class_3222 player) {
        List<class_8710> payloads = new ArrayList<>();
        for (Sent sent : SENT) if (sent.player() == player) payloads.add(sent.payload());
        return payloads;
    }

    /** Links a client in the same process: every payload sent from now on is handed to it too. */
    public static void linkClient(BiConsumer<class_3222, class_8710> link) {
        clientLink = link;
    }

    /**
     * Hands a payload from {@code player}'s client to the receiver of its type.
     *
     * @return false when no receiver handles that type
     */
    @SuppressWarnings("unchecked")
    public static boolean receive(class_3222 player, class_8710 payload) {
        PlayPayloadHandler<class_8710> handler = (PlayPayloadHandler<class_8710>) RECEIVERS.get(payload.method_56479());
        if (handler == null) return false;
        handler.receive(payload, new Context(player));
        return true;
    }

    /** Handles one payload type received from a client. */
    @FunctionalInterface
    public interface PlayPayloadHandler<T extends class_8710> {
        void receive(T payload, Context context);
    }

    /** What a receiver gets along with a payload. */
    public record Context(class_3222 player) {
    }

    private record Sent(class_3222 player, class_8710 payload) {
    }
}
