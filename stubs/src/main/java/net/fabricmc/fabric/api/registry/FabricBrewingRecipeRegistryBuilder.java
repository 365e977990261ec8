/* Stand-in for Fabric API (not the real thing): written from the mod's callers. */
package net.fabricmc.fabric.api.registry;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_1845;

/** Adds brewing recipes when the brewing recipe registry is built. */
public interface FabricBrewingRecipeRegistryBuilder {
    /** Runs with the builder of the brewing recipe registry each time it is built. */
    Event<BuildCallback> BUILD = new Event<>(listeners -> builder -> {
        for (BuildCallback listener : listeners) listener.build(builder);
    });

    @FunctionalInterface
    interface BuildCallback {
        void build(class_1845.class_9665 builder);
    }
}
