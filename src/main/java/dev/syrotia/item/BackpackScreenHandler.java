package dev.syrotia.item;

import net.minecraft.class_1277;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1713;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_3917;
import net.minecraft.class_9288;
import net.minecraft.class_9334;

/**
 * The backpack GUI. Its contents live in the stack's container component; a
 * {@link class_1277} mirrors them for the slots, and every change to it is
 * written back to the stack. {@code loading} only guards the initial load.
 */
public class BackpackScreenHandler extends class_1703 {
    /**
     * Grid slots take handler indices 0 to SIZE-1 and player slots follow, so SIZE (27) is the
     * boundary the quick move uses.
     */
    public static final int ROWS = 3;
    public static final int SIZE = ROWS * 9;

    private final class_1661 playerInventory;
    private final int backpackSlot;
    private final class_1799 backpack;
    private final class_1277 inventory = new class_1277(SIZE);
    private final int lockedHandlerSlot;
    /**
     * While true, save() does nothing, so filling the mirror from the stack is not written
     * straight back.
     */
    private boolean loading;

    /** Only nestable items fit, and never another backpack. */
    public static boolean canStore(class_1799 stack) {
        return stack.method_7909().method_31568()
                && !(stack.method_7909() instanceof StormBackpackItem);
    }

    /** Slot of the backpack grid; accepts only storable items. */
    static class BackpackSlot extends class_1735 {
        BackpackSlot(class_1277 inventory, int index, int x, int y) {
            super(inventory, index, x, y);
        }

        @Override
        public boolean method_7680(class_1799 stack) {
            return canStore(stack);
        }
    }

    /** The slot holding the opened backpack itself. */
    static class LockedSlot extends class_1735 {
        LockedSlot(class_1661 inventory, int index, int x, int y) {
            super(inventory, index, x, y);
        }

        /**
         * Both overrides return false, so the opened stack cannot be moved through its own slot.
         */
        @Override
        public boolean method_7674(class_1657 player) {
            return false;
        }

        @Override
        public boolean method_7680(class_1799 stack) {
            return false;
        }
    }

    public BackpackScreenHandler(int syncId, class_1661 playerInventory, int backpackSlot) {
        super(class_3917.field_17326, syncId);
        this.playerInventory = playerInventory;
        this.backpackSlot = backpackSlot;
        this.backpack = playerInventory.method_5438(backpackSlot);

        // Copy the contents slot by slot so the backpack's items keep their
        // positions and nothing is auto-stacked on open.
        this.loading = true;
        backpack.method_57825(class_9334.field_49622, class_9288.field_49334)
                .method_57492(inventory.field_5828);
        this.loading = false;
        // Each grid change is written back to the backpack stack.
        inventory.method_5489((container) -> save());

        // The grid is added first so handler index equals container index, column + row * 9.
        for (int row = 0; row < ROWS; row++) {
            for (int column = 0; column < 9; column++) {
                this.method_7621(new BackpackSlot(inventory, column + row * 9, 8 + column * 18, 18 + row * 18));
            }
        }
        // Stays -1 when the backpack's inventory index is not among the 36 slots added below, so
        // no handler slot is locked.
        int locked = -1;
        // (3 - 4) * 18 = -18 shifts the player rows up 18 pixels: first main row at y 85, hotbar
        // at y 143.
        int inventoryOffset = (ROWS - 4) * 18;
        for (int row = 0; row < 3; row++) {
            for (int column = 0; column < 9; column++) {
                // Main inventory indices 9 to 35; the hotbar, 0 to 8, is added afterwards.
                int index = column + row * 9 + 9;
                // Read before the slot is added, so this is the handler index it is about to get;
                // inventory index 9 becomes handler index 27.
                if (index == backpackSlot) locked = this.field_7761.size();
                this.method_7621(slotFor(playerInventory, index, 8 + column * 18, 103 + row * 18 + inventoryOffset));
            }
        }
        for (int column = 0; column < 9; column++) {
            // Hotbar slot n gets handler index 54 + n.
            if (column == backpackSlot) locked = this.field_7761.size();
            this.method_7621(slotFor(playerInventory, column, 8 + column * 18, 161 + inventoryOffset));
        }
        this.lockedHandlerSlot = locked;
    }

    /**
     * Only the backpack's own inventory index gets a LockedSlot; all other player slots are
     * ordinary.
     */
    private class_1735 slotFor(class_1661 playerInventory, int index, int x, int y) {
        return index == backpackSlot
                ? new LockedSlot(playerInventory, index, x, y)
                : new class_1735(playerInventory, index, x, y);
    }

    public int getBackpackSlot() {
        return backpackSlot;
    }

    public int getLockedHandlerSlot() {
        return lockedHandlerSlot;
    }

    public class_1277 getInventory() {
        return inventory;
    }

    /** The stack this menu edits is untouched and still in the same slot. */
    public boolean isBackpackValid(class_1657 player) {
        // Identity comparison: an equal-looking stack put into the slot still fails.
        return player.method_5805()
                && !backpack.method_7960()
                && playerInventory.method_5438(backpackSlot) == backpack
                && backpack.method_7909() instanceof StormBackpackItem;
    }

    /** Write the mirror into the stack's container component. */
    private void save() {
        if (!loading) {
            backpack.method_57379(class_9334.field_49622, class_9288.method_57493(inventory.field_5828));
        }
    }

    @Override
    public void method_7593(int slotIndex, int button, class_1713 actionType, class_1657 player) {
        // Ignore clicks once the backpack stack is gone or was replaced.
        if (!isBackpackValid(player)) {
            return;
        }
        // The sign check keeps an index of -1 from matching when no slot is locked.
        if (slotIndex >= 0 && slotIndex == lockedHandlerSlot) {
            return;
        }
        // A hotbar or offhand swap could move the opened stack without going
        // through the locked slot.
        if (actionType == class_1713.field_7791
                && (button == backpackSlot || (button == 40 && backpackSlot == 40))) {
            return;
        }
        super.method_7593(slotIndex, button, actionType, player);
    }

    @Override
    public class_1799 method_7601(class_1657 player, int slotIndex) {
        // The handler-slot check must precede the stack fetch: quick moves may be
        // invoked directly, bypassing the click handler.
        if (slotIndex == lockedHandlerSlot || !isBackpackValid(player)) {
            return class_1799.field_8037;
        }
        class_1799 result = class_1799.field_8037;
        class_1735 slot = this.field_7761.get(slotIndex);
        if (slot.method_7681()) {
            class_1799 stack = slot.method_7677();
            // The copy is taken before the move; it is returned on success, and empty is returned
            // when nothing could be moved.
            result = stack.method_7972();
            // Grid stacks move into the player slots; player stacks move into the grid.
            if (slotIndex < SIZE) {
                if (!this.method_7616(stack, SIZE, this.field_7761.size(), true)) {
                    return class_1799.field_8037;
                }
            } else if (!this.method_7616(stack, 0, SIZE, false)) {
                return class_1799.field_8037;
            }
            // A fully moved stack leaves the slot empty; a partly moved one only marks the slot
            // changed.
            if (stack.method_7960()) {
                slot.method_53512(class_1799.field_8037);
            } else {
                slot.method_7668();
            }
        }
        return result;
    }

    @Override
    public boolean method_7597(class_1657 player) {
        return this.isBackpackValid(player);
    }

    /** Write the final grid state back on close. */
    @Override
    public void method_7595(class_1657 player) {
        super.method_7595(player);
        save();
    }
}
