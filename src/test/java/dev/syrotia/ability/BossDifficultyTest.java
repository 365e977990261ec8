/*
 * Checks that BossDifficulty scales storm mobs' max health by the configured difficulty as they
 * are summoned or spawned. It also checks that re-applying under another setting keeps the mob's
 * health fraction and that a second application changes nothing. It then checks which mobs count
 * as bosses and the configured damage multiplier. Finally it resets the difficulty and discards
 * the mobs.
 */
package dev.syrotia.ability;

import static org.junit.jupiter.api.Assertions.*;

import dev.syrotia.ModConfig;
import dev.syrotia.TestServer;
import dev.syrotia.block.StormAltarBlock;
import dev.syrotia.entity.boss.StormLordEntity;
import dev.syrotia.registry.ModEntities;

import net.minecraft.class_1309;
import net.minecraft.class_2338;
import net.minecraft.class_3218;

import org.junit.jupiter.api.Test;

class BossDifficultyTest {
    private final class_3218 world = TestServer.get().method_30002();

    private class_1309 spawn(class_1309 entity) {
        entity.method_5808(16000, 64, 0, 0, 0);
        world.method_8649(entity);
        return entity;
    }

    @Test
    void bossesLoadWithScaledMaxHealthKeepingTheirFraction() {
        // HARD multiplies by 1.5. The golem's 200 becomes 300, and at full health the lord and
        // guardian read 525 and 180, i.e. 350 and 120 before scaling.
        ModConfig.get().bossDifficulty = ModConfig.BossDifficulty.HARD;
        StormLordEntity lord = StormAltarBlock.summon(world, new class_2338(16000, 64, 0));
        class_1309 golem = spawn(ModEntities.THUNDER_GOLEM.method_5883(world));
        class_1309 guardian = spawn(ModEntities.STORM_GUARDIAN.method_5883(world));
        class_1309 spirit = spawn(ModEntities.STORM_SPIRIT.method_5883(world));
        assertEquals(525.0f, lord.method_6032());
        assertEquals(300.0f, golem.method_6063());
        assertEquals(180.0f, guardian.method_6032());
        assertEquals(14.0f, spirit.method_6063());
        // Reloaded at half health under another setting: the fraction is kept; applying again changes nothing.
        golem.method_6033(150.0f);
        ModConfig.get().bossDifficulty = ModConfig.BossDifficulty.EASY;
        BossDifficulty.apply(golem);
        BossDifficulty.apply(golem);
        assertEquals(150.0f, golem.method_6063());
        assertEquals(75.0f, golem.method_6032());
        // The damage multiplier LivingEntityMixin applies to hits by bosses.
        assertTrue(BossDifficulty.isBoss(lord) && BossDifficulty.isBoss(guardian) && !BossDifficulty.isBoss(spirit));
        assertEquals(0.75, ModConfig.bossMultiplier());
        // The difficulty sits in the shared config, so it is put back to NORMAL for the tests that
        // follow.
        ModConfig.get().bossDifficulty = ModConfig.BossDifficulty.NORMAL;
        for (class_1309 e : new class_1309[] {lord, golem, guardian, spirit}) e.method_31472();
    }
}
