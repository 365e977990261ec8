/* Stand-in for Fabric API (not the real thing): written from the mod's callers. */
package net.fabricmc.fabric.api.object.builder.v1.world.poi;

import java.util.List;

import net.minecraft.class_2248;
import net.minecraft.class_2960;
import net.minecraft.class_4158;

/** Registers point of interest types: blocks whose positions a world keeps track of (counts and distances are not used here). */
public final class PointOfInterestHelper {
    private PointOfInterestHelper() {}

    /**
     * @param ticketCount    how many entities may claim one such point at once
     * @param searchDistance how far, in blocks, entities look for such points
     * @param blocks         the blocks (every state of them) that are such points
     */
    public static void register(class_2960 id, int ticketCount, int searchDistance, class_2248... blocks) {
        class_4158.register(id, List.of(blocks));
    }
}
