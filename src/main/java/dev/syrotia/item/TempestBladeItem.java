/*
 * Makes a sword whose right-click, on the server, starts a dash or, while sneaking, spinning
 * blades through TempestManager. DASH_COST or BLADES_COST durability is spent only once the
 * manager accepts the start. When a player's hit leaves the target dead, killBurst plays a bolt,
 * particles and a sound at the body and deals KILL_BURST_DAMAGE to valid targets within
 * KILL_BURST_RADIUS. The tooltip takes the kill damage and both costs from constants.
 */
package dev.syrotia.item;

import dev.syrotia.Fx;
import dev.syrotia.ability.StormEffects;
import dev.syrotia.ability.Targeting;
import dev.syrotia.ability.TempestManager;
import dev.syrotia.registry.ModDamageTypes;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1309;
import net.minecraft.class_1322;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1829;
import net.minecraft.class_1832;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2398;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3468;
import net.minecraft.class_5134;
import net.minecraft.class_9274;
import net.minecraft.class_9285;

/**
 * A high-durability sword. Right-click starts a dash; sneak right-click starts the spinning
 * blades. Kills with the blade set off a small lightning burst.
 */
public class TempestBladeItem extends class_1829 {
	public static final int DURABILITY = 6000;
	public static final double ATTACK_DAMAGE_BONUS = 13.0;
	public static final float ATTACK_SPEED = -2.4f;
	/** Durability spent per dash. */
	public static final int DASH_COST = 2;
	/** Durability spent per blade-spin activation. */
	public static final int BLADES_COST = 5;
	/** Per-kill lightning the tempest deals in a small radius. */
	public static final float KILL_BURST_DAMAGE = 6.0F;
	public static final double KILL_BURST_RADIUS = 3.5;

	public TempestBladeItem(class_1832 material, class_1792.class_1793 settings) {
		super(material, settings);
	}

	public static class_9285 createAttributeModifiers() {
		// Added to the player's base values in the main hand: 1 + 13 = 14 attack damage and 4.0 −
		// 2.4 = 1.6 attack speed.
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
		// Client calls, and users that are not server players, return with no effect; every check
		// and cost runs on the server.
		if (!(world instanceof class_3218 serverWorld) || !(user instanceof class_3222 player)) {
			return class_1271.method_29237(stack, false);
		}
		boolean blades = user.method_5715();
		int cost = blades ? BLADES_COST : DASH_COST;
		// Remaining durability must exceed the chosen cost: at damage 5995 of 6000, five points
		// remain, enough for a dash (2) but not blades (5). Creative players skip this.
		if (!user.method_56992() && stack.method_7936() - stack.method_7919() <= cost) {
			user.method_7353(class_2561.method_43471("message.syrotia.too_damaged").method_27692(class_124.field_1061), true);
			return class_1271.method_22431(stack);
		}
		boolean started = blades
				? TempestManager.startBlades(serverWorld, player)
				: TempestManager.startDash(serverWorld, player);
		// A start the manager refuses costs nothing and shows the dash or blades limit message.
		if (!started) {
			user.method_7353(class_2561.method_43471(blades ? "message.syrotia.blades_limit" : "message.syrotia.dash_limit")
					.method_27692(class_124.field_1080), true);
			return class_1271.method_22431(stack);
		}
		// Durability is taken only after a successful start.
		stack.method_7970(cost, user, class_1309.method_56079(hand));
		user.method_7259(class_3468.field_15372.method_14956(this));
		return class_1271.method_29237(stack, false);
	}

	/**
	 * Adds a small per-kill thunderburst on top of the vanilla hit.
	 */
	@Override
	public boolean method_7873(class_1799 stack, class_1309 target, class_1309 attacker) {
		// Vanilla handling runs first, and its result is returned unchanged whether or not a burst
		// fires.
		boolean result = super.method_7873(stack, target, attacker);
		// Only player attackers in a server world trigger the burst, and only when this hit left
		// the target dead.
		if (target.method_29504() && attacker instanceof class_1657 && attacker.method_37908() instanceof class_3218 world) {
			killBurst(world, attacker, target);
		}
		return result;
	}

	public static int killBurst(class_3218 world, class_1309 attacker, class_1309 killed) {
		StormEffects.visualBolt(world, killed.method_19538());
		Fx.particles(world, class_2398.field_29644, killed.method_23317(), killed.method_23323(0.5), killed.method_23321(),
				40, 0.8, 0.8, 0.8, 0.4);
		Fx.particles(world, class_2398.field_11207, killed.method_23317(), killed.method_23323(0.5), killed.method_23321(), 16, 0.5, 0.5, 0.5, 0.15);
		world.method_43128(null, killed.method_23317(), killed.method_23318(), killed.method_23321(),
				class_3417.field_14956, class_3419.field_15248, 1.2F, 1.2F);
		int struck = 0;
		// The box is inflated by 3.5, then a sphere check (squared distance at most 12.25) is
		// measured from the killed entity. The killed entity is excluded, as it would still match
		// the query.
		for (class_1309 living : world.method_8390(class_1309.class,
				killed.method_5829().method_1014(KILL_BURST_RADIUS),
				mob -> mob != killed && Targeting.isValidTarget(attacker, mob)
						&& mob.method_5858(killed) <= KILL_BURST_RADIUS * KILL_BURST_RADIUS)) {
			// A new damage source is built per target and credited to the attacker; struck counts
			// damage calls, whatever method_5643 returns.
			living.method_5643(ModDamageTypes.source(world, ModDamageTypes.TEMPEST, attacker), KILL_BURST_DAMAGE);
			struck++;
		}
		return struck;
	}

	@Override
	public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type) {
		// The dash and blades figures are literals, unlike the kill damage and costs below.
		tooltip.add(class_2561.method_43471("tooltip.syrotia.tempest_blade.dash").method_27692(class_124.field_1076));
		tooltip.add(class_2561.method_43469("tooltip.syrotia.tempest_blade.dash_details",
				SyroTiaItem.format(10.0), SyroTiaItem.format(10.0))
				.method_27692(class_124.field_1080));
		tooltip.add(class_2561.method_43471("tooltip.syrotia.tempest_blade.blades").method_27692(class_124.field_1076));
		tooltip.add(class_2561.method_43469("tooltip.syrotia.tempest_blade.blades_details",
				6, SyroTiaItem.format(5.0)).method_27692(class_124.field_1080));
		tooltip.add(class_2561.method_43469("tooltip.syrotia.tempest_blade.kill", SyroTiaItem.format(KILL_BURST_DAMAGE))
				.method_27692(class_124.field_1075));
		tooltip.add(class_2561.method_43471("tooltip.syrotia.thunder_mace.ult_safe").method_27692(class_124.field_1077));
		tooltip.add(class_2561.method_43469("tooltip.syrotia.tempest_blade.cost", DASH_COST, BLADES_COST).method_27692(class_124.field_1078));
	}
}
