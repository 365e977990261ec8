/*
 * Tests the thunder mace's throw on sneak-use. Each test instance joins one player and makes two
 * zombies as fields, all removed after the test; throwFrom puts the sneaking player at a given x
 * facing +z, gives it a fresh mace and uses it, and thrown() lists the thrown maces owned by that
 * player. The tests cover the blast and return, the three-in-flight limit with a full inventory, a
 * thrower who has left the world, and creative mode, mostly by running ticks and reading health,
 * velocity, slots and dropped items.
 */
package dev.syrotia.item;

import static dev.syrotia.TestServer.ticks;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.syrotia.TestServer;
import dev.syrotia.entity.ThrownSyroTiaEntity;
import dev.syrotia.realm.ModDimensions;
import dev.syrotia.registry.ModEntities;
import dev.syrotia.registry.ModItems;

import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1299;
import net.minecraft.class_1542;
import net.minecraft.class_1642;
import net.minecraft.class_1799;
import net.minecraft.class_238;
import net.minecraft.class_2588;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** Sneak-use of the Thunder Mace throws it; it blasts where it strikes and flies back. */
class MaceThrowTest {
    private final MinecraftServer server = TestServer.get();
    private final class_3218 world = server.method_30002();
    /**
     * JUnit makes a new instance for each test by default, so each test gets its own player and
     * zombies.
     */
    private final class_3222 player = server.join();
    private final class_1642 hit = class_1299.field_6051.method_5883(world);
    private final class_1642 beside = class_1299.field_6051.method_5883(world);

    @AfterEach
    void leave() {
        hit.method_31472(); // nothing slows knocked mobs down here
        beside.method_31472();
        server.leave(player);
    }

    private class_1799 throwFrom(double x) {
        player.setSneaking(true);
        player.method_5808(x, 64, 0.5, 0, 0); // looks toward +z
        class_1799 mace = new class_1799(ModItems.THUNDER_MACE);
        player.method_6122(class_1268.field_5808, mace);
        ModItems.THUNDER_MACE.method_7836(world, player, class_1268.field_5808);
        return mace;
    }

    private List<? extends ThrownSyroTiaEntity> thrown() {
        // Filtering on the owner keeps maces thrown by other players out of the count.
        return world.method_18198(ModEntities.THROWN_THUNDER_MACE, e -> e.method_24921() == player);
    }

    @Test
    void theThrownMaceBlastsWhereItStrikesAndReturnsToTheHand() {
        hit.method_5808(70500.5, 64, 6.5, 0, 0);
        beside.method_5808(70503, 64, 6.5, 0, 0);
        world.method_8649(hit);
        world.method_8649(beside);
        class_1799 mace = throwFrom(70500.5);
        // In survival the throw takes the mace out of the stack, leaving 0.
        assertEquals(0, mace.method_7947());
        assertEquals(1, thrown().size());
        ticks(3);
        // After 3 ticks the zombie 6 blocks ahead and the one 2.5 blocks beside it have each lost
        // 12 health.
        assertEquals(20 - 12, hit.method_6032());
        assertEquals(20 - 12, beside.method_6032()); // in the blast radius
        // The struck zombie is pushed along +z by more than 1.0 and its neighbour along +x by more
        // than 0.5, both away from the impact.
        assertTrue(hit.method_18798().field_1350 > 1.0 && beside.method_18798().field_1352 > 0.5);
        assertTrue(thrown().get(0).isReturning());
        ticks(10);
        // Ten more ticks bring the mace home: the entity is gone and the main hand holds it with
        // THROW_DURABILITY_COST damage.
        assertTrue(thrown().isEmpty());
        assertTrue(player.method_6047().method_31574(ModItems.THUNDER_MACE));
        assertEquals(SyroTiaItem.THROW_DURABILITY_COST, player.method_6047().method_7919());
    }

    @Test
    void atMostThreeFlyAndReturnsGoToTheInventoryOrDropWhenItIsFull() {
        // Filling slots 3 to 35 leaves only slots 1 and 2 free besides the hand, so two returning
        // maces go there and the third has to drop.
        for (int slot = 3; slot < 36; slot++) player.method_31548().field_7547.set(slot, new class_1799(ModItems.THUNDER_CORE));
        // Four throws: three fly and the fourth is refused with a message and stays in the hand.
        for (int i = 0; i < 4; i++) throwFrom(70550.5);
        assertEquals(3, thrown().size());
        assertEquals("message.syrotia.throw_limit",
                ((class_2588) player.messages().get(player.messages().size() - 1).method_10851()).method_11022());
        assertEquals(1, player.method_6047().method_7947()); // the refused fourth
        ticks(1); // thrown from one spot, they spare each other and the thrower
        assertTrue(thrown().stream().noneMatch(ThrownSyroTiaEntity::isReturning));
        ticks(100);
        assertTrue(thrown().isEmpty());
        for (int slot = 1; slot <= 2; slot++) {
            assertTrue(player.method_31548().method_5438(slot).method_31574(ModItems.THUNDER_MACE), "slot " + slot);
        }
        List<class_1542> dropped = world.method_8390(class_1542.class, player.method_5829().method_1014(1), e -> true);
        assertTrue(dropped.size() == 1 && dropped.get(0).method_6983().method_31574(ModItems.THUNDER_MACE));
        dropped.get(0).method_31472();
    }

    @Test
    void aMaceWhoseThrowerIsGoneDropsAsAnItemWhereItTurns() {
        throwFrom(70600.5);
        // Moving the thrower to STORM_REALM takes it out of this world, so after 45 ticks the mace
        // drops as an item somewhere in the box along its path, from z 1 to 200.
        player.method_14251(server.method_3847(ModDimensions.STORM_REALM), 70600.5, 64, 0.5, 0, 0);
        ticks(45);
        List<class_1542> dropped = world.method_8390(class_1542.class, new class_238(70599, 0, 1, 70602, 128, 200), e -> true);
        assertTrue(thrown().isEmpty() && dropped.size() == 1 && dropped.get(0).method_6983().method_31574(ModItems.THUNDER_MACE));
        dropped.get(0).method_31472();
    }

    @Test
    void creativeKeepsTheMaceAndGetsNoCopyBack() {
        // In creative the stack keeps 1 mace with no damage while a thrown one still flies, and
        // after its return slot 1 stays empty.
        player.method_31549().field_7480 = true;
        class_1799 mace = throwFrom(70580.5);
        assertEquals(1, mace.method_7947());
        assertEquals(0, mace.method_7919());
        assertEquals(1, thrown().size());
        ticks(100);
        assertTrue(thrown().isEmpty() && player.method_31548().method_5438(1).method_7960());
    }
}
