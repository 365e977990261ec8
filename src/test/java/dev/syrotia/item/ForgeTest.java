/*
 * Tests the storm forge block as a player's right-click drives it: the main-hand item is upgraded
 * by paying shards from the off hand, or a rune held in the off hand is socketed into it. Each
 * test places a forge one block east of a player who joins at a distinct x, and reads results from
 * the item's attribute modifiers and components and from the translation key of the player's last
 * message. The rune test then checks how the socketed rune changes damage dealt to a storm zombie.
 */
package dev.syrotia.item;

import static org.junit.jupiter.api.Assertions.*;

import dev.syrotia.TestServer;
import dev.syrotia.registry.*;

import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.Test;

/** The Storm Forge: upgrades and rune socketing, and what runes do on a hit. */
class ForgeTest {
    private final MinecraftServer server = TestServer.get();
    private final class_3218 world = server.method_30002();
    private final class_1799 sword = new class_1799(ModItems.STORM_SWORD);

    /**
     * Adds up the amounts of every attribute modifier on the stack that targets the given
     * attribute; a stack with none gives 0.
     */
    private static double modifier(class_1799 stack, class_6880<class_1320> attribute) {
        return stack.method_57824(class_9334.field_49636).comp_2393().stream()
                .filter(e -> e.comp_2395().equals(attribute)).mapToDouble(e -> e.comp_2396().comp_2449()).sum();
    }

    /**
     * The newest message is expected to be translatable text, and its key is returned.
     */
    private static String lastMessage(class_3222 p) {
        return ((class_2588) p.messages().get(p.messages().size() - 1).method_10851()).method_11022();
    }

    /** A player at a forge, holding the sword and {@code offhand}; right-clicks the forge. */
    private class_3222 atForge(int x, class_1799 offhand) {
        class_3222 p = server.join();
        p.method_5808(x, 65, 0, 0, 0);
        world.method_8652(new class_2338(x + 1, 64, 0), ModBlocks.STORM_FORGE.method_9564(), 3);
        p.method_6122(class_1268.field_5808, sword);
        p.method_6122(class_1268.field_5810, offhand);
        return p;
    }

    private static void useForge(class_3222 p) {
        // The forge position is rebuilt from the player's x truncated to an int plus one, matching
        // where atForge placed it: a player at 7000 uses the forge at (7001, 64, 0), hit on its
        // top face.
        class_2338 forge = new class_2338((int) p.method_23317() + 1, 64, 0);
        p.field_13974.useBlock(class_1268.field_5808, new class_3965(class_243.method_24953(forge), class_2350.field_11036, forge, false));
    }

    @Test
    void upgradesCostShardsAndAddTenPercentALevelUpToFive() {
        class_1799 shards = new class_1799(ModItems.STORM_SHARD, 10);
        class_3222 p = atForge(7000, shards);
        double base = modifier(sword, class_5134.field_23721);
        useForge(p);
        assertEquals(1, ForgeUpgrades.level(sword));
        // Level 1 took 4 of the 10 shards, leaving 6.
        assertEquals(6, shards.method_7947());
        // The message's first argument is the item's name, itself translatable, so its key
        // identifies the sword.
        class_2561 name = (class_2561) ((class_2588) p.messages().get(p.messages().size() - 1).method_10851()).args()[0];
        assertEquals("item.syrotia.storm_sword", ((class_2588) name.method_10851()).method_11022());
        // The expected value adds 1 to the base modifier, multiplies by 1.1, subtracts 1 and
        // rounds to two decimals; a base of 5 gives 6 × 1.1 − 1 = 5.6.
        assertEquals(Math.round(((1 + base) * 1.1 - 1) * 100) / 100.0, modifier(sword, class_5134.field_23721));

        // With 6 shards left the level-2 cost of 8 cannot be paid, so level and shards stay
        // unchanged.
        useForge(p); // level 2 costs 8
        assertEquals("message.syrotia.forge_need_shards", lastMessage(p));
        assertEquals(1, ForgeUpgrades.level(sword));
        assertEquals(6, shards.method_7947());

        p.method_31549().field_7480 = true; // creative: free
        // In creative, four uses reach level 5 without spending shards and the fifth reports the
        // maximum.
        for (int i = 0; i < 5; i++) useForge(p);
        assertEquals(5, ForgeUpgrades.level(sword));
        assertEquals(6, shards.method_7947());
        assertEquals("message.syrotia.forge_max", lastMessage(p));

        class_1799 boots = new class_1799(ModItems.THUNDER_BOOTS);
        p.method_6122(class_1268.field_5808, boots);
        useForge(p);
        // One upgrade gives the boots 3.3 on each of the two attributes checked.
        assertEquals(3.3, modifier(boots, class_5134.field_23724));
        assertEquals(3.3, modifier(boots, class_5134.field_23725));
        server.leave(p);
    }

    @Test
    void socketedRunesActOnPlayerMeleeHits() {
        class_1799 runes = new class_1799(ModItems.RUNE_OF_POWER, 2);
        class_3222 p = atForge(7100, runes);
        // An off-hand rune makes the forge socket it instead of upgrading, using one of the two
        // runes.
        useForge(p);
        assertEquals(StormRune.POWER, sword.method_57824(ModComponents.RUNE));
        assertEquals(1, runes.method_7947());
        assertEquals(0, ForgeUpgrades.level(sword), "socketed, not upgraded");

        class_1308 zombie = ModEntities.STORM_ZOMBIE.method_5883(world);
        zombie.method_5808(7102, 65, 0, 0, 0);
        world.method_8649(zombie);
        class_1282 melee = ModDamageTypes.source(world, class_8111.field_42320, p);
        // A melee source from the player raises 5 to 8 with POWER socketed, while a STORM_BURST
        // source from the same player stays at 5, so the rune acts only on melee.
        assertEquals(8.0f, Runes.modifyDamage(zombie, melee, 5));
        assertEquals(5.0f, Runes.modifyDamage(zombie, ModDamageTypes.source(world, ModDamageTypes.STORM_BURST, p), 5));

        p.method_6122(class_1268.field_5810, new class_1799(ModItems.RUNE_OF_LEECH));
        // Socketing a second rune replaces the first and says so.
        useForge(p);
        assertEquals("message.syrotia.rune.replaced", lastMessage(p));
        p.method_6033(10);
        zombie.method_5643(melee, 2);
        // The player starts at 10 health and lands a 2-damage hit, ending at 11.5, so LEECH heals
        // 1.5 on that hit.
        assertEquals(11.5f, p.method_6032());

        sword.method_57379(ModComponents.RUNE, StormRune.LIGHTNING);
        float full = zombie.method_6063();
        int chains = 0;
        // Each of the 60 rounds restores full health and zeroes field_6008 before a 1-damage hit,
        // so a loss of more than 1 can only come from the chained strike.
        for (int i = 0; i < 60; i++) {
            zombie.method_6033(full);
            zombie.field_6008 = 0;
            zombie.method_5643(melee, 1);
            if (zombie.method_6032() < full - 1) chains++; // the chained strike adds 4
        }
        // The bound only requires some, but not all, of the 60 hits to chain, so the random chance
        // itself is not pinned down.
        assertTrue(chains > 0 && chains < 60, "about a quarter chain: " + chains);
        zombie.method_31472();
        server.leave(p);
    }
}
