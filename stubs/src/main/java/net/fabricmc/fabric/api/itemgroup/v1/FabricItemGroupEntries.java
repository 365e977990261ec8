/* Stand-in for Fabric API (not the real thing): written from the mod's callers. */
package net.fabricmc.fabric.api.itemgroup.v1;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1799;

/** The stacks a creative tab shows, and the ones its search finds; both lists can be edited. */
public final class FabricItemGroupEntries {
    private final List<class_1799> displayStacks = new ArrayList<>();
    private final List<class_1799> searchTabStacks = new ArrayList<>();

    public List<class_1799> getDisplayStacks() {
        return displayStacks;
    }

    public List<class_1799> getSearchTabStacks() {
        return searchTabStacks;
    }
}
