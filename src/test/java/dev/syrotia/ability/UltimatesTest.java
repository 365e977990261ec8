/*
 * Exercises the Thunder Mace's four ultimate modes end to end on the shared test server. Each test
 * places a caster holding the mace in one mode and spawns zombies at fixed offsets ahead of them.
 * It then uses the item, advances server ticks and checks health, motion, effects, spawned
 * entities and the translation key of the newest chat message. Every test works at its own x
 * (70000, 70100 and on to 70400), so nothing left over from one test can reach another's entities.
 * A static damage listener keeps the latest damage source per entity so that damage types can be
 * checked.
 */
package dev.syrotia.ability;

import static dev.syrotia.TestServer.ticks;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.syrotia.TestServer;
import dev.syrotia.advancement.ModAdvancements;
import dev.syrotia.registry.ModComponents;
import dev.syrotia.registry.ModDamageTypes;
import dev.syrotia.registry.ModEffects;
import dev.syrotia.registry.ModEnchantments;
import dev.syrotia.registry.ModItems;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.minecraft.class_1268;
import net.minecraft.class_1282;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1538;
import net.minecraft.class_1642;
import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2588;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_7924;
import net.minecraft.class_8113;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** The four Thunder Mace ultimates, cast by using the mace, and the rules of casting. */
class UltimatesTest {
    /**
     * Latest damage source per living entity. Weak keys let removed zombies be collected instead
     * of being held by the map.
     */
    private static final Map<class_1309, class_1282> SOURCE = new WeakHashMap<>();

    static {
        // Registered once, when the class loads. Each AFTER_DAMAGE event overwrites the entry, so
        // a read right after the final hit sees that hit's source.
        ServerLivingEntityEvents.AFTER_DAMAGE.register((e, source, base, dealt, blocked) -> SOURCE.put(e, source));
    }

    private final MinecraftServer server = TestServer.get();
    private final class_3218 world = server.method_30002();
    /**
     * Every player and zombie the helpers create, so that cleanUp removes them even when an
     * assertion fails partway through.
     */
    private final List<class_1297> made = new ArrayList<>();

    /** A player at x (looking toward +z) with a Thunder Mace in the given mode. */
    private class_3222 caster(double x, UltMode mode) {
        // The player stands at y 64 and z 0.5 with yaw 0, so zombies placed at larger z lie ahead
        // of them. The mode is stored as a component on the held stack.
        class_3222 p = server.join();
        p.method_5808(x, 64, 0.5, 0, 0);
        p.method_6122(class_1268.field_5808, new class_1799(ModItems.THUNDER_MACE));
        p.method_6047().method_57379(ModComponents.ULT_MODE, mode);
        made.add(p);
        return p;
    }

    /**
     * Spawns a plain zombie at (x, 64, z) and records it for cleanup. Its full health of 20 is the
     * baseline that every damage assertion subtracts from.
     */
    private class_1642 zombie(double x, double z) {
        class_1642 zombie = class_1299.field_6051.method_5883(world);
        zombie.method_5808(x, 64, z, 0, 0);
        world.method_8649(zombie);
        made.add(zombie);
        return zombie;
    }

    /**
     * Calls the item's use directly for the main hand and returns the key of the newest message.
     * The return value is therefore the cast outcome (cast, limit, too damaged and so on).
     */
    private String use(class_3222 p) {
        ModItems.THUNDER_MACE.method_7836(world, p, class_1268.field_5808);
        return lastKey(p);
    }

    private static String lastKey(class_3222 p) {
        // Expects at least one message with translatable content; with an empty list the index
        // would be -1 and the call would throw.
        return ((class_2588) p.messages().get(p.messages().size() - 1).method_10851()).method_11022();
    }

    @AfterEach
    void cleanUp() {
        ticks(120); // every ult still running ends
        for (class_1297 e : made) {
            if (e instanceof class_3222 p) server.leave(p); else e.method_31472(); // nothing slows knocked mobs
        }
    }

