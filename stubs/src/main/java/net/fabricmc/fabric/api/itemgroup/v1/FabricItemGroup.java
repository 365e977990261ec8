/* Stand-in for Fabric API (not the real thing): written from the mod's callers. */
package net.fabricmc.fabric.api.itemgroup.v1;

import net.minecraft.class_1761;

/** Creates creative tabs. */
public final class FabricItemGroup {
    private FabricItemGroup() {}

    /** A new tab builder. */
    public static class_1761.class_7913 builder() {
        return new class_1761.class_7913();
    }
}
