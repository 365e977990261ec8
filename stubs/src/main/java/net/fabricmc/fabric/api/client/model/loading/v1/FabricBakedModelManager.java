/* Stand-in for Fabric API (not the real thing): written from the mod's callers. */
package net.fabricmc.fabric.api.client.model.loading.v1;

import net.minecraft.class_1087;
import net.minecraft.class_2960;

/** Looks up loaded models by id, including the extra ones added by model loading plugins. */
public interface FabricBakedModelManager {
    /** The model with this id, or null when it was not loaded. */
    class_1087 getModel(class_2960 id);
}
