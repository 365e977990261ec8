/*
 * Gives a trident two uses. Sneak-use casts ChainLightning on the server and spends durability
 * only when something is hit. A plain use starts the vanilla charge unless the player already has
 * MAX_THROWN storm tridents alive. On release, method_7840 checks charge time, Riptide and
 * remaining durability, then throwTrident spawns a ThrownStormTridentEntity and takes the stack
 * from a non-creative player. countThrown feeds the in-flight cap.
 */
package dev.syrotia.item;

import dev.syrotia.ability.ChainLightning;
import dev.syrotia.entity.ThrownStormTridentEntity;
import dev.syrotia.registry.ModEntities;
import dev.syrotia.registry.ModItems;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1322;
import net.minecraft.class_1657;
import net.minecraft.class_1665;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1835;
import net.minecraft.class_1836;
import net.minecraft.class_1890;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3468;
import net.minecraft.class_5134;
import net.minecraft.class_6880;
import net.minecraft.class_9274;
import net.minecraft.class_9285;
import net.minecraft.class_9701;

/**
 * A trident that casts chain lightning on sneak-use and throws a storm trident on a charged
 * release.
 */
public class StormTridentItem extends class_1835 {
	public static final int DURABILITY = 750;
	public static final double ATTACK_DAMAGE_BONUS = 8.0;
	public static final double ATTACK_SPEED = -2.9;
	/** Durability burned per chain lightning cast. */
	public static final int CHAIN_DURABILITY_COST = 1;
	/** Durability spent per throw. */
	public static final int THROW_DURABILITY_COST = 1;
	/** Minimum hold time (ticks) before a release throws; shorter holds do nothing. */
	public static final int MIN_CHARGE_TICKS = 10;
	/** Per-player cap on storm tridents in flight. */
	public static final int MAX_THROWN = 3;

	public StormTridentItem(class_1792.class_1793 settings) {
		super(settings);
	}

	public static class_9285 createAttributeModifiers() {
		// Both modifiers add to the player's base values in the main hand: 1 + 8 = 9 attack damage
		// and 4.0 − 2.9 = 1.1 attack speed.
		return class_9285.method_57480()
				.method_57487(class_5134.field_23721,
						new class_1322(field_8006, ATTACK_DAMAGE_BONUS,
								class_1322.class_1323.field_6328),
						class_9274.field_49217)
				.method_57487(class_5134.field_23723,
						new class_1322(field_8001, ATTACK_SPEED,
								class_1322.class_1323.field_6328),
						class_9274.field_49217)
				.method_57486();
	}

	@Override
	public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
		class_1799 stack = user.method_5998(hand);
		if (user.method_5715()) {
			// The client only reports the action; checks, casting and durability all run on the
			// server.
			if (world.method_8608()) {
				return class_1271.method_29237(stack, true);
			}
			if (world instanceof class_3218 serverWorld && user instanceof class_3222 player) {
				// Remaining durability must exceed the cost: at max 750 and damage 749 one point
				// is left, so the cast is refused and never breaks the item. Creative players skip
				// this check.
				if (!player.method_56992() && stack.method_7936() - stack.method_7919() <= CHAIN_DURABILITY_COST) {
					player.method_7353(class_2561.method_43471("message.syrotia.too_damaged").method_27692(class_124.field_1061), true);
					return class_1271.method_22431(stack);
				}
				List<class_1309> hit = ChainLightning.cast(serverWorld, player, hand);
				// With no target, no durability is spent and no stat is counted.
				if (hit.isEmpty()) {
					player.method_7353(class_2561.method_43471("message.syrotia.chain_no_target").method_27692(class_124.field_1080), true);
					return class_1271.method_22431(stack);
				}
				stack.method_7970(CHAIN_DURABILITY_COST, player, class_1309.method_56079(hand));
				player.method_7259(class_3468.field_15372.method_14956(this));
				return class_1271.method_22427(stack);
			}
			// Reached only when the world is not a client world but the pattern checks fail; the
			// use passes.
			return class_1271.method_22430(stack);
		}

