package dev.syrotia.advancement;

import dev.syrotia.SyroTia;
import dev.syrotia.ability.UltMode;

import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_8779;

/**
 * Advancement grants made from code.
 */
public final class ModAdvancements {

	/** Storm Story — use every ult mode. */
	public static final class_2960 ALL_ULTS = SyroTia.id("storm_story/all_ults");

	/** Grant the criterion for this ult mode on the all-ults advancement. */
	public static void grantUltUsed(class_3222 player, UltMode mode) {
		// Without a server there is no advancement loader to look in, so no grant is made.
		if (player.method_5682() == null) return;
		class_8779 adv = player.method_5682().method_3851().method_12896(ALL_ULTS);
		// If ALL_ULTS is not loaded, nothing is granted; otherwise the mode's own criterion is
		// marked done.
		if (adv != null) {
			player.method_14236().method_12878(adv, mode.method_15434());
		}
	}

	private ModAdvancements() {}
}
