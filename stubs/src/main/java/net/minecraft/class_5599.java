/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/** Builds the model parts of each entity model layer from that layer's model data. */
public class class_5599 {
    private final Map<class_5601, class_5607> models = new HashMap<>();

    /** @param models the model data of the mod's layers; the game's own layers come with the loader */
    public class_5599(Map<class_5601, class_5607> models) {
        // The game's layers whose parts the mod reads.
        this.models.put(class_5602.field_27595, class_600.modelData());
        this.models.putAll(models);
    }

    /** A new root part for the layer; a layer without model data gives an empty part. */
    public class_630 method_32072(class_5601 layer) {
        class_5607 data = models.get(layer);
        return data == null ? new class_630(Map.of()) : data.createPart();
    }
}
