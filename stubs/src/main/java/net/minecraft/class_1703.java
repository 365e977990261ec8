/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** A menu: the slots a screen shows. Clicks are not modelled; shift-click moves are. */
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

    /**
     * Moves the stack into the slots from {@code start} (inclusive) to {@code end}: first onto
     * stacks of the same kind, then into empty slots that accept it; the moved part is taken from
     * the stack. True if anything moved.
     */
    protected boolean method_7616(class_1799 stack, int start, int end, boolean fromLast) {
        int before = stack.method_7947();
        int max = stack.method_7909().maxCount;
        for (boolean empties : new boolean[] {false, true}) {
            for (int n = 0; n < end - start && !stack.method_7960(); n++) {
                class_1735 slot = this.field_7761.get(fromLast ? end - 1 - n : start + n);
                class_1799 there = slot.method_7677();
                if (empties ? there.method_7960() && slot.method_7680(stack)
                        : !there.method_7960() && there.sameKind(stack)) {
                    int moved = Math.min(stack.method_7947(), max - (empties ? 0 : there.method_7947()));
                    if (moved <= 0) continue;
                    slot.method_53512((empties ? stack : there).method_46651(moved + (empties ? 0 : there.method_7947())));
                    stack.method_7934(moved);
                }
            }
        }
        return stack.method_7947() != before;
    }
}
