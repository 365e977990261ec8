/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

import java.util.Map;

/** Builds the model parts of each entity model layer from that layer's model data. */
public class class_5599 {
    private final Map<class_5601, class_5607> models;

    /** @param models the model data of every layer this loader knows */
    public class_5599(Map<class_5601, class_5607> models) {
        this.models = Map.copyOf(models);
    }

    /** A new root part for the layer; the game's own layers have no model data here, so an empty part. */
    public class_630 method_32072(class_5601 layer) {
        class_5607 data = models.get(layer);
        return data == null ? new class_630(Map.of()) : data.createPart();
    }
}
