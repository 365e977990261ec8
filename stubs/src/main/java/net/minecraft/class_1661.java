/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** A player's inventory: 36 main slots (0-8 the hotbar), 4 armor slots, then the offhand (slot 40). */
public class class_1661 {
    private final class_1657 player;
    public final List<class_1799> field_7547 = new ArrayList<>(Collections.nCopies(36, class_1799.field_8037));
    /** The armor slots: feet, legs, chest, head. */
    final List<class_1799> armor = new ArrayList<>(Collections.nCopies(4, class_1799.field_8037));
    public final List<class_1799> field_7544 = new ArrayList<>(Collections.nCopies(1, class_1799.field_8037));
    /** The selected hotbar slot. */
    public int field_7545;

    public class_1661(class_1657 player) {
        this.player = player;
    }

    public int method_5439() {
        return field_7547.size() + armor.size() + field_7544.size();
    }

    public class_1799 method_5438(int slot) {
        List<class_1799> list = listFor(slot);
        return list.get(indexIn(slot));
    }

    /** Puts the stack into the slot. */
    void set(int slot, class_1799 stack) {
        listFor(slot).set(indexIn(slot), stack);
    }

    private List<class_1799> listFor(int slot) {
        if (slot < field_7547.size()) return field_7547;
        if (slot < field_7547.size() + armor.size()) return armor;
        return field_7544;
    }

    private int indexIn(int slot) {
        if (slot < field_7547.size()) return slot;
        if (slot < field_7547.size() + armor.size()) return slot - field_7547.size();
        return slot - field_7547.size() - armor.size();
    }

    /**
     * Moves the stack into free main slots; the part that fits is taken from the given stack.
     * True when anything was moved.
     */
    public boolean method_7394(class_1799 stack) {
        if (stack.method_7960()) return false;
        for (int i = 0; i < field_7547.size(); i++) {
            if (field_7547.get(i).method_7960()) {
                field_7547.set(i, stack.method_7972());
                stack.method_7934(stack.method_7947());
                return true;
            }
        }
        return false;
    }

    /** Inserts the stack; what does not fit is dropped by the player. */
    public void method_7398(class_1799 stack) {
        method_7394(stack);
        if (!stack.method_7960()) {
            player.method_7329(stack, false, true);
        }
    }

    /** Removes this very stack instance from whichever slot holds it. */
    public void method_7378(class_1799 stack) {
        for (List<class_1799> list : List.of(field_7547, armor, field_7544)) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i) == stack) {
                    list.set(i, class_1799.field_8037);
                    return;
                }
            }
        }
    }
}
