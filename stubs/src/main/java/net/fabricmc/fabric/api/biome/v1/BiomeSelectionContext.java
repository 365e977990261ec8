/* Stand-in for Fabric API (not the real thing): written from the mod's callers. */
package net.fabricmc.fabric.api.biome.v1;

import net.minecraft.class_1959;
import net.minecraft.class_5321;

/** The biome a biome selector is asked about. */
public interface BiomeSelectionContext {
    class_5321<class_1959> getBiomeKey();

    /** Whether the biome can generate in the overworld. */
    boolean isInOverworld();
}
