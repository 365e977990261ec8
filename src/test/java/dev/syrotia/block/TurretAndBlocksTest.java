/*
 * Tests the storm blocks around x 110000, z 11000, each test at its own x offset (0, 100 and on to
 * 500) so their effects do not overlap. A fresh player joins and is set on the ground before each
 * test and leaves after it. Block use goes through the player's interaction manager as a right
 * click on the block's centre. Results are read from block state properties, entity health and the
 * key of the newest chat message. The altar and teleporter tests use the same coordinates in both
 * the overworld and the storm realm.
 */
package dev.syrotia.block;

import static dev.syrotia.TestServer.ticks;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.syrotia.TestServer;
import dev.syrotia.ability.StormTravel;
import dev.syrotia.block.entity.StormTeleporterBlockEntity;
import dev.syrotia.entity.StormZombieEntity;
import dev.syrotia.entity.boss.StormLordEntity;
import dev.syrotia.network.LightningArcPayload;
import dev.syrotia.realm.ModDimensions;
import dev.syrotia.registry.ModBlocks;
import dev.syrotia.registry.ModEntities;
import dev.syrotia.registry.ModItems;

import java.util.List;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class TurretAndBlocksTest {
    private static final int X = 110_000, Z = 11_000;
    private final MinecraftServer server = TestServer.get();
    private final class_3218 world = server.method_30002();
    private final class_3218 realm = server.method_3847(ModDimensions.STORM_REALM);
    private class_3222 player;

    @BeforeEach
    void join() {
        player = server.join();
        player.setOnGround(true);
    }

    @AfterEach
    void leave() {
        server.leave(player);
    }

    private void use(class_2338 pos, class_2350 face) {
        // Builds a hit at the centre of the block on the given face, marked as not inside the
        // block, and right-clicks it with the main hand through the player's server-side
        // interaction manager.
        player.field_13974.useBlock(class_1268.field_5808, new class_3965(class_243.method_24953(pos), face, pos, false));
    }

    /**
     * By default the click lands on the top face.
     */
    private void use(class_2338 pos) { use(pos, class_2350.field_11036); }

    private void hold(class_1799 stack) { player.method_6122(class_1268.field_5808, stack); }

    private String lastMessage() {
        // Expects at least one message with translatable content; otherwise the index is -1 and
        // the call throws.
        return ((class_2588) player.messages().get(player.messages().size() - 1).method_10851()).method_11022();
    }

    private StormZombieEntity zombie(double x, double z) {
        StormZombieEntity zombie = ModEntities.STORM_ZOMBIE.method_5883(world);
        zombie.method_5808(x, 64, z, 0, 0);
        world.method_8649(zombie);
        return zombie;
    }

    /**
     * Flag 3 notifies neighbouring blocks and sends the change to clients, which the turret's
     * power reading relies on.
     */
    private void set(class_3218 w, class_2338 pos, class_2248 block) { w.method_8652(pos, block.method_9564(), 3); }

    @Test
    void threeCoresInTheRealmSummonTheLordAfterTheDelay() {
        class_2338 altar = new class_2338(X, 64, Z);
        set(world, altar, ModBlocks.STORM_ALTAR);
        set(realm, altar, ModBlocks.STORM_ALTAR);
        class_1799 cores = new class_1799(ModItems.THUNDER_CORE, 5);
        hold(cores);
        use(altar); // overworld: refused, the core is kept
        assertEquals("message.syrotia.altar_wrong_dimension", lastMessage());
        assertEquals(5, cores.method_7947());

        // Moves the player into the realm, 3 blocks south of the realm's altar.
        player.method_14251(realm, X + 0.5, 65, Z + 3.5, 0, 0);
        for (int i = 0; i < 4; i++) use(altar); // the fourth finds it full
        // The stack goes from 5 to 2: the first three uses each took one core until CORES reached
        // 3, and the fourth left the stack alone.
        assertEquals(2, cores.method_7947());
        assertEquals(3, realm.method_8320(altar).method_11654(StormAltarBlock.CORES));
        assertEquals("message.syrotia.altar_awakening", lastMessage());
        // After SUMMON_DELAY ticks the cores reset to 0 and exactly one Lord is within 20 blocks,
        // with its home two blocks above the altar.
        ticks(StormAltarBlock.SUMMON_DELAY);
        assertEquals(0, realm.method_8320(altar).method_11654(StormAltarBlock.CORES));
        class_238 near = new class_238(altar).method_1014(20);
        List<StormLordEntity> lords = realm.method_8390(StormLordEntity.class, near, e -> true);
        assertEquals(1, lords.size());
        assertEquals(altar.method_10086(2), lords.get(0).getHome());

        use(altar); // a living Lord is near
        assertEquals("message.syrotia.altar_lord_alive", lastMessage());
        assertEquals(2, cores.method_7947());
        // Using the altar with an empty hand only shows the hint.
        hold(class_1799.field_8037);
        use(altar);
        assertEquals("message.syrotia.altar_hint", lastMessage());
        // Removes every entity near the altar except the player, so the summoned Lord does not
        // outlive the test.
        realm.method_8390(class_1297.class, near, e -> e != player).forEach(class_1297::method_31472);
    }

    @Test
    void alwaysOnTurretZapsTheNearestMonsterEveryTwentyTicks() {
        class_2338 turret = new class_2338(X + 100, 64, Z);
        set(world, turret, ModBlocks.STORM_TURRET);
        player.method_5808(X + 100.5, 65, Z + 3.5, 0, 0);
        // The near zombie is 4 blocks east of the turret and the far one 9 blocks west.
        StormZombieEntity near = zombie(X + 104.5, Z + 0.5), far = zombie(X + 91.5, Z + 0.5);
        ticks(40); // off: it never fires
        assertEquals(20.0f, near.method_6032());

        // Using the turret switches it to always-on.
        use(turret);
        assertEquals("message.syrotia.turret_always_on", lastMessage());
        // It fires on the 20th tick after the switch: after 19 ticks health is still 20, and one
        // more tick takes 6.
        ticks(19);
        assertEquals(20.0f, near.method_6032());
        ticks(1);
        assertEquals(14.0f, near.method_6032());
        assertEquals(20.0f, far.method_6032());
        // The zap also sends a lightning arc packet to the player.
        assertTrue(ServerPlayNetworking.sentTo(player).stream().anyMatch(p -> p instanceof LightningArcPayload));
        ticks(20);
        // A second zap 20 ticks later takes the near zombie from 14 to 8, and the far one is never
        // hit.
        assertEquals(8.0f, near.method_6032());
        near.method_31472();
        far.method_31472();
    }

    @Test
    void lightningPowersConductorsInRangeForTenTicksAndTurretsReadTheirPower() {
        // A conductor at y 64 with a turret directly on top of it.
        class_2338 conductor = new class_2338(X + 200, 64, Z), turret = conductor.method_10084();
        set(world, conductor, ModBlocks.STORM_CONDUCTOR);
        set(world, conductor.method_10069(0, 0, 20), ModBlocks.STORM_CONDUCTOR);
        set(world, turret, ModBlocks.STORM_TURRET);

        // A strike 3 blocks from the first conductor powers it. The second conductor, about 20.2
        // blocks from the strike, stays off.
        StormConductorBlock.onLightning(world, new class_243(X + 203, 64, Z));
        assertTrue(world.method_8320(conductor).method_11654(StormConductorBlock.POWERED));
        assertFalse(world.method_8320(conductor.method_10069(0, 0, 20)).method_11654(StormConductorBlock.POWERED));
        assertTrue(world.method_8320(turret).method_11654(StormTurretBlock.POWERED)); // neighbour update
        hold(new class_1799(ModItems.STORM_TURRET)); // one placed beside it starts powered
        // Places a turret against the conductor's east face using the held turret item.
        use(conductor, class_2350.field_11034);
        assertTrue(world.method_8320(conductor.method_10093(class_2350.field_11034)).method_11654(StormTurretBlock.POWERED));

        // A pulse lasts PULSE_TICKS: the conductor is still on after PULSE_TICKS - 1 ticks and off
        // after one more, and the turret above turns off with it.
        ticks(StormConductorBlock.PULSE_TICKS - 1);
        assertTrue(world.method_8320(conductor).method_11654(StormConductorBlock.POWERED));
        ticks(1);
        assertFalse(world.method_8320(conductor).method_11654(StormConductorBlock.POWERED));
        assertFalse(world.method_8320(turret).method_11654(StormTurretBlock.POWERED));
    }

    @Test
    void bouncerLaunchesWithoutFallDamageLampTogglesTrapZaps() {
        class_2338 bouncer = new class_2338(X + 300, 64, Z);
        set(world, bouncer, ModBlocks.STORM_BOUNCER);
        StormZombieEntity zombie = zombie(X + 300.5, Z + 0.5);
        zombie.method_18800(0.3, -1.2, 0.1);
        // Simulates a landing from 20 blocks by calling the fall-damage hook and then the land
        // hook. Health stays 20, and only the y speed is replaced, with the horizontal 0.3 and 0.1
        // kept.
        ModBlocks.STORM_BOUNCER.method_9554(world, world.method_8320(bouncer), bouncer, zombie, 20.0f);
        ModBlocks.STORM_BOUNCER.method_9502(world, zombie);
        assertEquals(20.0f, zombie.method_6032());
        class_243 v = zombie.method_18798();
        assertEquals(List.of(0.3, StormBouncerBlock.LAUNCH_VELOCITY, 0.1), List.of(v.field_1352, v.field_1351, v.field_1350));
        zombie.method_31472();
        player.setSneaking(true);
        player.method_18800(0.0, -1.0, 0.0);
        ModBlocks.STORM_BOUNCER.method_9502(world, player); // sneaking: lands normally
        // A sneaking player lands normally: the vertical speed becomes 0 rather than a launch.
        assertTrue(player.method_18798().field_1351 == 0.0);
        player.setSneaking(false);

        class_2338 lamp = new class_2338(X + 310, 64, Z);
        set(world, lamp, ModBlocks.STORM_LAMP);
        // The lamp starts lit. The first use turns it off (luminance 0) and the second turns it
        // back on to 15.
        use(lamp);
        assertEquals(0, world.method_8320(lamp).luminance());
        use(lamp);
        assertEquals(15, world.method_8320(lamp).luminance());

        class_2338 trap = new class_2338(X + 320, 64, Z);
        set(world, trap, ModBlocks.STORM_TRAP);
        player.method_5808(X + 320.5, 65, Z + 0.5, 0, 0); // walks onto it
        for (int round = 0; round < 2; round++) { // then as an invulnerable (creative) player
            ticks(20);
            assertEquals(14.0f, player.method_6032()); // two zaps of 3, once
            player.method_31549().field_7477 = true;
        }
    }

    @Test
    void jumpRidesUpToTheNearestLiftWithRoomAndASneakPressRidesDown() {
        class_2338 low = new class_2338(X + 400, 64, Z);
        // Lifts at y 64, 72 and 80. The block at y 73 leaves no room above the middle one.
        for (int dy : new int[] {0, 8, 16}) set(world, low.method_10086(dy), ModBlocks.STORM_LIFT);
        set(world, low.method_10086(9), class_2246.field_28892); // no room on the middle lift
        player.method_5808(X + 400.5, 65, Z + 0.5, 0, 0);
        // A jump from the lowest lift skips the blocked middle lift and arrives at y 81, on top of
        // the highest.
        StormTravel.onJump(player);
        server.tick();
        assertEquals(81.0, player.method_23318());
        player.setSneaking(true);
        server.tick();
        // One sneak press from y 81 skips the blocked middle lift again and arrives at y 65, on
        // top of the lowest.
        assertEquals(65.0, player.method_23318());
        server.tick(); // holding sneak is no new press
        assertEquals(65.0, player.method_23318());
        player.setSneaking(false);
    }

    @Test
    void linkedTeleportersCarryPlayersAcrossDimensionsAndReportBrokenOrBlockedLinks() {
        class_2338 pos = new class_2338(X + 500, 64, Z);
        set(world, pos, ModBlocks.STORM_TELEPORTER);
        set(realm, pos, ModBlocks.STORM_TELEPORTER);
        hold(new class_1799(ModItems.STORM_LINK));
        // The player stands 2 blocks east of the overworld pad.
        player.method_5808(X + 502.5, 65, Z + 0.5, 0, 0);
        // The first use selects this pad with the link item, the second clears it and the third
        // selects it again.
        use(pos);
        use(pos); // the same one again clears it
        assertEquals("message.syrotia.link_cleared", lastMessage());
        use(pos);
        player.method_14251(realm, X + 502.5, 65, Z + 0.5, 0, 0);
        // Using the realm pad at the same position completes the link, and each pad stores the
        // other as its partner.
        use(pos);
        assertEquals("message.syrotia.link_done", lastMessage());
        StormTeleporterBlockEntity here = (StormTeleporterBlockEntity) world.method_8321(pos);
        StormTeleporterBlockEntity there = (StormTeleporterBlockEntity) realm.method_8321(pos);
        assertEquals(class_4208.method_19443(ModDimensions.STORM_REALM, pos), here.getPartner());
        assertEquals(class_4208.method_19443(world.method_27983(), pos), there.getPartner());

        StormTeleporterBlockEntity loaded = new StormTeleporterBlockEntity(pos, world.method_8320(pos));
        // A save and load round trip through the world's registries keeps the partner.
        loaded.load(here.save(world.method_30349()), world.method_30349()); // the link is saved
        assertEquals(here.getPartner(), loaded.getPartner());

        hold(class_1799.field_8037); // empty-hand use in the realm: to the overworld pad
        use(pos);
        assertSame(world, player.method_37908());
        // The player arrives centred on the overworld pad, one block above it, with a status
        // effect applied.
        assertEquals(X + 500.5, player.method_23317());
        assertEquals(65.0, player.method_23318());
        assertTrue(player.method_6059(class_1294.field_5907));
        ticks(StormTravel.ARRIVAL_GRACE + 5); // standing on the arrival pad: no bounce back
        assertSame(world, player.method_37908());
        // Stepping off the pad and back on it (one tick each) sends the player to the realm again.
        player.method_5808(X + 503.5, 65, Z + 0.5, 0, 0); // step off, then on again
        server.tick();
        player.method_5808(X + 500.5, 65, Z + 0.5, 0, 0);
        server.tick();
        assertSame(realm, player.method_37908());

        set(world, pos.method_10084(), class_2246.field_28892);
        ticks(StormTravel.ARRIVAL_GRACE);
        use(pos);
        assertEquals("message.syrotia.teleporter_blocked", lastMessage());
        set(world, pos, class_2246.field_10124);
        // With the overworld pad removed, use reports the link as broken and clears the realm
        // pad's partner. The next use reports it as unlinked, and the player stays in the realm.
        use(pos);
        assertEquals("message.syrotia.teleporter_broken", lastMessage());
        assertNull(there.getPartner());
        use(pos);
        assertEquals("message.syrotia.teleporter_unlinked", lastMessage());
        assertSame(realm, player.method_37908());
    }
}
