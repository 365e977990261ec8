/*
 * Tests the Zeus Gauntlet's bolt, grab and throw, hold limits and dome. The tests use the player,
 * held stack, world, zombie and use helpers inherited from TempestZeusBase, which is given x -9500
 * and ZeusManager::clear. Damage is checked against ZeusManager's constants and wear against
 * ZeusGauntletItem's cost constants, so the expected numbers follow those constants.
 */
package dev.syrotia.ability;

import static dev.syrotia.TestServer.ticks;
import static org.junit.jupiter.api.Assertions.*;

import dev.syrotia.entity.StormZombieEntity;
import dev.syrotia.entity.boss.StormOrbEntity;
import dev.syrotia.item.ZeusGauntletItem;
import dev.syrotia.network.SwitchUltModePayload;
import dev.syrotia.registry.ModItems;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.*;
import org.junit.jupiter.api.*;

class ZeusTest extends TempestZeusBase {
    private static final double X = -9500;

    ZeusTest() {
        super(X, ModItems.ZEUS_GAUNTLET, ZeusManager::clear);
    }

    @Test
    void boltStrikesTheFirstTargetOnTheAimWithSplashAndStopsAtBlocks() {
        // Three zombies 10 blocks ahead at sideways offsets 0, 2 and 5. The bolt hits the one on
        // the aim line, and the splash reaches 2 blocks aside but not 5.
        StormZombieEntity aimed = zombie(0, 10);
        StormZombieEntity beside = zombie(2, 10);
        StormZombieEntity away = zombie(5, 10);
        use();
        assertEquals(20 - ZeusManager.BOLT_DAMAGE, aimed.method_6032());
        assertEquals(20 - ZeusManager.BOLT_SPLASH_DAMAGE, beside.method_6032());
        assertEquals(20, away.method_6032());
        // a wall in front takes the bolt; the sky takes nothing and costs nothing
        class_2338 wall = class_2338.method_49637(X, 65, 5);
        world.method_8652(wall, class_2246.field_28892.method_9564(), 3);
        // The aimed zombie is healed first, so any damage from a bolt fired at the wall would
        // show.
        aimed.method_6033(20);
        use();
        world.method_8652(wall, class_2246.field_10124.method_9564(), 3);
        assertEquals(20, aimed.method_6032());
        player.method_5808(X, 64, 0, 0, -90);
        use();
        // The wear after three uses is two bolt costs: the bolt into the wall is paid for and the
        // upward one is not.
        assertEquals(2 * ZeusGauntletItem.BOLT_COST, held.method_7919());
    }

    @Test
    void grabbedMobHoversAheadAndDetonatesWhenThrownIntoATarget() {
        StormZombieEntity grabbed = zombie(0, 8);
        // Sneaking turns the use into a grab instead of a bolt.
        player.setSneaking(true);
        use();
        assertSame(grabbed, ZeusManager.heldMob(player));
        server.tick();
        // its middle on the aim line, HOLD_DISTANCE + half its width ahead of the eyes
        assertEquals(ZeusManager.HOLD_DISTANCE + 0.3, grabbed.method_23321(), 1e-6);
        // The held mob's vertical centre matches the player's eye height after one tick of
        // holding.
        assertEquals(player.method_33571().field_1351, grabbed.method_5829().method_1005().field_1351, 1e-6);
        StormZombieEntity target = zombie(0, 12);
        use(); // throws
        ticks(5);
        // Within 5 ticks the thrown mob hits the zombie standing behind it. Each takes its own
        // damage constant, and the thrown mob is then no longer controlled.
        assertEquals(20 - ZeusManager.THROW_IMPACT_DAMAGE, grabbed.method_6032());
        assertEquals(20 - ZeusManager.THROW_SPLASH_DAMAGE, target.method_6032());
        assertFalse(ZeusManager.isControlled(grabbed));
        // The wear is exactly one grab plus one throw.
        assertEquals(ZeusGauntletItem.GRAB_COST + ZeusGauntletItem.THROW_COST, held.method_7919());
    }

    @Test
    void grabRefusesTooStrongMobsAndAHoldEndsAfter200TicksOrWhenTheGauntletLeavesTheHand() {
        StormZombieEntity strong = zombie(0, 8);
        // Sets maximum health one above the grab limit, so the grab finds no valid target and
        // shows grab_no_target.
        strong.method_5996(class_5134.field_23716).method_6192(ZeusManager.GRAB_MAX_HEALTH + 1);
        player.setSneaking(true);
        use();
        assertFalse(ZeusManager.isHolding(player));
        assertEquals("message.syrotia.grab_no_target",
                ((class_2588) player.messages().get(0).method_10851()).method_11022());
        strong.method_31472();
        StormZombieEntity mob = zombie(0, 8);
        use();
        // A hold lasts exactly HOLD_MAX_TICKS: it is still active after that many ticks and ends
        // on the next one.
        ticks(ZeusManager.HOLD_MAX_TICKS);
        assertTrue(ZeusManager.isHolding(player));
        server.tick();
        assertFalse(ZeusManager.isHolding(player));
        // The player is still sneaking, so this use grabs the new zombie.
        use();
        assertSame(mob, ZeusManager.heldMob(player));
        // Emptying the main hand ends the hold on the next tick.
        player.method_6122(class_1268.field_5808, class_1799.field_8037);
        server.tick();
        assertFalse(ZeusManager.isHolding(player));
    }

    @Test
    void domeFromTheModeKeyDestroysHostileProjectilesAndShovesTargetsOut() {
        StormZombieEntity inside = zombie(3, 0);
        // The hostile orb is owned by the zombie and the other by the player. Only the player's
        // orb goes into made, because the hostile one is expected to be removed.
        StormOrbEntity hostile = new StormOrbEntity(world, inside, null);
        StormOrbEntity own = new StormOrbEntity(world, player, null);
        hostile.method_5814(X, 65, 3);
        own.method_5814(X, 65, -3);
        world.method_8649(hostile);
        world.method_8649(own);
        made.add(own);
        // The mode-key packet with false starts the dome while the gauntlet is held, charging
        // DOME_COST at once.
        ServerPlayNetworking.receive(player, new SwitchUltModePayload(false));
        assertEquals(ZeusGauntletItem.DOME_COST, held.method_7919());
        server.tick();
        assertTrue(hostile.method_31481());
        assertFalse(own.method_31481());
        // The zombie 3 blocks along +x is pushed outward with an x speed above 0.5.
        assertTrue(inside.method_18798().field_1352 > 0.5, "shoved " + inside.method_18798());
        ServerPlayNetworking.receive(player, new SwitchUltModePayload(false)); // refused, free
        assertEquals(ZeusGauntletItem.DOME_COST, held.method_7919());
        ticks(ZeusManager.DOME_TICKS);
        // After DOME_TICKS more ticks the dome is gone.
        assertFalse(ZeusManager.hasDome(player));
    }
}
