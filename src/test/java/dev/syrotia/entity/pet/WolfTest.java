/*
 * Tests StormWolfEntity hatched from its egg near x 21000.5, with a joined player at z -3. It
 * covers taming with STORM_SHARD, its chance and its 40 maximum, a bite that chains a spark to the
 * nearest target in view, and refused damage and breeding. Every hatched wolf and spawned zombie
 * goes into spawned, which cleanUp removes. cleanUp also clears the one block the bite test
 * places, then ticks once.
 */
package dev.syrotia.entity.pet;

import static org.junit.jupiter.api.Assertions.*;

import dev.syrotia.TestServer;
import dev.syrotia.registry.ModDamageTypes;
import dev.syrotia.registry.ModEntities;
import dev.syrotia.registry.ModItems;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1493;
import net.minecraft.class_1642;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class WolfTest {
    /**
     * The .5 places entities in the middle of their blocks.
     */
    private static final double X = 21000.5;
    private final MinecraftServer server = TestServer.get();
    private final class_3218 world = server.method_30002();
    private final List<class_1297> spawned = new ArrayList<>();
    private class_3222 player;

    @BeforeEach
    void join() {
        player = server.join();
        player.method_5808(X, 64, -3, 0, 0);
    }

    @AfterEach
    void cleanUp() {
        spawned.forEach(class_1297::method_31472);
        server.leave(player);
        // Clears the block the bite test places at (X + 1, 65, 1). The other tests never set it,
        // so there it changes nothing.
        world.method_8652(new class_2338((int) X + 1, 65, 1), class_2246.field_10124.method_9564(), 3);
        server.tick();
    }

    private <T extends class_1297> T spawn(class_1299<T> type, double x, double z) {
        T e = type.method_5883(world);
        e.method_5808(x, 64, z, 0, 0);
        world.method_8649(e);
        spawned.add(e);
        return e;
    }

    private StormWolfEntity wolf(double x, double z) {
        StormWolfEntity wolf = TestServer.hatch(player, ModItems.STORM_WOLF_SPAWN_EGG, ModEntities.STORM_WOLF, x, 64, z);
        spawned.add(wolf);
        return wolf;
    }

    private class_1269 use(StormWolfEntity wolf, class_1799 stack) {
        player.method_6122(class_1268.field_5808, stack);
        return wolf.method_5992(player, class_1268.field_5808);
    }

    @Test
    void shardTamesAtAChanceToFortyHealthBonesRefusedTamedShardHeals() {
        StormWolfEntity wolf = wolf(X, 0);
        class_1799 bones = new class_1799(class_1802.field_8606, 5);
        // Bones return field_5811, leave the wolf untamed and keep all 5.
        assertEquals(class_1269.field_5811, use(wolf, bones));
        assertFalse(wolf.method_6181());
        assertEquals(5, bones.method_7947());

        class_1799 shards = new class_1799(ModItems.STORM_SHARD, 64);
        int tries = 0;
        // Taming is by chance, so it tries up to 64 times and each try must return field_5812.
        // tries counts them, so 64 - tries shards remain.
        while (!wolf.method_6181() && tries < 64) {
            assertEquals(class_1269.field_5812, use(wolf, shards));
            tries++;
        }
        assertTrue(wolf.method_6181());
        assertEquals(64 - tries, shards.method_7947());
        assertSame(player, wolf.method_35057());
        // Once tamed, the wolf reads 40 on both method_6063 and method_6032.
        assertEquals(40.0f, wolf.method_6063());
        assertEquals(40.0f, wolf.method_6032());

        // At 20, one shard heals 8 to reach 28 and uses one more shard.
        wolf.method_6033(20.0f);
        assertEquals(class_1269.field_5812, use(wolf, shards));
        assertEquals(28.0f, wolf.method_6032());
        assertEquals(63 - tries, shards.method_7947());
    }

    @Test
    void biteChainsSparkToNearestVisibleTargetWithinSixBlocks() {
        // The bite target is 2 blocks from the wolf. hidden is 2 beyond it and seen is 4 beyond
        // it, on the other side. The block at (X + 1, 65, 1) lies between bitten and hidden. far
        // is sqrt(4.5² + 4²) = sqrt(36.25), about 6.02, from bitten.
        StormWolfEntity wolf = wolf(X - 1, 0.5);
        wolf.tameBy(player);
        class_1642 bitten = spawn(class_1299.field_6051, X + 1, 0.5);
        class_1642 hidden = spawn(class_1299.field_6051, X + 1, 2.5); // nearest, behind a block
        class_1642 seen = spawn(class_1299.field_6051, X + 1, -3.5);
        class_1642 far = spawn(class_1299.field_6051, X + 5.5, 4.5); // 6.02 away, inside the search box
        world.method_8652(new class_2338((int) X + 1, 65, 1), class_2246.field_28892.method_9564(), 3);

        // The bite deals 5 (20 to 15), and the spark deals 4 to seen. hidden is closer but not in
        // view, so it takes nothing.
        assertTrue(wolf.method_6121(bitten));
        assertEquals(15.0f, bitten.method_6032());
        assertEquals(16.0f, seen.method_6032());
        assertEquals(20.0f, hidden.method_6032());

        // With seen gone and 10 ticks passed, the second bite has no target in view within 6, so
        // only bitten drops, to 10.
        seen.method_31472();
        for (int i = 0; i < 10; i++) server.tick();
        assertTrue(wolf.method_6121(bitten));
        assertEquals(10.0f, bitten.method_6032());
        assertEquals(20.0f, hidden.method_6032());
        assertEquals(20.0f, far.method_6032());
    }

    @Test
    void ignoresLightningAndFallsAndBreedsOnlyWithStormWolves() {
        StormWolfEntity wolf = wolf(X, 6);
        wolf.tameBy(player);
        // method_48809 damage, a STORM_SPARK and a 30-block fall are all refused, and the wolf
        // keeps 40.
        assertFalse(wolf.method_5643(world.method_48963().method_48809(), 10.0f));
        assertFalse(wolf.method_5643(ModDamageTypes.source(world, ModDamageTypes.STORM_SPARK, player), 4.0f));
        assertFalse(wolf.method_5747(30.0f, 1.0f, world.method_48963().method_48827()));
        assertEquals(40.0f, wolf.method_6032());

        StormWolfEntity mate = wolf(X, 8);
        // It can mate with another StormWolfEntity but not with a plain class_1493. The pup comes
        // out already tamed to the same owner with a 40 maximum.
        assertTrue(wolf.method_6474(mate));
        assertFalse(wolf.method_6474(new class_1493(null, world)));
        StormWolfEntity pup = (StormWolfEntity) wolf.method_6717(world, mate);
        assertTrue(pup.method_6181());
        assertEquals(player.method_5667(), pup.method_6139());
        assertEquals(40.0f, pup.method_6063());
    }
}
