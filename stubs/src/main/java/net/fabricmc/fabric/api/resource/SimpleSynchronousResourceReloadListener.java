/* Stand-in for Fabric API (not the real thing): written from the mod's callers. */
package net.fabricmc.fabric.api.resource;

import net.minecraft.class_2960;
import net.minecraft.class_3300;

/** A resource reload listener that does all its work at once on the reloading thread. */
public interface SimpleSynchronousResourceReloadListener {
    /** The listener's id, unique among reload listeners. */
    class_2960 getFabricId();

    /** Called on every resource reload with the reloaded resources. */
    void method_14491(class_3300 manager);
}
