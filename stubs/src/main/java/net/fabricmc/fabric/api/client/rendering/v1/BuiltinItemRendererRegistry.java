/* Stand-in for Fabric API (not the real thing): written from the mod's callers. */
package net.fabricmc.fabric.api.client.rendering.v1;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_811;

/** Items drawn by code instead of by a baked model: the renderer of each such item. */
public final class BuiltinItemRendererRegistry {
    public static final BuiltinItemRendererRegistry INSTANCE = new BuiltinItemRendererRegistry();

    private final Map<class_1792, DynamicItemRenderer> renderers = new HashMap<>();

    private BuiltinItemRendererRegistry() {}

    /** Sets the item's renderer; a later call replaces it. */
    public void register(class_1792 item, DynamicItemRenderer renderer) {
        renderers.put(item, renderer);
    }

    /** Stand-in only: the item's renderer, or null (what the game's item renderer looks up to draw it). */
    public DynamicItemRenderer get(class_1792 item) {
        return renderers.get(item);
    }

    /** Draws one stack of an item. */
    @FunctionalInterface
    public interface DynamicItemRenderer {
        void render(class_1799 stack, class_811 mode, class_4587 matrices, class_4597 vertexConsumers,
                int light, int overlay);
    }
}
