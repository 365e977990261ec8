/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

import java.util.Map;

import net.fabricmc.fabric.api.client.model.loading.v1.FabricBakedModelManager;

/** Holds the loaded models by id, and the model drawn in place of a missing one. */
public class class_1092 implements FabricBakedModelManager {
    private final Map<class_2960, class_1087> models;
    private final class_1087 missingModel;

    public class_1092(Map<class_2960, class_1087> models, class_1087 missingModel) {
        this.models = Map.copyOf(models);
        this.missingModel = missingModel;
    }

    /** The model drawn in place of one that was not loaded. */
    public class_1087 method_4744() {
        return missingModel;
    }

    /** The loaded model with this id, or null. */
    @Override
    public class_1087 getModel(class_2960 id) {
        return models.get(id);
    }
}
