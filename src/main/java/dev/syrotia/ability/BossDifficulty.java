package dev.syrotia.ability;

import dev.syrotia.ModConfig;
import dev.syrotia.SyroTia;
import dev.syrotia.entity.StormGuardianEntity;
import dev.syrotia.entity.ThunderGolemEntity;
import dev.syrotia.entity.boss.StormLordEntity;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1322;
import net.minecraft.class_1324;
import net.minecraft.class_2960;
import net.minecraft.class_5134;

import org.jetbrains.annotations.Nullable;

/**
 * Boss-fight scaling. The configured boss multiplier scales the max HP of the boss entities
 * through an identifiable attribute modifier, so re-applying it with a changed value never
 * double-stacks.
 */
public final class BossDifficulty {
    /** Identifier of the config-driven max-health modifier. */
    public static final class_2960 MODIFIER_ID = SyroTia.id("boss_difficulty");

    private BossDifficulty() {}

    /** True for the entities the boss multiplier applies to. */
    public static boolean isBoss(@Nullable class_1297 entity) {
        return entity instanceof StormLordEntity
                || entity instanceof ThunderGolemEntity
                || entity instanceof StormGuardianEntity;
    }

    /** Syncs the boss's max-health modifier to the current config value (no-op when unchanged). */
    public static void apply(class_1297 entity) {
        if (!(isBoss(entity) && entity instanceof class_1309 living)) return;
        class_1324 max = living.method_5996(class_5134.field_23716);
        if (max == null) return;

        double mult = ModConfig.bossMultiplier();
        class_1322 current = max.method_6199(MODIFIER_ID);
        // The modifier stores mult − 1: a multiplier of 1.5 stores 0.5. A multiplier of 1.0 keeps
        // no modifier at all.
        double wanted = mult - 1.0;
        // Exits when the stored value already matches, so applying this repeatedly never rewrites
        // health.
        if ((current != null && current.comp_2449() == wanted) || (current == null && wanted == 0.0)) return;

        // Keep the health fraction across the max-health change.
        float ratio = living.method_6032() / living.method_6063();
        max.method_6200(MODIFIER_ID);
        if (wanted != 0.0) {
            max.method_26837(new class_1322(MODIFIER_ID, wanted, class_1322.class_1323.field_6331));
        }
        // Floored at 1 so a resync never leaves the boss at zero. For example, 10/20 with a
        // doubled maximum becomes 20/40.
        living.method_6033(Math.max(1.0f, ratio * living.method_6063()));
    }
}
