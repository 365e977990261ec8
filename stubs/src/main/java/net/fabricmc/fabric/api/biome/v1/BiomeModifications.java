/* Stand-in for Fabric API (not the real thing): written from the mod's callers. */
package net.fabricmc.fabric.api.biome.v1;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.class_1299;
import net.minecraft.class_1311;

/** Changes made to biomes when they load. */
public final class BiomeModifications {
    private static final List<Spawn> SPAWNS = new ArrayList<>();

    private BiomeModifications() {}

    /**
     * Adds a natural spawn of {@code type} to the spawn group {@code group} of the selected biomes.
     *
     * @param weight   chance relative to the other entries of that group
     * @param minGroup smallest group spawned at once
     * @param maxGroup largest group spawned at once
     */
    public static void addSpawn(Predicate<BiomeSelectionContext> selector, class_1311 group,
            class_1299<?> type, int weight, int minGroup, int maxGroup) {
        SPAWNS.add(new Spawn(selector, group, type, weight, minGroup, maxGroup));
    }

    private record Spawn(Predicate<BiomeSelectionContext> selector, class_1311 group, class_1299<?> type,
            int weight, int minGroup, int maxGroup) {
    }
}
