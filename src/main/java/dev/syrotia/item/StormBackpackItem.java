package dev.syrotia.item;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1542;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_5328;
import net.minecraft.class_747;
import net.minecraft.class_9288;
import net.minecraft.class_9334;

/**
 * A backpack stored as a regular inventory stack. Right-click opens a 27-slot stash; contents
 * persist in the stack's container component and drop out of the bag as normal items when the
 * dropped bag is destroyed.
 */
public class StormBackpackItem extends class_1792 {

	public StormBackpackItem(class_1792.class_1793 settings) {
		super(settings);
	}

	@Override
	public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
		class_1799 stack = user.method_5998(hand);
		if (user instanceof class_3222 player) {
			// Slot 40 is the offhand index used by open(). The main hand maps to the selected
			// hotbar slot.
			int slot = hand == class_1268.field_5810 ? 40 : player.method_31548().field_7545;
			open(player, slot);
		}
		return class_1271.method_29237(stack, world.method_8608());
	}

	/** Opens the backpack in the given player inventory slot. False if it has moved meanwhile or the player is spectating. */
	public static boolean open(class_3222 player, int slot) {
		// The screen is bound to a slot index, not to the stack. The stack is re-read here so a
		// bag that has moved or been swapped out is not opened.
		class_1799 stack = player.method_31548().method_5438(slot);
		if (!(stack.method_7909() instanceof StormBackpackItem) || player.method_7325()) return false;
		// The handler receives the slot, so it keeps reading the bag from that slot while the
		// screen is open.
		player.method_17355(new class_747((syncId, inv, p) -> new BackpackScreenHandler(syncId, inv, slot),
				stack.method_7964()));
		player.method_37908().method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
				class_3417.field_14581.comp_349(), class_3419.field_15248, 0.8F, 1.1F);
		return true;
	}

	/** Opens the first backpack carried in the main inventory or offhand (keybind use). */
	public static boolean openFirst(class_3222 player) {
		class_1661 inv = player.method_31548();
		// Main-inventory slots are tried in index order, then the offhand. The first bag found
		// wins even if open() then refuses it.
		for (int i = 0; i < inv.field_7547.size(); i++) {
			if (inv.field_7547.get(i).method_7909() instanceof StormBackpackItem) return open(player, i);
		}
		if (inv.field_7544.get(0).method_7909() instanceof StormBackpackItem) {
			return open(player, 40);
		}
		return false;
	}

	/** A backpack cannot be stored inside other item containers. */
	@Override
	public boolean method_31568() {
		return false;
	}

	@Override
	public void method_33261(class_1542 entity) {
		// A destroyed bag tears open: the stash spills out as ordinary items.
		var container = entity.method_6983().method_57824(class_9334.field_49622);
		if (container != null) {
			entity.method_6983().method_57379(class_9334.field_49622, class_9288.field_49334);
			class_5328.method_33263(entity, container.method_59715());
		}
	}

	/** Number of slots carrying a stack (for the tooltip). */
	public static int usedSlots(class_1799 stack) {
		int used = 0;
		// Counts only the stored non-empty stacks, not their sizes.
		for (class_1799 s : stack.method_57825(class_9334.field_49622,
				class_9288.field_49334).method_59714()) {
			used++;
		}
		return used;
	}

	@Override
	public void method_7851(class_1799 stack, class_1792.class_9635 context,
							List<class_2561> tooltip, class_1836 type) {
		tooltip.add(class_2561.method_43469("tooltip.syrotia.storm_backpack.contents",
						usedSlots(stack), BackpackScreenHandler.SIZE)
				.method_27692(class_124.field_1080));
		tooltip.add(class_2561.method_43469("tooltip.syrotia.storm_backpack.open",
						class_2561.method_43472("key.syrotia.open_backpack").method_27692(class_124.field_1068))
				.method_27692(class_124.field_1075));
		tooltip.add(class_2561.method_43471("tooltip.syrotia.storm_backpack.no_nesting")
				.method_27692(class_124.field_1063));
	}
}
