/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** A menu: the slots a screen shows. Clicks and item moves are not modelled. */
public class class_1703 {
    /** The menu's slots, in the order they were added. */
    public final List<class_1735> field_7761 = new ArrayList<>();
    private final class_3917 type;
    private final int syncId;

    protected class_1703(class_3917 type, int syncId) {
        this.type = type;
        this.syncId = syncId;
    }

    protected class_1735 method_7621(class_1735 slot) {
        this.field_7761.add(slot);
        return slot;
    }

    /** Sends changed slots to the client. */
    public void method_7623() {
    }

    /** Handles a click on a slot. */
    public void method_7593(int slotIndex, int button, class_1713 actionType, class_1657 player) {
    }

    /** Shift-click move of a slot's stack; returns what was moved. */
    public class_1799 method_7601(class_1657 player, int slotIndex) {
        return class_1799.field_8037;
    }

    /** Whether the player may keep the menu open. */
    public boolean method_7597(class_1657 player) {
        return false;
    }

    /** Called when the menu closes. */
    public void method_7595(class_1657 player) {
    }

    /** Moves the stack into the slots from {@code start} (inclusive) to {@code end}; true if anything moved. */
    protected boolean method_7616(class_1799 stack, int start, int end, boolean fromLast) {
        return false;
    }
}