    @Test
    void collapsePullsLiftsSlamsAndBurstsWithTheGravityLevel() {
        class_3222 p = caster(70000.5, UltMode.GRAVITATIONAL_COLLAPSE);
        // Gives the held mace Gravity Amplification at level 1, looked up in the world's
        // enchantment registry. The radius in the zombie comment below is for that level.
        p.method_6047().method_7978(world.method_30349().method_30530(class_7924.field_41265)
                .method_40264(ModEnchantments.GRAVITY_AMPLIFICATION).orElseThrow(), 1);
        class_1642 pulled = zombie(70009.5, 0.5); // 9 away: inside the level-1 radius 9.5 only
        class_1642 far = zombie(70020.5, 0.5);
        // A successful cast costs 10 points of wear and adds the mode name to the progress of the
        // all-ultimates advancement.
        assertEquals("message.syrotia.ult_cast", use(p));
        assertEquals(10, p.method_6047().method_7919());
        assertTrue(p.method_14236().granted(server.method_3851().method_12896(ModAdvancements.ALL_ULTS))
                .contains("gravitational_collapse"));
        // After 10 ticks the pull has moved the near zombie from 9 blocks out to less than 3
        // blocks from the caster.
        ticks(10);
        assertTrue(pulled.method_23317() < 70003, "pulled in: " + pulled.method_23317());
        // Two ticks later the lift phase has given it an upward speed above 0.5.
        ticks(2);
        assertTrue(pulled.method_18798().field_1351 > 0.5, "lifted");
        ticks(6);
        // After 18 ticks in total: 20 health minus the slam's 5 (4+1) minus the burst's 12 (9+3)
        // leaves 3.
        assertEquals(20 - 5 - 12, pulled.method_6032()); // slam 4+1, burst 9+3
        assertTrue(SOURCE.get(pulled).method_49708(ModDamageTypes.GRAVITATIONAL_COLLAPSE));
        assertTrue(pulled.method_18798().method_37267() > 1.0); // flung away
        // The zombie 19.5 blocks away is neither damaged nor moved.
        assertEquals(20, far.method_6032());
        assertEquals(70020.5, far.method_23317());
    }

    @Test
    void thunderStrikeLaunchesTheCasterAndStrikesThreeWavesOnLanding() {
        class_3222 p = caster(70100.5, UltMode.THUNDER_STRIKE);
        class_1642[] z = {zombie(70102.5, 0.5), zombie(70105, 0.5), zombie(70108, 0.5), zombie(70112, 0.5)};
        use(p);
        // The cast sets the caster's vertical speed to exactly 1.35 and makes them fall-immune.
        assertEquals(1.35, p.method_18798().field_1351, 1e-9);
        assertTrue(UltManager.isFallImmune(p));
        // A second use while the strike is running is refused, and the wear stays at 10, so the
        // refusal costs nothing.
        assertEquals("message.syrotia.strike_active", use(p)); // one per player
        assertEquals(10, p.method_6047().method_7919());
        ticks(5);
        assertTrue(p.method_23318() > 64);
        // Landing is simulated by moving the caster back to y 64, zeroing their velocity and
        // setting them on the ground. The waves start on the next tick.
        p.method_5808(70100.5, 64, 0.5, 0, 0); // lands
        p.method_18799(class_243.field_1353);
        p.setOnGround(true);
        ticks(1);
        // One tick after landing, the zombie 7.5 blocks out is slowed and the one 11.5 blocks out
        // is not.
        assertTrue(z[2].method_6059(class_1294.field_5909) && !z[3].method_6059(class_1294.field_5909));
        ticks(13);
        // After 14 more ticks, each of the three inner zombies (2, 4.5 and 7.5 blocks out) has
        // lost 12 health.
        for (int i = 0; i < 3; i++) assertEquals(20 - 12, z[i].method_6032(), "wave " + i);
        assertEquals(20, z[3].method_6032());
        // 4 + 6 + 8 ring bolts for the three waves plus 3 bolts for the three targets hit gives 21
        // visual bolts in the 40 by 40 box around the caster.
        assertEquals(4 + 6 + 8 + 3, world.method_8390(class_1538.class, new class_238(70080, 0, -20, 70120, 128, 20),
                StormEffects::isVisualBolt).size()); // ring bolts of the waves, one per target
    }

    @Test
    void thunderStrikeFizzlesWhenTheCasterNeverLands() {
        class_3222 p = caster(70150.5, UltMode.THUNDER_STRIKE);
        use(p);
        ticks(100); // the air limit
        // Once the caster has stayed in the air for 100 ticks, the strike ends with a fizzle
        // message and the player has no active ult left.
        assertEquals("message.syrotia.strike_fizzled", lastKey(p));
        assertEquals(0, UltManager.activeCount(p));
    }