		// Refuse to start a throw while this player already has the maximum in flight.
		if (!world.method_8608() && countThrown((class_3218) world, user) >= MAX_THROWN) {
			user.method_7353(class_2561.method_43469("message.syrotia.throw_limit", MAX_THROWN)
					.method_27692(class_124.field_1061), true);
			return class_1271.method_22431(stack);
		}
		return super.method_7836(world, user, hand);
	}

	@Override
	public void method_7840(class_1799 stack, class_1937 world, class_1309 user, int remainingUseTicks) {
		if (!(user instanceof class_1657 player)) {
			return;
		}
		// charged is ticks held: if method_7881 gives 72000 and 71992 remain, charged is 8 and the
		// release is ignored; at 71990 it is 10 and proceeds.
		int charged = method_7881(stack, user) - remainingUseTicks;
		if (charged < MIN_CHARGE_TICKS) {
			return;
		}
		// Any Riptide spin strength hands the release to vanilla, so no storm trident is thrown
		// and this method's stat is not counted.
		if (class_1890.method_60123(stack, player) > 0.0F) {
			// Riptide keeps the vanilla spin attack.
			super.method_7840(stack, world, user, remainingUseTicks);
			return;
		}
		// Keeps the last point: with max 750, a damage of 749 or more throws nothing.
		if (stack.method_7919() >= stack.method_7936() - 1) {
			return;
		}
		if (world instanceof class_3218 serverWorld) {
			// Only the server spawns, but the use stat is incremented on both sides.
			throwTrident(serverWorld, player, stack, player.method_6058());
		}
		player.method_7259(class_3468.field_15372.method_14956(this));
	}

	public static ThrownStormTridentEntity throwTrident(class_3218 world, class_1657 player, class_1799 stack, class_1268 hand) {
		// Creative state is read once and decides both the pickup rule and whether the stack
		// leaves the inventory.
		boolean inCreative = player.method_56992();
		// Durability is taken before the copy, so the thrown copy carries the new damage value.
		stack.method_7970(THROW_DURABILITY_COST, player, class_1309.method_56079(hand));
		ThrownStormTridentEntity trident = new ThrownStormTridentEntity(world, player, stack.method_46651(1), hand);
		trident.method_24919(player, player.method_36455(), player.method_36454(), 0.0F, ThrownStormTridentEntity.THROW_SPEED, 1.0F);
		if (inCreative) {
			// In creative the projectile is creative-pickup only, and the held stack stays.
			trident.field_7572 = class_1665.class_1666.field_7594;
		}
		world.method_8649(trident);
		// A trident sound supplied by an enchantment replaces the default throw sound when
		// present.
		class_6880<class_3414> sound = class_1890.method_60165(stack, class_9701.field_51654).orElse(class_3417.field_15001);
		world.method_43129(null, trident, sound.comp_349(), class_3419.field_15248, 1.0F, 1.0F);
		if (!inCreative) {
			// The stack is removed by identity; if the hand still holds that same instance
			// afterwards, the slot is emptied directly.
			player.method_31548().method_7378(stack);
			if (player.method_5998(hand) == stack) {
				player.method_6122(hand, class_1799.field_8037);
			}
		}
		return trident;
	}

	/** Live storm tridents this player owns in the world (for the in-flight cap). */
	public static int countThrown(class_3218 world, class_1657 player) {
		// Tridents already flagged removed are left out, so they no longer count against the cap.
		return world.method_18198(ModEntities.THROWN_STORM_TRIDENT,
				trident -> trident.isOwnedBy(player) && !trident.method_31481()).size();
	}

	// Melee durability is taken in method_59978, one point per hit.
	@Override
	public boolean method_7873(class_1799 stack, class_1309 target, class_1309 attacker) {
		// Returning true without damaging leaves melee wear to method_59978 alone, so a hit costs
		// one point, not two.
		return true;
	}

	@Override
	public void method_59978(class_1799 stack, class_1309 target, class_1309 attacker) {
		stack.method_7970(1, attacker, class_1304.field_6173);
	}

	@Override
	public boolean method_7885(class_2680 state, class_1937 world, class_2338 pos, class_1657 miner) {
		// Creative players cannot break blocks with it.
		return !miner.method_7337();
	}

	@Override
	public int method_7837() {
		return 14;
	}

	@Override
	public boolean method_7878(class_1799 stack, class_1799 repairStack) {
		// Repairs with the mod's storm shard or one vanilla item.
		return repairStack.method_31574(ModItems.STORM_SHARD) || repairStack.method_31574(class_1802.field_8662);
	}

	@Override
	public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type) {
		tooltip.add(class_2561.method_43471("tooltip.syrotia.storm_trident.throw").method_27692(class_124.field_1065));
		// The numbers passed here are literals, not read from this class's constants.
		tooltip.add(class_2561.method_43469("tooltip.syrotia.storm_trident.throw_details",
				SyroTiaItem.format(10.0)).method_27692(class_124.field_1080));
		tooltip.add(class_2561.method_43471("tooltip.syrotia.storm_trident.chain").method_27692(class_124.field_1075));
		tooltip.add(class_2561.method_43469("tooltip.syrotia.storm_trident.details", SyroTiaItem.format(16.0), 5)
				.method_27692(class_124.field_1080));
		tooltip.add(class_2561.method_43469("tooltip.syrotia.storm_trident.details2",
				SyroTiaItem.format(6.0), SyroTiaItem.format(8.0))
				.method_27692(class_124.field_1080));
		tooltip.add(class_2561.method_43471("tooltip.syrotia.thunder_mace.ult_safe").method_27692(class_124.field_1077));
		tooltip.add(class_2561.method_43471("tooltip.syrotia.storm_trident.cost").method_27692(class_124.field_1078));
	}
}
