/*
 * Checks storm bow and storm crossbow shots and the burst their arrows make on impact. A helper
 * holds use for a given number of ticks, releases, and returns the arrow found next to the player,
 * so the charge time decides whether a shot flies and how. Three arrows are shot, a full and a
 * weak draw and then a crossbow bolt, from x -10000 facing away from the mobs. Three storm zombies
 * are then placed 0, 3 and 4.5 blocks along x, and the impact handler is called directly with the
 * first zombie's center to check area damage, once-only bursts and untagged arrows.
 */
package dev.syrotia.item;

import static org.junit.jupiter.api.Assertions.*;

import dev.syrotia.TestServer;
import dev.syrotia.entity.StormZombieEntity;
import dev.syrotia.registry.ModEntities;
import dev.syrotia.registry.ModItems;

import java.util.List;

import net.minecraft.*;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.Test;

class BowTest {
    private final MinecraftServer server = TestServer.get();
    private final class_3218 world = server.method_30002();

    /** The player uses the weapon in its main hand for {@code ticks} and lets go; the arrow in flight, if one left. */
    private class_1665 use(class_3222 player, int ticks) {
        player.method_6047().method_7909().method_7836(world, player, class_1268.field_5808);
        TestServer.ticks(ticks);
        player.releaseUse();
        // The search box is the player's box grown by one block, so only an arrow just released is
        // found; while the crossbow is only being loaded no arrow appears and null is returned,
        // and if several overlap, the first found is returned.
        List<class_1665> near = world.method_8390(class_1665.class, player.method_5829().method_1014(1), e -> true);
        return near.isEmpty() ? null : near.get(0);
    }

    @Test
    void stormArrowsAreTaggedAndBurstOnceWhereTheyStop() {
        class_3222 player = server.join();
        player.method_5808(-10000, 64, 0, 180, 0); // faces -z, away from the mobs
        player.method_31548().field_7547.set(1, new class_1799(class_1802.ARROW, 3));
        player.method_6122(class_1268.field_5808, new class_1799(ModItems.STORM_BOW));
        class_1665 full = use(player, 20);
        class_1665 weak = use(player, 10);
        // Two bow shots leave two points of damage on the bow.
        assertEquals(2, player.method_6047().method_7919());
        class_1799 crossbow = new class_1799(ModItems.STORM_CROSSBOW);
        player.method_6122(class_1268.field_5808, crossbow);
        // Neither charging hold releases an arrow; after both the crossbow is loaded, and a
        // zero-tick use then fires the bolt.
        assertNull(use(player, 24));
        assertNull(use(player, 25));
        assertTrue(class_1764.method_7781(crossbow), "loaded");
        class_1665 bolt = use(player, 0);
        assertFalse(class_1764.method_7781(crossbow));
        assertTrue(player.method_31548().field_7547.get(1).method_7960(), "three arrows shot");
        assertTrue(StormBowItem.isStormArrow(full) && StormBowItem.isStormArrow(weak) && StormBowItem.isStormArrow(bolt));
        // Only the full draw gets FULL_CHARGE_PIERCE; the weak shot and the bolt have none, so
        // their sum is 0.
        assertEquals(StormBowItem.FULL_CHARGE_PIERCE, full.method_7447());
        assertEquals(0, weak.method_7447() + bolt.method_7447());

        StormZombieEntity[] z = new StormZombieEntity[3];
        // With the burst centered on the first zombie, the one 3 blocks away is inside its reach
        // and the one 4.5 blocks away is outside.
        double[] dx = {0, 3, 4.5};
        for (int i = 0; i < 3; i++) {
            z[i] = ModEntities.STORM_ZOMBIE.method_5883(world);
            z[i].method_5808(-10000 + dx[i], 64, 10, 0, 0);
            world.method_8649(z[i]);
        }
        // the entity-hit hook hands over the struck mob's center
        class_243 center = z[0].method_5829().method_1005();
        // The returned count is the number of mobs the burst struck: the two nearer zombies each
        // lose AREA_DAMAGE from 20 health, while the third keeps 20.
        assertEquals(2, StormBowItem.onImpact(full, center));
        assertEquals(20 - StormBowItem.AREA_DAMAGE, z[0].method_6032());
        assertEquals(20 - StormBowItem.AREA_DAMAGE, z[1].method_6032());
        assertEquals(20, z[2].method_6032());
        assertEquals(0, StormBowItem.onImpact(full, center)); // once per arrow
        // Removing ARROW_TAG turns the weak arrow into a plain arrow, so the burst depends on that
        // tag alone.
        weak.method_5752().remove(StormBowItem.ARROW_TAG);
        assertEquals(0, StormBowItem.onImpact(weak, center)); // plain arrows never burst
        // The bolt still bursts for two, so the once-per-arrow mark is kept on each arrow
        // separately.
        assertEquals(2, StormBowItem.onImpact(bolt, center));
        for (StormZombieEntity e : z) e.method_31472();
        for (class_1665 arrow : new class_1665[] {full, weak, bolt}) arrow.method_31472();
        server.leave(player);
    }
}
