/* Stand-in for Fabric API (not the real thing): written from the mod's callers. */
package net.fabricmc.fabric.api.biome.v1;

import java.util.Set;
import java.util.function.Predicate;

import net.minecraft.class_1959;
import net.minecraft.class_5321;

/** Ready-made biome selectors. */
public final class BiomeSelectors {
    private BiomeSelectors() {}

    /** Biomes that generate in the overworld. */
    public static Predicate<BiomeSelectionContext> foundInOverworld() {
        return BiomeSelectionContext::isInOverworld;
    }

    /** Every biome except those with these keys. */
    @SafeVarargs
    public static Predicate<BiomeSelectionContext> excludeByKey(class_5321<class_1959>... keys) {
        Set<class_5321<class_1959>> excluded = Set.of(keys);
        return context -> !excluded.contains(context.getBiomeKey());
    }
}
