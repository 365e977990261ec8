/*
 * Checks what the client registers at start-up. Every public field of ModEntities whose type is an
 * entity type must have a renderer factory that can build a renderer, and the storm shield's
 * builtin renderer must draw without throwing. Both key bindings must be registered, and the
 * camera shake, lightning arc and totem pop payloads must each be accepted by a client receiver.
 */
package dev.syrotia.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.syrotia.TestServer;
import dev.syrotia.network.CameraShakePayload;
import dev.syrotia.network.LightningArcPayload;
import dev.syrotia.network.TotemPopPayload;
import dev.syrotia.registry.ModEntities;
import dev.syrotia.registry.ModItems;

import java.lang.reflect.Field;
import java.util.List;
import java.util.stream.Stream;

import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.BuiltinItemRendererRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.minecraft.class_1299;
import net.minecraft.class_1799;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_5617;
import net.minecraft.class_759;
import net.minecraft.class_811;
import net.minecraft.class_918;

import org.junit.jupiter.api.Test;

class ClientStartTest {
    /**
     * Reads a static field. An access failure becomes an AssertionError, so the stream lambda does
     * not have to handle a checked exception.
     */
    private static class_1299<?> type(Field field) {
        try {
            return (class_1299<?>) field.get(null);
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    void clientStartRegistersRenderersKeysAndReceivers() {
        class_310 mc = TestServer.client();
        class_5617.class_5618 ctx = new class_5617.class_5618(new class_918(), new class_759(), mc.method_31974());
        // Collects, by reflection, every public field whose declared type is exactly the entity
        // type class. The count of 15 makes the test fail when a type is added or removed.
        List<class_1299<?>> modTypes = Stream.of(ModEntities.class.getFields())
                .filter(f -> f.getType() == class_1299.class).map(ClientStartTest::type).toList();
        assertEquals(15, modTypes.size());
        for (class_1299<?> type : modTypes) {
            class_5617<?> factory = EntityRendererRegistry.factories().get(type);
            assertNotNull(factory, "renderer of " + type);
            // The factory must actually build a renderer from the context, not just be registered.
            assertNotNull(factory.method_32166(ctx));
        }
        class_1799 shield = new class_1799(ModItems.STORM_SHIELD);
        // Renders the shield with an empty pose stack, a buffer lookup that returns null for every
        // layer, and zero light and overlay.
        BuiltinItemRendererRegistry.INSTANCE.get(ModItems.STORM_SHIELD).render(shield, class_811.field_4317, new class_4587(),
                layer -> null, 0, 0);
        assertTrue(KeyBindingHelper.registered().containsAll(List.of(SyroTiaClient.SWITCH_ULT, SyroTiaClient.OPEN_BACKPACK)));
        // Each receive is expected to return true, meaning a registered handler accepted the
        // payload.
        assertTrue(ClientPlayNetworking.receive(new CameraShakePayload(1.0f, 5)));
        assertTrue(ClientPlayNetworking.receive(new LightningArcPayload(class_243.field_1353, new class_243(0, 3, 0), 0xFFFFFF)));
        assertTrue(ClientPlayNetworking.receive(new TotemPopPayload(-1, class_1799.field_8037)));
    }
}
