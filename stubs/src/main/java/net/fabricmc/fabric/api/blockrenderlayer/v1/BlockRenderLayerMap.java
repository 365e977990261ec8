/* Stand-in for Fabric API (not the real thing): written from the mod's callers. */
package net.fabricmc.fabric.api.blockrenderlayer.v1;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_1921;
import net.minecraft.class_2248;

/** The render layer each modded block is drawn in (blocks not put here are drawn solid). */
public final class BlockRenderLayerMap {
    public static final BlockRenderLayerMap INSTANCE = new BlockRenderLayerMap();

    private final Map<class_2248, class_1921> layers = new HashMap<>();

    private BlockRenderLayerMap() {}

    /** Sets the block's layer; a later call replaces it. */
    public void putBlock(class_2248 block, class_1921 layer) {
        layers.put(block, layer);
    }
}
