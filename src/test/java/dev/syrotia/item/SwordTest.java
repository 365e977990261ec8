/*
 * Checks the storm sword's energy wave with the helpers from HammerStaffBase. A wave fired along
 * +z damages each zombie it passes, pushes them along, and is removed at the face of a stone
 * block, sparing the zombie behind it. Used repeatedly, it keeps at most MAX_WAVES waves alive and
 * charges durability only for waves actually fired. A wave fired upward is removed after
 * MAX_DISTANCE.
 */
package dev.syrotia.item;

import static dev.syrotia.TestServer.ticks;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.syrotia.entity.EnergyWaveEntity;
import dev.syrotia.registry.ModEntities;
import dev.syrotia.registry.ModItems;

import net.minecraft.class_1642;
import net.minecraft.class_1799;

import org.junit.jupiter.api.Test;

class SwordTest extends HammerStaffBase {
    SwordTest() {
        super(8900.5);
    }

    @Test
    void energyWavePassesThroughTargetsStopsAtBlocksAndAtMostFourAreFresh() {
        class_1799 sword = hold(ModItems.STORM_SWORD, 0.5, 0);
        stone(101, 12);
        // Two zombies stand before the stone at z 12 and one stands behind it.
        class_1642[] zombies = {zombie(0, 5.5), zombie(0, 8.5), zombie(0, 14.5)};
        use();
        EnergyWaveEntity wave = world.method_18198(ModEntities.ENERGY_WAVE, e -> true).get(0);
        ticks(10);
        assertEquals(20.0F - EnergyWaveEntity.DAMAGE, zombies[0].method_6032());
        assertEquals(20.0F - EnergyWaveEntity.DAMAGE, zombies[1].method_6032());
        assertTrue(zombies[1].method_18798().field_1350 > 0, "knocked along the wave");
        assertEquals(20.0F, zombies[2].method_6032(), "behind the wall");
        assertTrue(wave.method_31481());
        assertEquals(12.0, wave.method_23321(), 1e-9, "stopped at the wall's face");

        // Pitch -90 points the player straight up, so later waves meet nothing and only their
        // height changes.
        player.method_5808(8900.5, 100, 0.5, 0, -90);
        // This makes MAX_WAVES + 1 uses, and the last one is refused. Adding the first wave gives
        // 1 + MAX_WAVES charged uses, so a refused use costs no durability.
        for (int i = 0; i <= StormSwordItem.MAX_WAVES; i++) use();
        assertEquals(StormSwordItem.MAX_WAVES, StormSwordItem.countWaves(world, player));
        assertEquals((1 + StormSwordItem.MAX_WAVES) * StormSwordItem.WAVE_COST, sword.method_7919());
        EnergyWaveEntity up = world.method_18198(ModEntities.ENERGY_WAVE, e -> !e.method_31481()).get(0);
        double startY = up.method_23318();
        ticks(20);
        double travelled = up.method_23318() - startY;
        // The wave moves SPEED per tick, so it stops within one step past MAX_DISTANCE.
        assertTrue(up.method_31481() && travelled >= EnergyWaveEntity.MAX_DISTANCE
                && travelled < EnergyWaveEntity.MAX_DISTANCE + EnergyWaveEntity.SPEED, "travelled " + travelled);
    }
}
