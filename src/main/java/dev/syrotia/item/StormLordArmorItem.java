package dev.syrotia.item;

import dev.syrotia.Fx;
import dev.syrotia.ability.StormEffects;
import dev.syrotia.ability.Targeting;
import dev.syrotia.effect.StormFlightEffect;
import dev.syrotia.registry.ModDamageTypes;

import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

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
import net.minecraft.class_1934;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_6880;

/**
 * One piece of the Storm Lord's armor, built on {@link ThunderArmorItem}. Only while all four pieces
 * are worn:
 * <ul>
 *   <li>FULL SET — lets the wearer fly, grants fire resistance and puts out fire.</li>
 *   <li>THUNDER AURA — every 3 s zap up to 3 targets within 8 blocks (visual bolt + 8 thunder dmg).</li>
 *   <li>Any PARTIAL set: nothing extra.</li>
 * </ul>
 */
public class StormLordArmorItem extends ThunderArmorItem {
	public static final int AURA_INTERVAL_TICKS = 60;
	public static final double AURA_RADIUS = 8.0;
	public static final int AURA_TARGETS = 3;
	public static final float AURA_DAMAGE = 8.0f;
	public static final int AURA_COLOR = 0xFFC94D;

	/**
	 * Order does not matter here; a piece counts only in the slot its own item reports.
	 */
	private static final class_1304[] SLOTS = {class_1304.field_6169,
			class_1304.field_6174, class_1304.field_6172, class_1304.field_6166};

	/** UUIDs granted flight by the set — so we can land them when the set breaks. */
	private static final Set<UUID> FLIGHT_GRANTED = new HashSet<>();

	public StormLordArmorItem(class_6880<class_1741> armorMaterial, class_1738.class_8051 type, class_1792.class_1793 settings) {
		super(armorMaterial, type, settings);
	}

	public static int countLordPieces(class_1309 entity) {
		int n = 0;
		for (class_1304 slot : SLOTS) {
			class_1799 s = entity.method_6118(slot);
			// Only Storm Lord pieces worn in their own slot count.
			if (s.method_7909() instanceof StormLordArmorItem armor && armor.method_7685() == slot)
				n++;
		}
		return n;
	}

	public static boolean hasFullLordSet(class_1309 entity) {
		// Four slots and a threshold of 4 means every slot must hold a matching piece.
		return countLordPieces(entity) >= 4;
	}

	/** Whether this player currently benefits from the full set. */
	public static boolean grantsFlight(class_3222 player) {
		return player.method_5805() && hasFullLordSet(player);
	}

	/**
	 * Per-tick maintenance: while the full set is worn, flight, fire resistance and the periodic aura;
	 * once it breaks, granted flight ends and the set's infinite fire resistance is removed.
	 */
	public static void updateLordBonus(class_3222 player, int serverTicks) {
		if (!player.method_5805()) return;
		boolean full = hasFullLordSet(player);
		// The allow-flying flag is changed only in these two modes, but the UUID is recorded in
		// every mode.
		boolean survivalLike = player.field_13974.method_14257() == class_1934.field_9215
				|| player.field_13974.method_14257() == class_1934.field_9216;
		if (full) {
			// Survival-like players lack the allow-flying flag: set it and sync abilities to the client.
			if (survivalLike && !player.method_31549().field_7478) {
				player.method_31549().field_7478 = true;
				player.method_7355();
			}
			// This is recorded every tick while the set is full, so breaking the set always calls
			// land for this player.
			FLIGHT_GRANTED.add(player.method_5667());
			// Added only when absent, so an existing fire resistance effect is never replaced.
			if (!player.method_6059(class_1294.field_5918))
				player.method_6092(new class_1293(class_1294.field_5918, -1, 0, true, false, true));
			if (player.method_5809()) player.method_5646();
			// 60 ticks is 3 s at 20 ticks per second. Pulses follow serverTicks, not the moment
			// the set was completed, so the first one comes 0 to 59 ticks later.
			if (serverTicks % AURA_INTERVAL_TICKS == 0) aura(player);
		} else {
			// remove is true only for players recorded above, so land runs once per set break and
			// never for players this class did not record.
			if (FLIGHT_GRANTED.remove(player.method_5667())) StormFlightEffect.land(player);
			class_1293 fireResistance = player.method_6112(class_1294.field_5918);
			if (fireResistance != null && fireResistance.method_48559() && fireResistance.method_5591()
					&& fireResistance.method_5578() == 0)
				player.method_6016(class_1294.field_5918);
		}
	}

	/** One aura pulse: strikes the nearest valid targets, arcing from the chest. Returns how many were hit. */
	public static int aura(class_3222 player) {
		class_3218 world = player.method_51469();
		var targets = world.method_8390(class_1309.class, player.method_5829().method_1014(AURA_RADIUS),
				e -> Targeting.isValidTarget(player, e) && e.method_5858(player) <= AURA_RADIUS * AURA_RADIUS);
		// Nearest first, so the cap of 3 falls on the closest targets.
		targets.sort(Comparator.comparingDouble(e -> e.method_5858(player)));
		int hit = 0;
		class_243 chest = player.method_19538().method_1031(0, 1.2, 0);
		for (class_1309 e : targets) {
			if (hit >= AURA_TARGETS) break;
			// hit counts targets struck, not damage that landed; the return is at most 3.
			hit++;
			StormEffects.arc(world, chest, e.method_5829().method_1005(), AURA_COLOR);
			StormEffects.visualBolt(world, e.method_19538());
			e.field_6008 = 0;
			e.method_5643(ModDamageTypes.source(world, ModDamageTypes.STORM_AURA, player), AURA_DAMAGE);
			Fx.particles(world, class_2398.field_29644,
					e.method_23317(), e.method_23323(0.5), e.method_23321(), 15, 0.4, 0.5, 0.4, 0.3);
		}
		// One sound per pulse, not per victim.
		if (hit > 0) world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
				class_3417.field_14956, class_3419.field_15248, 1.0f, 1.3f);
		// Chest particles appear on every pulse, even when nothing was hit.
		Fx.particles(world, class_2398.field_11207,
				chest.field_1352, chest.field_1351, chest.field_1350, 6, 0.4, 0.6, 0.4, 0.02);
		return hit;
	}

	/** Drop a player from the granted set. */
	public static void forget(UUID player) {
		// Only clears the record; the player is not landed.
		FLIGHT_GRANTED.remove(player);
	}

	public static void clear() {
		FLIGHT_GRANTED.clear();
	}

	@Override
	public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type) {
		tooltip.add(class_2561.method_43471("tooltip.syrotia.storm_lord_armor.set").method_27692(class_124.field_1064));
		tooltip.add(class_2561.method_43471("tooltip.syrotia.storm_lord_armor.full1").method_27692(class_124.field_1065));
		tooltip.add(class_2561.method_43469("tooltip.syrotia.storm_lord_armor.full2", (int) AURA_RADIUS, AURA_TARGETS, (int) AURA_DAMAGE).method_27692(class_124.field_1065));
		tooltip.add(class_2561.method_43471("tooltip.syrotia.storm_lord_armor.full3").method_27692(class_124.field_1065));
		tooltip.add(class_2561.method_43471("tooltip.syrotia.storm_lord_armor.thunder").method_27692(class_124.field_1080));
	}
}
