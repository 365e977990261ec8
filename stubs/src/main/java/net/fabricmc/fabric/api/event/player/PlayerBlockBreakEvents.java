/* Stand-in for Fabric API (not the real thing): written from the mod's callers. */
package net.fabricmc.fabric.api.event.player;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2680;

/** Block break events. */
public final class PlayerBlockBreakEvents {
    /** Runs after a player broke a block; {@code blockEntity} is the one it had, or null. */
    public static final Event<After> AFTER = new Event<>(listeners -> (world, player, pos, state, blockEntity) -> {
        for (After listener : listeners) listener.afterBlockBreak(world, player, pos, state, blockEntity);
    });

    private PlayerBlockBreakEvents() {}

    @FunctionalInterface
    public interface After {
        void afterBlockBreak(class_1937 world, class_1657 player, class_2338 pos, class_2680 state,
                class_2586 blockEntity);
    }
}
