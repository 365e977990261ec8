/*
 * Tests StormLordEntity summoned through StormAltarBlock.summon, with a joined player standing 5
 * blocks away at x 12000. Each test waits in untilTargeted for the boss to lock onto the player,
 * then drives ticks and hits to check the boss bar, the orb and barrage damage, the phase gates at
 * two-thirds of 350, the minion spirits and the death cleanup. The spirits and bolts helpers count
 * entities in boxes around the boss; cleanUp uses spirits() to remove minions and restores
 * difficulty to NORMAL after the orb test lowers it.
 */
package dev.syrotia.entity.boss;

import static dev.syrotia.TestServer.ticks;
import static org.junit.jupiter.api.Assertions.*;

import dev.syrotia.TestServer;
import dev.syrotia.ability.StormEffects;
import dev.syrotia.block.StormAltarBlock;
import dev.syrotia.entity.StormSpiritEntity;
import dev.syrotia.registry.ModDamageTypes;
import dev.syrotia.registry.ModEntities;
import dev.syrotia.registry.ModItems;

import java.util.List;

import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class StormLordTest {
    private final MinecraftServer server = TestServer.get();
    private final class_3218 world = server.method_30002();
    private class_3222 player;
    private StormLordEntity lord;
    private class_1282 hit;

    @BeforeEach
    void summon() {
        player = server.join();
        player.method_5808(12000, 64, 0, 0, 0);
        // One source built from the player through method_48812 serves every player hit in these
        // tests.
        hit = player.method_48923().method_48812(player);
        // Summoned at y 64, yet the home checked below is y 66, 2 above the altar position.
        lord = StormAltarBlock.summon(world, new class_2338(12000, 64, 5));
    }

    @AfterEach
    void cleanUp() {
        lord.method_31472();
        spirits().forEach(StormSpiritEntity::method_31472);
        server.leave(player);
        world.setDifficulty(class_1267.NORMAL);
        ticks(1);
    }

    private void untilTargeted() {
        // Waits at most 200 ticks; the assertion then fails if no target was picked.
        for (int i = 0; i < 200 && lord.method_5968() == null; i++) server.tick();
        assertSame(player, lord.method_5968());
    }

    private List<StormSpiritEntity> spirits() {
        // Matches every spirit within 64 blocks of the boss box, dead or alive, so the death test
        // can check that all were removed.
        return world.method_8390(StormSpiritEntity.class, lord.method_5829().method_1014(64), s -> true);
    }

    private int bolts() {
        // Counts only class_1538 entities within 10 blocks that StormEffects.isVisualBolt accepts.
        return world.method_8390(class_1538.class, lord.method_5829().method_1014(10), StormEffects::isVisualBolt).size();
    }

    @Test
    void targetsPlayerShowsBarThenOrbAndBarrageHit() {
        assertEquals(new class_2338(12000, 66, 5), lord.getHome());
        untilTargeted();
        assertTrue(lord.getBossBar().method_14092().contains(player));
        ticks(100); // orb after 40 targeted ticks (4), barrage queued at 60 lands 28 later (5)
        // From 20, the orb's 4 and the barrage's 5 leave 11.
        assertEquals(11.0f, player.method_6032());
    }

    @Test
    void hitBackPhasesCannotBeSkippedTransitionIsInvulnerableAndPhaseTwoSummonsSpirits() {
        untilTargeted();
        class_3222 other = server.join();
        other.method_5808(12000, 64, 12, 0, 0);
        // A 300-point hit from a second player would take 350 down to 50. Instead the boss stops
        // at 350 * 2 / 3 - 0.01, about 233.32, just under the phase-two line, so phase three
        // cannot be reached in one hit.
        assertTrue(lord.method_5643(other.method_48923().method_48812(other), 300.0f));
        assertEquals(350.0f * 2 / 3 - 0.01f, lord.method_6032(), 0.001f);
        assertTrue(lord.getPhase() == 2 && lord.isTransitioning());
        assertEquals(class_1259.class_1260.field_5783, lord.getBossBar().color());
        assertEquals("boss.syrotia.storm_lord.phase2",
                ((class_2588) lord.getBossBar().name().method_10851()).method_11022());
        // After 25 ticks the boss still targets the one who hit it. Damage is refused while the
        // transition lasts, and 6 more ticks (31 in total) end it with 3 minions out.
        ticks(25);
        assertSame(other, lord.method_5968()); // it turns on whoever hurt it
        assertFalse(lord.method_5643(hit, 10.0f));
        ticks(6);
        assertFalse(lord.isTransitioning());
        assertEquals(3, lord.countMinions(world));
        // Once in phase two, STORM_WRATH from the player is refused, and a spirit's method_6121
        // against its own boss fails.
        assertFalse(lord.method_5643(ModDamageTypes.source(world, ModDamageTypes.STORM_WRATH, player), 10.0f));
        assertFalse(spirits().get(0).method_6121(lord));
        assertTrue(lord.method_5643(hit, 10.0f));
        server.leave(other);
    }

    @Test
    void phaseThreePullsAndDeathClearsSpiritsOrbsAndBar() {
        // The attribute and the value are raised to 1000 so that the player lives through the
        // fight.
        player.method_5996(class_5134.field_23716).method_6192(1000.0);
        player.method_6033(1000.0f);
        untilTargeted();
        // The first 300 reaches phase two, 31 ticks clear its transition, the second 300 reaches
        // phase three, and 30 + 60 ticks bring on the pull.
        lord.method_5643(hit, 300.0f);
        ticks(31);
        lord.method_5643(hit, 300.0f);
        ticks(30 + 60);
        assertTrue(lord.getPhase() == 3 && lord.isPulling());
        StormOrbEntity orb = lord.shootOrb(world, player, 0);
        int bolts = bolts();
        assertTrue(lord.method_5643(hit, 1000.0f));
        assertTrue(orb.method_31481() && spirits().stream().allMatch(StormSpiritEntity::method_31481));
        // Death adds exactly 8 visual bolts within 10 blocks, and removes the live orb and every
        // spirit at once.
        assertEquals(bolts + 8, bolts());
        // The boss entity and its bar only go away 21 ticks later.
        ticks(21);
        assertTrue(lord.method_31481() && lord.getBossBar().method_14092().isEmpty());
    }

    @Test
    void orbHomesHitsForStormWrathAndPopsOnDamageOrAge() {
        // Lowered difficulty; the orb's STORM_WRATH hit then takes the player to 16.
        world.setDifficulty(class_1267.field_5801);
        StormOrbEntity orb = lord.shootOrb(world, player, 0);
        // Waits up to 60 ticks for the homing orb to reach the player and vanish.
        for (int i = 0; i < 60 && !orb.method_31481(); i++) server.tick();
        assertEquals(16.0f, player.method_6032());
        StormOrbEntity shot = lord.shootOrb(world, player, 0);
        assertTrue(shot.method_5643(hit, 1.0f) && shot.method_31481());
        // An orb with a null target never hits anything. It is still present after 100 ticks and
        // gone on the 101st.
        StormOrbEntity stray = new StormOrbEntity(world, lord, null);
        world.method_8649(stray);
        ticks(100);
        assertFalse(stray.method_31481());
        ticks(1);
        assertTrue(stray.method_31481());
    }

    @Test
    void hatchedFromItsEggItIsLeashedWhereItHatched() {
        // Unlike the altar summon, an egg-hatched boss takes its home at its exact hatch position.
        StormLordEntity hatched = TestServer.hatch(player, ModItems.STORM_LORD_SPAWN_EGG, ModEntities.STORM_LORD, 12020, 64, 0);
        assertEquals(new class_2338(12020, 64, 0), hatched.getHome());
        hatched.method_31472();
    }
}
