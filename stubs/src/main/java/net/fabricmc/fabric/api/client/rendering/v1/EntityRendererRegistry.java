/* Stand-in for Fabric API (not the real thing): written from the mod's callers. */
package net.fabricmc.fabric.api.client.rendering.v1;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_5617;

/** The renderer factory of each modded entity type. */
public final class EntityRendererRegistry {
    private static final Map<class_1299<?>, class_5617<?>> FACTORIES = new LinkedHashMap<>();

    private EntityRendererRegistry() {}

    /** Sets the factory that makes the renderer of the type; a later call replaces it. */
    public static <E extends class_1297> void register(class_1299<? extends E> type, class_5617<E> factory) {
        FACTORIES.put(type, factory);
    }

    /**
     * Stand-in only: every registered type with its factory, in registration order (what the
     * game's renderer dispatcher reads when it makes the renderers).
     */
    public static Map<class_1299<?>, class_5617<?>> factories() {
        return Collections.unmodifiableMap(FACTORIES);
    }
}
