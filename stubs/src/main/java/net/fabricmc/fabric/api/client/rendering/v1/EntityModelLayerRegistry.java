/* Stand-in for Fabric API (not the real thing): written from the mod's callers. */
package net.fabricmc.fabric.api.client.rendering.v1;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.class_5601;
import net.minecraft.class_5607;

/** The model data factory of each modded entity model layer. */
public final class EntityModelLayerRegistry {
    private static final Map<class_5601, TexturedModelDataProvider> PROVIDERS = new LinkedHashMap<>();

    private EntityModelLayerRegistry() {}

    /** Sets the factory of the layer's model data; a later call replaces it. */
    public static void registerModelLayer(class_5601 layer, TexturedModelDataProvider provider) {
        PROVIDERS.put(layer, provider);
    }

    /**
     * Stand-in only: every registered layer with its factory, in registration order (what the
     * game's model loader reads when it builds the layers' parts).
     */
    public static Map<class_5601, TexturedModelDataProvider> providers() {
        return Collections.unmodifiableMap(PROVIDERS);
    }

    /** Makes the model data of one layer. */
    @FunctionalInterface
    public interface TexturedModelDataProvider {
        class_5607 createModelData();
    }
}
