/*
 * Checks Storm Contracts in the storm realm. Signing a blank draws a contract at random, and kill
 * contracts count only their target mob and pay out at a Storm Trader. Bring contracts take the
 * goods, and explore contracts complete inside a storm dungeon. Each test gets a freshly joined
 * player in the realm holding a blank, with a trader two blocks east, and leave removes both
 * afterwards. signUntil signs and abandons until the wanted kind or target comes up, and lastKey
 * reads the key of the newest message.
 */
package dev.syrotia.contract;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.syrotia.SyroTia;
import dev.syrotia.TestServer;
import dev.syrotia.entity.StormSpiritEntity;
import dev.syrotia.entity.npc.StormTraderEntity;
import dev.syrotia.realm.ModDimensions;
import dev.syrotia.registry.ModComponents;
import dev.syrotia.registry.ModEntities;
import dev.syrotia.registry.ModItems;

import java.util.Set;

import net.minecraft.class_1268;
import net.minecraft.class_1299;
import net.minecraft.class_1642;
import net.minecraft.class_1772;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2588;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_7923;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class ContractTest {
    /**
     * Block column the player stands on; the trader is placed two blocks east of it and spirits
     * four blocks east.
     */
    private static final int X = 146_000;
    private static final int Z = 14_000;
    private static final class_1268 MAIN = class_1268.field_5808;
    private final MinecraftServer server = TestServer.get();
    private final class_3218 realm = server.method_3847(ModDimensions.STORM_REALM);
    private final class_3222 player = server.join();
    private final StormTraderEntity trader = ModEntities.STORM_TRADER.method_5883(realm);
    private final class_1799 contract = new class_1799(ModItems.STORM_CONTRACT);

    /**
     * JUnit makes a new instance per test, so this runs before every test and each test gets its
     * own player, trader and blank contract.
     */
    ContractTest() {
        player.method_14251(realm, X + 0.5, 65, Z + 0.5, 0, 0);
        player.method_31549().field_7480 = true; // creative: no random Great Storm messages here
        player.method_6122(MAIN, contract);
        trader.method_5808(X + 2.5, 65, Z + 0.5, 0, 0);
        realm.method_8649(trader);
    }

    @AfterEach
    void leave() {
        trader.method_31472();
        server.leave(player);
    }

    /**
     * Assumes the player has at least one message and that the newest one is translatable.
     */
    private String lastKey() {
        return ((class_2588) player.messages().get(player.messages().size() - 1).method_10851()).method_11022();
    }

    private boolean hasBook() {
        return player.method_31548().field_7547.stream().anyMatch(s -> s.method_7909() instanceof class_1772);
    }

    /**
     * Sneaking is turned off again after each use so it never carries into the next call.
     */
    private void use(class_1268 hand, boolean sneaking, boolean atTrader) {
        player.setSneaking(sneaking);
        if (atTrader) trader.method_5992(player, hand);
        else ModItems.STORM_CONTRACT.method_7836(realm, player, hand);
        player.setSneaking(false);
    }

    /** Signs the held blank, abandoning (sneak-use) each contract of another kind (or target) drawn. */
    private StormContract signUntil(class_1799 stack, String kind) {
        // Gives up after 300 draws with an AssertionError naming the kind it wanted.
        for (int i = 0; i < 300; i++) {
            use(MAIN, false, false);
            StormContract c = stack.method_57824(ModComponents.CONTRACT);
            // Each signed contract becomes the player's one active contract, matched by id.
            assertEquals(c.id(), Contracts.activeId(player));
            // The match may be on kind or on target, so an entity id such as syrotia:storm_spirit
            // selects a contract aimed at that mob.
            if (c.kind().equals(kind) || c.target().equals(kind)) return c;
            use(MAIN, true, false);
            // Abandoning turns the stack back into a blank and clears the active id, so the next
            // round can sign again.
            assertTrue(Contracts.isBlank(stack) && Contracts.activeId(player) == null);
        }
        throw new AssertionError("no " + kind + " contract drawn");
    }

    @Test
    void killContractCountsKillsAndPaysAtTheTrader() {
        StormContract c = signUntil(contract, "syrotia:storm_spirit");
        assertEquals("message.syrotia.contract.signed", lastKey());
        class_1642 zombie = class_1299.field_6051.method_5883(realm); // a game zombie counts nothing
        realm.method_8649(zombie);
        zombie.method_5643(realm.method_48963().method_48812(player), 1000f);
        // The zombie died but progress stayed 0, so a kill of the wrong mob counts for nothing.
        assertTrue(zombie.method_29504() && contract.method_57824(ModComponents.CONTRACT).progress() == 0);
        int kills = 0;
        // Kills spirits until the contract is complete, stopping at 20 so the loop ends even if
        // completion never comes.
        for (; !c.isComplete() && kills < 20; kills++) {
            StormSpiritEntity spirit = ModEntities.STORM_SPIRIT.method_5883(realm);
            spirit.method_5808(X + 4.5, 65, Z + 0.5, 0, 0);
            realm.method_8649(spirit);
            spirit.method_5643(realm.method_48963().method_48812(player), 1000f);
            // Read again from the stack after each kill, since c still holds the value read before
            // it.
            c = contract.method_57824(ModComponents.CONTRACT);
        }
        // Each spirit kill added exactly one, so the kill count equals needed.
        assertEquals(c.needed(), kills);
        assertEquals("message.syrotia.contract.complete", lastKey());

        // A sneak-use at the trader turns the completed contract in.
        use(MAIN, true, true);
        assertEquals("message.syrotia.contract.rewarded", lastKey());
        // Turning in uses up the contract stack and clears the active contract.
        assertTrue(contract.method_7960() && Contracts.activeId(player) == null);
        // The turn-in paid 20 experience points.
        assertEquals(20, player.experiencePoints());
        // The reward can be one of the game's enchanted books.
        for (int i = 0; i < 40 && !hasBook(); i++) Contracts.reward(player, c);
        // An enchanted book is only one possible reward, so reward was called directly up to 40
        // more times until one appeared.
        assertTrue(hasBook());
        // The contract advancement has exactly one criterion granted, "done".
        assertEquals(Set.of("done"), player.method_14236().granted(server.method_3851().method_12896(Contracts.ADVANCEMENT)));
    }

    @Test
    void bringExploreAndRefusals() {
        StormContract c = signUntil(contract, StormContract.BRING);
        class_1799 blank = new class_1799(ModItems.STORM_CONTRACT);
        // A second blank in the offhand, to try signing while a contract is already active.
        player.method_6122(class_1268.field_5810, blank);
        use(class_1268.field_5810, false, false); // one active contract at a time
        assertEquals("message.syrotia.contract.already", lastKey());
        assertTrue(Contracts.isBlank(blank));
        use(MAIN, true, true);
        // Turning in without the goods gives the missing message.
        assertEquals("message.syrotia.contract.missing", lastKey());

        // Looks up the target item by its id and gives one more than needed, so the leftover can
        // be checked.
        class_1799 goods = new class_1799(class_7923.field_41178.method_10223(class_2960.method_60654(c.target())), c.needed() + 1);
        player.method_31548().field_7547.set(5, goods);
        use(MAIN, true, true);
        assertEquals("message.syrotia.contract.rewarded", lastKey());
        // The turn-in took exactly needed items, leaving 1.
        assertEquals(1, goods.method_7947());

        // Explore: done inside a storm dungeon (the storm_dungeons tag as shipped).
        player.method_6122(class_1268.field_5810, class_1799.field_8037);
        // The offhand blank, still unsigned after the refusal, is moved to the main hand to draw
        // an explore contract.
        player.method_6122(MAIN, blank);
        signUntil(blank, StormContract.EXPLORE);
        // Registers a storm_dungeon spanning 11 by 11 by 11 blocks around the player.
        realm.addStructure(SyroTia.id("storm_dungeon"), new class_2338(X - 5, 60, Z - 5), new class_2338(X + 5, 70, Z + 5));
        // Running EXPLORE_CHECK_INTERVAL server ticks makes sure one explore check falls inside
        // the loop.
        for (int i = 0; i < Contracts.EXPLORE_CHECK_INTERVAL; i++) server.tick();
        assertTrue(blank.method_57824(ModComponents.CONTRACT).isComplete());
        assertEquals("message.syrotia.contract.complete", lastKey());
    }
}
