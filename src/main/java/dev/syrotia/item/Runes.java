package dev.syrotia.item;

import dev.syrotia.ability.StormEffects;
import dev.syrotia.ability.Targeting;
import dev.syrotia.registry.ModComponents;
import dev.syrotia.registry.ModDamageTypes;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.minecraft.class_124;
import net.minecraft.class_1282;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_5134;
import net.minecraft.class_8111;
import net.minecraft.class_9285;
import net.minecraft.class_9334;

import org.jetbrains.annotations.Nullable;

/**
 * Server logic for {@link StormRune runes} socketed into weapons. The rune lives in
 * {@link ModComponents#RUNE the weapon's component}.
 */
public final class Runes {
	private Runes() {
	}

	public static void init() {
		ServerLivingEntityEvents.AFTER_DAMAGE.register(
				(entity, source, base, taken, blocked) -> afterHit(entity, source, taken));
	}

	/** A single, unstacked item whose default attributes include attack damage can take a rune. */
	public static boolean canSocket(class_1799 stack) {
		if (stack.method_7960() || stack.method_7947() != 1) return false;
		// Reads the item's default components, not the stack's, so attribute changes on a single
		// stack neither allow nor block socketing.
		class_9285 modifiers = stack.method_7909().method_57347()
				.method_57830(class_9334.field_49636, class_9285.field_49326);
		return modifiers.comp_2393().stream()
				.anyMatch(e -> e.comp_2395().equals(class_5134.field_23721));
	}

	/** Socket a rune by hand — applying a new one spends a storm rune, overwriting the old. */
	public static boolean socket(class_1657 player, class_1799 weapon, class_1799 runeStack) {
		if (!(runeStack.method_7909() instanceof StormRuneItem runeItem) || !canSocket(weapon)) return false;
		// The old rune is read before the overwrite only to choose between the "replaced" and
		// "socketed" messages. The old rune is not returned.
		StormRune old = weapon.method_57824(ModComponents.RUNE);
		weapon.method_57379(ModComponents.RUNE, runeItem.rune);
		runeStack.method_57008(1, player);
		player.method_7353(class_2561.method_43469(old != null
						? "message.syrotia.rune.replaced" : "message.syrotia.rune.socketed",
				class_2561.method_43471("rune.syrotia." + runeItem.rune.method_15434())
		).method_27692(class_124.field_1075), true);
		player.method_37908().method_8396(null, player.method_24515(), class_3417.field_22463,
				class_3419.field_15245, 1.0F, 1.2F);
		return true;
	}

	/**
	 * The socketed rune of the player's held weapon, if {@code source} was that player's direct
	 * melee attack — rune effects only ever proc on a weapon hit.
	 */
	@Nullable
	private static StormRune meleeRune(class_1282 source) {
		// The attacker must also be the direct source, so the player's projectiles never proc a
		// rune. The rune is read from the item held at the moment of the hit.
		if (source.method_49708(class_8111.field_42320)
				&& source.method_5529() instanceof class_1657 p
				&& source.method_5526() == p) {
			return p.method_6047().method_57824(ModComponents.RUNE);
		}
		return null;
	}

	/** Power rune: a flat damage bonus on valid melee hits. */
	public static float modifyDamage(class_1309 target, class_1282 source, float amount) {
		if (meleeRune(source) == StormRune.POWER
				&& Targeting.isValidTarget(source.method_5529(), target)) {
			// Flat +3, added before any later scaling of amount.
			return amount + StormRune.POWER_BONUS;
		}
		return amount;
	}

	/** Leech restores health; Chain Lightning may arc a bolt after any credited hit. */
	private static void afterHit(class_1309 target, class_1282 source, float taken) {
		StormRune rune = meleeRune(source);
		// Hits that were fully blocked or absorbed (taken <= 0) give no leech and no arc.
		if (rune == null || taken <= 0) return;
		if (!(source.method_5529() instanceof class_1657 p)
				|| !Targeting.isValidTarget(p, target)
				|| !(target.method_37908() instanceof class_3218 world)) return;

		if (rune == StormRune.LEECH) {
			p.method_6025(StormRune.LEECH_HEAL); // 0.75 hearts
		} else if (rune == StormRune.LIGHTNING && world.field_9229.method_43057() < StormRune.LIGHTNING_CHANCE) {
			StormEffects.visualBolt(world, target.method_19538());
			target.field_6008 = 0; // the arc lands regardless of i-frames
			// This damage comes back through AFTER_DAMAGE. meleeRune must keep rejecting the
			// CHAIN_LIGHTNING source, or arcs could trigger further arcs.
			target.method_5643(ModDamageTypes.source(world, ModDamageTypes.CHAIN_LIGHTNING, p), StormRune.LIGHTNING_DAMAGE);
		}
	}
}
