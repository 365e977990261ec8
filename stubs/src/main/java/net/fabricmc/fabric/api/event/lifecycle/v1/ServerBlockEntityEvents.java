/* Stand-in for Fabric API (not the real thing): written from the mod's callers. */
package net.fabricmc.fabric.api.event.lifecycle.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_2586;
import net.minecraft.class_3218;

/** Block entity load/unload events of server worlds. */
public final class ServerBlockEntityEvents {
    public static final Event<Load> BLOCK_ENTITY_LOAD = new Event<>(listeners -> (blockEntity, world) -> {
        for (Load listener : listeners) listener.onLoad(blockEntity, world);
    });
    public static final Event<Unload> BLOCK_ENTITY_UNLOAD = new Event<>(listeners -> (blockEntity, world) -> {
        for (Unload listener : listeners) listener.onUnload(blockEntity, world);
    });

    private ServerBlockEntityEvents() {}

    @FunctionalInterface
    public interface Load {
        void onLoad(class_2586 blockEntity, class_3218 world);
    }

    @FunctionalInterface
    public interface Unload {
        void onUnload(class_2586 blockEntity, class_3218 world);
    }
}
