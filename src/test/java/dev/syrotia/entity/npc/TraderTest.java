/*
 * Tests StormTraderEntity hatched at x 24000.5, with a joined player 2 blocks away facing it. It
 * checks the offer list and its restock period, the home taken on the first tick, which damage
 * sources can hurt the trader, and turning in a signed StormContract with a sneaking use. cleanUp
 * removes the trader and the player, then ticks once.
 */
package dev.syrotia.entity.npc;

import static org.junit.jupiter.api.Assertions.*;

import dev.syrotia.TestServer;
import dev.syrotia.contract.Contracts;
import dev.syrotia.contract.StormContract;
import dev.syrotia.registry.ModComponents;
import dev.syrotia.registry.ModDamageTypes;
import dev.syrotia.registry.ModEntities;
import dev.syrotia.registry.ModItems;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1299;
import net.minecraft.class_1642;
import net.minecraft.class_1772;
import net.minecraft.class_1799;
import net.minecraft.class_1914;
import net.minecraft.class_1916;
import net.minecraft.class_2338;
import net.minecraft.class_2588;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_8111;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class TraderTest {
    private final MinecraftServer server = TestServer.get();
    private final class_3218 world = server.method_30002();
    private class_3222 player;
    private StormTraderEntity trader;

    @BeforeEach
    void spawn() {
        player = server.join();
        player.method_5808(24000.5, 64, 2.5, 180, 0);
        trader = TestServer.hatch(player, ModItems.STORM_TRADER_SPAWN_EGG, ModEntities.STORM_TRADER, 24000.5, 64, 0.5);
    }

    @AfterEach
    void cleanUp() {
        trader.method_31472();
        server.leave(player);
        server.tick();
    }

    @Test
    void offersRestockEvery24000TicksAroundAHomeSetOnTheFirstTick() {
        class_1916 offers = trader.method_8264();
        // There are 20 offers, and exactly 3 of them sell a class_1772 item.
        assertEquals(20, offers.size());
        assertEquals(3, offers.stream().filter(o -> o.method_8250().method_7909() instanceof class_1772).count());
        server.tick();
        // The home is the floored hatch position, (24000.5, 0.5) to (24000, 0). Once that tick has
        // run, one offer sells STORM_CONTRACT.
        assertEquals(new class_2338(24000, 64, 0), trader.getHome());
        assertEquals(1, offers.stream().filter(o -> o.method_8250().method_31574(ModItems.STORM_CONTRACT)).count());

        class_1914 apple = offers.get(0);
        assertTrue(apple.method_8250().method_31574(ModItems.STORM_APPLE));
        // Two uses of the first offer. Counting the tick above, the loop brings the total to 23999
        // ticks and the uses still read 2. The 24000th tick resets them to 0.
        apple.use();
        apple.use();
        for (int i = 1; i < 23999; i++) server.tick();
        assertEquals(2, apple.uses());
        server.tick();
        assertEquals(0, apple.uses());
    }

    @Test
    void onlyDirectPlayerHitsAndTwoGameTypesHurt() {
        class_1642 zombie = class_1299.field_6051.method_5883(world);
        // Direct zombie hits, zombie hits on behalf of the player, and the player's SMITE are all
        // refused, leaving 30.
        assertFalse(trader.method_5643(world.method_48963().method_48812(zombie), 5.0f));
        assertFalse(trader.method_5643(world.method_48963().method_48799(zombie, player), 5.0f));
        assertFalse(trader.method_5643(ModDamageTypes.source(world, ModDamageTypes.SMITE, player), 5.0f));
        assertEquals(30.0f, trader.method_6032());

        assertTrue(trader.method_5643(world.method_48963().method_48812(player), 5.0f));
        // field_6008 is zeroed before each later hit, so all three 5-point hits count: 30 drops to
        // 15. The two class_8111 sources have no attacker.
        trader.field_6008 = 0;
        assertTrue(trader.method_5643(ModDamageTypes.source(world, class_8111.field_44869, null), 5.0f));
        trader.field_6008 = 0;
        assertTrue(trader.method_5643(ModDamageTypes.source(world, class_8111.field_42347, null), 5.0f));
        assertEquals(15.0f, trader.method_6032());
    }

    @Test
    void sneakUseWithSignedContractTurnsItIn() {
        class_1799 contract = new class_1799(ModItems.STORM_CONTRACT);
        // A KILL contract on ANY_HOSTILE with 12 of 12, held by this player and carrying id 7. The
        // ACTIVE attachment is set to the same 7.
        contract.method_57379(ModComponents.CONTRACT,
                new StormContract(StormContract.KILL, StormContract.ANY_HOSTILE, 12, 12, player.method_5845(), 7L));
        player.setAttached(Contracts.ACTIVE, 7L);
        player.method_6122(class_1268.field_5808, contract);
        int shown = player.messages().size();

        // Without sneaking, the use returns field_5811, keeps the contract and sends no message.
        assertEquals(class_1269.field_5811, trader.method_5992(player, class_1268.field_5808));
        assertEquals(1, contract.method_7947());
        assertEquals(shown, player.messages().size());

        player.setSneaking(true);
        // While sneaking, the use consumes the contract and ends with the rewarded message.
        assertEquals(class_1269.field_21466, trader.method_5992(player, class_1268.field_5808));
        assertTrue(contract.method_7960());
        assertEquals("message.syrotia.contract.rewarded",
                ((class_2588) player.messages().get(player.messages().size() - 1).method_10851()).method_11022());
    }
}
