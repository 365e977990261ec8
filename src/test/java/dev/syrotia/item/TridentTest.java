/*
 * Checks the storm trident with the HammerStaffBase helpers. Used while sneaking, it casts chain
 * lightning from the nearest visible zombie, hops to zombies near the last link, and costs
 * durability only when something is hit. When too damaged it refuses. A charged release throws it.
 * The thrown trident hits its target once, chains from that target, is removed and leaves the main
 * hand with THROW_DURABILITY_COST damage. Each scenario runs at its own z (0, 300, 600, 900) so
 * they don't reach each other.
 */
package dev.syrotia.item;

import static dev.syrotia.TestServer.ticks;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.syrotia.ability.ChainLightning;
import dev.syrotia.entity.ThrownStormTridentEntity;
import dev.syrotia.registry.ModEntities;
import dev.syrotia.registry.ModItems;

import net.minecraft.class_1304;
import net.minecraft.class_1642;
import net.minecraft.class_1799;

import org.junit.jupiter.api.Test;

class TridentTest extends HammerStaffBase {
    TridentTest() {
        super(8600.5);
    }

    @Test
    void chainLightningJumpsFromTheNearestVisibleTargetAndCostsNothingWithoutOne() {
        class_1799 trident = hold(ModItems.STORM_TRIDENT, 0.5, 0);
        player.setSneaking(true);
        // This zombie is the nearest one, but the stone at z -2 blocks the view to it.
        class_1642 hidden = zombie(0, -3.5);
        stone(101, -2);
        // Consecutive links are 4 apart on x and 2 on z, so about 4.47 blocks apart. The last
        // zombie is 8 blocks from the final link.
        class_1642[] chain = {zombie(0, 5.5), zombie(4, 7.5), zombie(8, 9.5)};
        class_1642 outOfReach = zombie(16, 9.5);
        use();
        for (class_1642 hit : chain) assertEquals(20.0F - ChainLightning.DAMAGE, hit.method_6032());
        assertEquals(20.0F, hidden.method_6032(), "behind a block");
        assertEquals(20.0F, outOfReach.method_6032(), "more than 6 blocks from the last link");
        assertEquals(StormTridentItem.CHAIN_DURABILITY_COST, trident.method_7919());

        // A fresh trident at z 300 has no zombie in reach, so the use is refused at no cost.
        trident = hold(ModItems.STORM_TRIDENT, 300.5, 0);
        use();
        assertEquals("message.syrotia.chain_no_target", lastMessage());
        assertEquals(0, trident.method_7919());
        // Damage is brought to one below DURABILITY, so even with a zombie in reach the chain is
        // refused.
        trident.method_7970(StormTridentItem.DURABILITY - 1, player, class_1304.field_6173);
        zombie(0, 303.5);
        use();
        assertEquals("message.syrotia.too_damaged", lastMessage());
    }

    /**
     * Starts using the held item, holds it for the given ticks, then releases, as a charged throw
     * needs.
     */
    private void charge(int ticks) {
        use();
        ticks(ticks);
        player.releaseUse();
    }

    @Test
    void thrownTridentHitsOnceChainsFromTheTargetReturnsAndAtMostThreeFly() {
        hold(ModItems.STORM_TRIDENT, 600.5, 0);
        class_1642 target = zombie(0, 608.5);
        class_1642 chained = zombie(3, 608.5);
        // One tick short of MIN_CHARGE_TICKS throws nothing.
        charge(StormTridentItem.MIN_CHARGE_TICKS - 1);
        assertTrue(world.method_18198(ModEntities.THROWN_STORM_TRIDENT, e -> true).isEmpty(), "too short a charge");
        charge(StormTridentItem.MIN_CHARGE_TICKS);
        assertTrue(player.method_6047().method_7960());
        ThrownStormTridentEntity thrown = world.method_18198(ModEntities.THROWN_STORM_TRIDENT, e -> true).get(0);
        // Five ticks are enough for the trident to cover the 8 blocks to the target.
        ticks(5);
        assertEquals(20.0F - ThrownStormTridentEntity.DAMAGE, target.method_6032());
        assertEquals(20.0F - ChainLightning.DAMAGE, chained.method_6032());
        // After 20 more ticks the entity is gone. The target's health is unchanged, and the
        // damaged trident is back in the main hand.
        ticks(20);
        assertTrue(thrown.method_31481());
        assertEquals(20.0F - ThrownStormTridentEntity.DAMAGE, target.method_6032(), "one hit only");
        assertEquals(StormTridentItem.THROW_DURABILITY_COST, player.method_6047().method_7919());

        // Each pass holds a fresh trident and throws it, so the following use finds MAX_THROWN
        // already flying.
        for (int i = 0; i < StormTridentItem.MAX_THROWN; i++) {
            hold(ModItems.STORM_TRIDENT, 900.5, 0);
            charge(StormTridentItem.MIN_CHARGE_TICKS);
        }
        hold(ModItems.STORM_TRIDENT, 900.5, 0);
        use();
        assertEquals("message.syrotia.throw_limit", lastMessage());
        assertFalse(player.method_6115());
    }
}
