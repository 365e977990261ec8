/*
 * Exercises both totems on the test server. StormTotemItem.tryUse is called directly with a fatal
 * fall. With a storm totem in the offhand it consumes the totem, sets health to 1, replaces
 * effects, sends a TotemPopPayload to the holder and to another player, and damages a zombie 4
 * blocks away but not one 9 away. The thunder totem is used through the item. It is refused
 * without thunder and on peaceful; otherwise it consumes the stack and spawns one golem on the
 * floor ahead.
 */
package dev.syrotia.item;

import static org.junit.jupiter.api.Assertions.*;

import dev.syrotia.TestServer;
import dev.syrotia.entity.ThunderGolemEntity;
import dev.syrotia.network.TotemPopPayload;
import dev.syrotia.registry.ModEntities;
import dev.syrotia.registry.ModItems;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.Test;

class TotemTest {
    private final MinecraftServer server = TestServer.get();
    private final class_3218 world = server.method_30002();

    private class_1308 zombieAt(double x) {
        class_1308 zombie = ModEntities.STORM_ZOMBIE.method_5883(world);
        zombie.method_5808(x, 100, 0, 0, 0);
        world.method_8649(zombie);
        return zombie;
    }

    @Test
    void stormTotemSavesTheHolderAndRingsNearbyMobs() {
        // The second player checks that the pop payload reaches players other than the holder.
        class_3222 p = server.join(), watcher = server.join();
        p.method_5808(3000, 100, 0, 0, 0);
        // The zombies stand 4 and 9 blocks east of the holder, on either side of the ring's reach.
        class_1308 near = zombieAt(3004), far = zombieAt(3009);
        float full = near.method_6032();
        class_1282 fatal = world.method_48963().method_48827(); // a fatal fall
        // Nothing is held yet, so the totem cannot save the player.
        assertFalse(StormTotemItem.tryUse(p, fatal), "no totem held");

        p.method_6122(class_1268.field_5810, new class_1799(ModItems.STORM_TOTEM));
        // This effect is given beforehand so the totem's clearing can be checked.
        p.method_6092(new class_1293(class_1294.field_5909, 200, 0));
        p.method_6033(3);
        assertTrue(StormTotemItem.tryUse(p, fatal));
        assertTrue(p.method_6079().method_7960(), "used up");
        assertFalse(StormTotemItem.tryUse(p, fatal), "nothing left to use");
        assertEquals(1.0f, p.method_6032());
        assertFalse(p.method_6059(class_1294.field_5909), "effects cleared");
        assertTrue(p.method_6059(class_1294.field_5924) && p.method_6059(class_1294.field_5898)
                && p.method_6059(class_1294.field_5918));
        for (class_3222 to : new class_3222[] {p, watcher}) {
            assertTrue(ServerPlayNetworking.sentTo(to).stream().anyMatch(m -> m instanceof TotemPopPayload pop
                    && pop.entityId() == p.method_5628()));
        }
        assertEquals(full - StormTotemItem.RING_DAMAGE, near.method_6032());
        assertEquals(full, far.method_6032());
        // The test removes its mobs and players at the end so they don't stay in the world.
        near.method_31472();
        far.method_31472();
        server.leave(p);
        server.leave(watcher);
    }

    @Test
    void thunderTotemSummonsAGolemOnlyInAThunderstormOffPeaceful() {
        class_3222 p = server.join();
        p.method_5808(3100.5, 100, 0.5, 0, 0); // facing south (+z)
        // Builds a 3 × 6 floor at y 99 in front of the player, spanning x 3099–3101 and z 0–5. The
        // golem's spot is chosen on this floor.
        for (int x = -1; x <= 1; x++)
            for (int z = 0; z <= 5; z++)
                world.method_8652(new class_2338(3100 + x, 99, z), class_2246.field_28892.method_9564(), 3);
        class_1799 totem = new class_1799(ModItems.THUNDER_TOTEM);
        p.method_6122(class_1268.field_5808, totem);

        ModItems.THUNDER_TOTEM.method_7836(world, p, class_1268.field_5808);
        assertEquals(1, totem.method_7947(), "no storm: refused");

        // Starts a thunderstorm. The call at the end of the test sets clear weather again.
        world.method_27910(0, 6000, true, true);
        ModItems.THUNDER_TOTEM.method_7836(world, p, class_1268.field_5808);
        assertEquals(0, totem.method_7947());
        // Searches a box 10 blocks around the player for golems.
        var golems = world.method_8390(ThunderGolemEntity.class, new class_238(3090, 90, -10, 3110, 110, 10), e -> true);
        assertEquals(1, golems.size());
        assertEquals(new class_2338(3100, 100, 4), golems.get(0).method_24515(), "farthest free spot on the floor");
        golems.get(0).method_31472();

        class_1799 second = new class_1799(ModItems.THUNDER_TOTEM);
        p.method_6122(class_1268.field_5808, second);
        // Difficulty is set back to NORMAL right after the use, before the assertions, so a
        // failure can't leave the world peaceful.
        world.setDifficulty(class_1267.field_5801);
        ModItems.THUNDER_TOTEM.method_7836(world, p, class_1268.field_5808);
        world.setDifficulty(class_1267.NORMAL);
        assertEquals(1, second.method_7947(), "peaceful: refused");
        // The refusal arrives as the player's last chat message, a translatable text with this
        // key.
        assertEquals("message.syrotia.peaceful",
                ((class_2588) p.messages().get(p.messages().size() - 1).method_10851()).method_11022());
        world.method_27910(6000, 0, false, false);
        server.leave(p);
    }
}
