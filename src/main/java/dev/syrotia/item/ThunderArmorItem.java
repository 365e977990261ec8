package dev.syrotia.item;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1738;
import net.minecraft.class_1741;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_6880;
import net.minecraft.server.MinecraftServer;

/**
 * Thunder armor pieces. Wearing all four grants an infinite Speed I, which is
 * removed again once the set is no longer complete.
 */
public class ThunderArmorItem extends class_1738 {
	/** Fall damage reduction per worn piece. */
	public static final float FALL_REDUCTION_PER_PIECE = 0.25F;
	/**
	 * 10 ticks is half a second between set checks.
	 */
	public static final int SET_BONUS_CHECK_INTERVAL = 10;

	private static final class_1304[] ARMOR_SLOTS = { class_1304.field_6169, class_1304.field_6174,
			class_1304.field_6172, class_1304.field_6166 };

	public ThunderArmorItem(class_6880<class_1741> material, class_1738.class_8051 type, class_1792.class_1793 settings) {
		super(material, type, settings);
	}

	/** Number of Thunder-armor pieces currently worn by the entity (0–4). */
	public static int countPieces(class_1309 entity) {
		int count = 0;
		for (class_1304 slot : ARMOR_SLOTS) {
			class_1799 stack = entity.method_6118(slot);
			// A piece counts only when it is worn in its own slot.
			if (stack.method_7909() instanceof ThunderArmorItem armor && armor.method_7685() == slot) {
				count++;
			}
		}
		return count;
	}

	public static boolean hasFullSet(class_1309 entity) {
		return countPieces(entity) >= 4;
	}

	/** Applies/removes the full-set Speed I every 10 ticks, plus the Storm Lord set bonus. */
	public static void tickSetBonus(MinecraftServer server) {
		// Runs only on server ticks that are a multiple of the interval.
		if (server.method_3780() % SET_BONUS_CHECK_INTERVAL != 0) return;
		for (class_3222 player : server.method_3760().method_14571()) {
			updateSetBonus(player);
			StormLordArmorItem.updateLordBonus(player, server.method_3780());
		}
	}

	public static void updateSetBonus(class_3222 player) {
		// Dead players are skipped, so their effects are not touched.
		if (!player.method_5805()) return;
		class_1293 speed = player.method_6112(class_1294.field_5904);
		boolean ours = isSetBonusSpeed(speed);
		if (hasFullSet(player)) {
			// Added only when there is no Speed at all. An existing Speed from any source is left
			// alone, even a weaker one.
			if (speed == null) {
				// infinite, amplifier 0, ambient, no particles, icon shown
				player.method_6092(new class_1293(class_1294.field_5904, -1, 0, true, false, true));
			}
		} else if (ours) {
			player.method_6016(class_1294.field_5904);
		}
	}

	/**
	 * The set-bonus speed is recognized as an infinite, ambient Speed I; other
	 * Speed effects are left alone.
	 */
	public static boolean isSetBonusSpeed(class_1293 speed) {
		// Null is accepted and yields false.
		return speed != null
				&& speed.method_5578() == 0
				&& speed.method_48559()
				&& speed.method_5591();
	}

	@Override
	public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type) {
		tooltip.add(class_2561.method_43471("tooltip.syrotia.thunder_armor.set").method_27692(class_124.field_1064));
		tooltip.add(class_2561.method_43471("tooltip.syrotia.thunder_armor.piece").method_27692(class_124.field_1080));
		tooltip.add(class_2561.method_43471("tooltip.syrotia.thunder_armor.full1").method_27692(class_124.field_1065));
		tooltip.add(class_2561.method_43471("tooltip.syrotia.thunder_armor.full2").method_27692(class_124.field_1065));
		tooltip.add(class_2561.method_43471("tooltip.syrotia.thunder_armor.full3").method_27692(class_124.field_1065));
	}
}