    @Test
    void blackHoleSitsBeforeTheWallInSightPullsDamagesAndBursts() {
        class_3222 p = caster(70200.5, UltMode.BLACK_HOLE);
        // A solid block at (70200, 65, 4) is the wall that the caster's aim meets 3.5 blocks
        // ahead.
        world.method_8652(new class_2338(70200, 65, 4), class_2246.field_28892.method_9564(), 3);
        class_1642 zombie = zombie(70200.5, 12);
        use(p);
        ticks(20);
        // Measures from the zombie's middle (feet plus 0.975, half of its 1.95 height) to the
        // expected core. The core is at eye height 65.62 (64 + 1.62) and at z 3.25, 0.75 short of
        // the wall face at z 4.
        double distance = zombie.method_19538().method_1031(0, 0.975, 0).method_1022(new class_243(70200.5, 65.62, 3.25));
        assertTrue(distance < 3.5, "pulled into the core: " + distance);
        assertEquals(20 - 3, zombie.method_6032()); // core damage at age 20 (at 10 it was on its way in)
        ticks(58);
        // By this point 78 ticks have passed. The new position's middle is at y 65.62 and z -1.75,
        // exactly 5 from the core. Healing to 20 makes the burst at tick 80 the only damage
        // counted.
        zombie.method_5808(70200.5, 64.645, -1.75, 0, 0); // 5 from the centre, in the burst radius
        zombie.method_6033(20);
        ticks(2);
        // The burst deals 12, is recorded with the black hole damage type and flings the zombie
        // faster than 1.
        assertEquals(20 - 12, zombie.method_6032());
        assertTrue(SOURCE.get(zombie).method_49708(ModDamageTypes.BLACK_HOLE));
        assertTrue(zombie.method_18798().method_37267() > 1.0);
    }

    @Test
    void earthquakeRunsAlongTheGroundAndHitsATargetOnce() {
        class_3222 p = caster(70300.5, UltMode.EARTHQUAKE);
        // A 16-block row at y 63 under z 0 to 15 gives the quake ground to travel along in front
        // of the caster.
        for (int z = 0; z < 16; z++) world.method_8652(new class_2338(70300, 63, z), class_2246.field_28892.method_9564(), 3);
        class_1642 zombie = zombie(70300.5, 5.5);
        use(p);
        ticks(10);
        // By tick 10 the quake has reached the zombie 5 blocks ahead. It has dealt 10 damage,
        // applied two effects plus slowness with amplifier 3, and set an upward speed of exactly
        // 0.9.
        assertEquals(20 - 10, zombie.method_6032());
        assertTrue(zombie.method_6059(class_1294.field_5911) && zombie.method_6059(ModEffects.STUNNED));
        assertEquals(3, zombie.method_6112(class_1294.field_5909).method_5578());
        assertEquals(0.9, zombie.method_18798().field_1351, 1e-9);
        // Display entities carrying the FX tag above the row show that eruptions were spawned
        // along the path.
        assertFalse(world.method_8390(class_8113.class_8115.class, new class_238(70299, 60, 0, 70302, 66, 16),
                e -> e.method_5752().contains(FxDisplays.TAG)).isEmpty()); // eruptions out of the ground
        // The zombie is moved 4 blocks further along the path, where the quake still passes later.
        // Its health is unchanged after 30 more ticks.
        zombie.method_5808(70300.5, 64, 9.5, 0, 0);
        ticks(30);
        assertEquals(20 - 10, zombie.method_6032()); // once per target
    }

    @Test
    void castsAreLimitedPerPlayerAndServerAndRefusedWhenTheMaceIsWornOut() {
        class_3222 p = caster(70400.5, UltMode.EARTHQUAKE);
        // Three casts reach the per-player limit. The fourth is refused at no cost, so the wear is
        // 3 x 10 = 30.
        for (int i = 0; i < 3; i++) use(p);
        assertEquals("message.syrotia.ult_limit", use(p));
        assertEquals(30, p.method_6047().method_7919());
        class_3222 filler = caster(70450.5, UltMode.EARTHQUAKE);
        // Fills the server-wide total by calling UltManager.cast directly. Each filler player can
        // hold three active casts, so a new one is made whenever the current filler reaches three.
        while (UltManager.totalActive() < UltManager.MAX_ACTIVE_TOTAL) {
            if (UltManager.activeCount(filler) == 3) filler = caster(70450.5, UltMode.EARTHQUAKE);
            UltManager.cast(world, filler, UltMode.EARTHQUAKE, 0);
        }
        class_3222 late = caster(70480.5, UltMode.EARTHQUAKE);
        assertEquals("message.syrotia.ult_limit_server", use(late));
        // After 40 ticks the earthquakes have ended and the limits are free again. The mace is
        // then damaged by 990, so use refuses it with too_damaged and starts nothing.
        ticks(40);
        late.method_6047().method_7970(990, late, null);
        assertEquals("message.syrotia.too_damaged", use(late));
        assertEquals(0, UltManager.activeCount(late));
        late.method_31549().field_7480 = true; // creative casts whatever the wear
        assertEquals("message.syrotia.ult_cast", use(late));
    }
}
