/* Stand-in for Fabric API (not the real thing): written from the mod's callers. */
package net.fabricmc.fabric.api.networking.v1;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import net.minecraft.class_1297;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

/** Finds the players to send something to. */
public final class PlayerLookup {
    private PlayerLookup() {}

    /**
     * The players whose clients track (see) the entity: the stand-in has no view distance, so every
     * other player in the entity's world.
     */
    public static Collection<class_3222> tracking(class_1297 entity) {
        List<class_3222> found = new ArrayList<>();
        if (entity.method_37908() instanceof class_3218 world) {
            for (class_3222 player : world.method_18456()) if (player != entity) found.add(player);
        }
        return found;
    }

    /** The world's players within {@code radius} of {@code pos}. */
    public static Collection<class_3222> around(class_3218 world, class_243 pos, double radius) {
        List<class_3222> found = new ArrayList<>();
        for (class_3222 player : world.method_18456()) {
            if (player.method_19538().method_1025(pos) <= radius * radius) found.add(player);
        }
        return found;
    }
}
