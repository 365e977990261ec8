/*
 * Implements a hammer weapon whose right-click is dispatched first by sneaking and then by the
 * mode stored on the stack. Sneaking throws a one-item copy as a projectile. Flight mode starts a
 * held use that charges and launches on release. Storm-call and smite act at once on the server
 * side. All four abilities pass through wouldBreak before spending durability, and smite also
 * shares a static per-player rate window. The public static helpers (launch, stormCall, smite,
 * findSmiteTarget, smiteAt, countThrown) take the world and player explicitly so they can be
 * called without an item instance.
 */
package dev.syrotia.item;

import dev.syrotia.Fx;
import dev.syrotia.ability.HammerFlight;
import dev.syrotia.ability.HammerMode;
import dev.syrotia.ability.StormEffects;
import dev.syrotia.ability.Targeting;
import dev.syrotia.entity.ThrownHammerEntity;
import dev.syrotia.realm.ModDimensions;
import dev.syrotia.registry.ModComponents;
import dev.syrotia.registry.ModDamageTypes;
import dev.syrotia.registry.ModEntities;
import dev.syrotia.registry.ModItems;

import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1313;
import net.minecraft.class_1322;
import net.minecraft.class_1657;
import net.minecraft.class_1665;
import net.minecraft.class_1675;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1839;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_238;
import net.minecraft.class_239;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3468;
import net.minecraft.class_3959;
import net.minecraft.class_3965;
import net.minecraft.class_3966;
import net.minecraft.class_5134;
import net.minecraft.class_9274;
import net.minecraft.class_9285;

import org.jetbrains.annotations.Nullable;

/**
 * Thor's Hammer — weapon with switchable abilities:
 * <ul>
 *   <li><b>Flight</b> (hold and release right-click): launches the wielder along
 *       the look direction.</li>
 *   <li><b>Storm Call</b> (right-click): starts a thunderstorm in the Overworld.</li>
 *   <li><b>Smite</b> (right-click): strikes lightning at the block or
 *       entity the player is looking at, within 64 blocks. Rate-limited.</li>
 *   <li><b>Throw</b> (sneak + right-click): throws the hammer.
 *       Capped at 3 hammers in flight at once.</li>
 * </ul>
 */
public class ThorsHammerItem extends class_1792 {
	/**
	 * Tuning values for melee stats; durability and enchantability are read elsewhere in this file
	 * only through the ENCHANTABILITY override.
	 */
	public static final int DURABILITY = 4_000;
	public static final double ATTACK_DAMAGE_BONUS = 11.0D;
	public static final double ATTACK_SPEED = -3.0D;
	public static final int ENCHANTABILITY = 15;

	/**
	 * CHARGE_TICKS is the minimum hold, in ticks, before a release launches; the *_COST values are
	 * durability spent per use, and the SMITE window/limit pair allows at most 4 strikes per 20
	 * ticks.
	 */
	public static final int CHARGE_TICKS = 20;
	public static final double FLIGHT_SPEED = 2.2D;
	public static final int FLIGHT_COST = 2;
	public static final int STORM_CALL_COST = 25;
	public static final int STORM_DURATION = 6_000;
	public static final int SMITE_COST = 3;
	public static final double SMITE_RANGE = 64.0D;
	public static final float SMITE_DAMAGE = 10.0F;
	public static final double SMITE_RADIUS = 3.0D;
	public static final int SMITE_MAX_PER_WINDOW = 4;
	public static final int SMITE_WINDOW = 20;
	public static final int THROW_COST = 2;
	public static final int MAX_THROWN = 3;
	public static final float THROW_SPEED = 2.0F;

	/**
	 * Shared by every hammer, so the smite limit is per player rather than per stack; weak keys
	 * let an entry go once its player object is no longer referenced.
	 */
	private static final Map<class_1657, long[]> SMITE_RATE = new WeakHashMap<>(); // [windowStart, count]

	public ThorsHammerItem(class_1792.class_1793 settings) {
		super(settings);
	}

	/**
	 * Builds main-hand modifiers from ATTACK_DAMAGE_BONUS and ATTACK_SPEED, reusing the inherited
	 * ids field_8006 and field_8001 with operation field_6328 in slot group field_49217.
	 */
	public static class_9285 createAttributeModifiers() {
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
		HammerMode mode = ModComponents.getHammerMode(stack);

		// Sneaking is checked before the mode, so a sneaking player always throws regardless of
		// the selected ability.
		if (user.method_5715()) { // sneak + use → throw
			if (world.method_8608()) return class_1271.method_29237(stack, true);
			return user instanceof class_3222 sp
					? tryThrow((class_3218) world, sp, hand, stack)
					: class_1271.method_22430(stack);
		}

		if (mode == HammerMode.FLIGHT) { // hold to fly
			// Checked before the use starts so a nearly broken hammer never begins charging; the
			// chat message is sent only from the server side to avoid a duplicate.
			if (wouldBreak(user, stack, FLIGHT_COST)) { // never allow the last break
				if (!world.method_8608()) {
					user.method_7353(class_2561.method_43471("message.syrotia.too_damaged").method_27692(class_124.field_1061), true);
				}
				return class_1271.method_22431(stack);
			}
			// Starts a held use instead of acting now; the effect comes later from the release
			// handler once CHARGE_TICKS have passed.
			user.method_6019(hand);
			return class_1271.method_22428(stack);
		}

		// instant modes
		if (world.method_8608()) return class_1271.method_29237(stack, true);
		if (user instanceof class_3222 sp) {
			return mode == HammerMode.STORM_CALL
					? stormCall((class_3218) world, sp, hand, stack)
					: smite((class_3218) world, sp, hand, stack);
		}
		return class_1271.method_22430(stack);
	}

	@Override
	public class_1839 method_7853(class_1799 stack) {
		return class_1839.field_8951;
	}

	@Override
	public int method_7881(class_1799 stack, class_1309 user) {
		// A fixed maximum lets the tick and release handlers recover the elapsed hold as 72000
		// minus the remaining ticks.
		return 72_000; // ~1 hour cap, relies only on release/stop
	}

	@Override
	public void method_7852(class_1937 world, class_1309 user, class_1799 stack, int remainingUseTicks) {
		// Example: with 71980 ticks remaining, heldTicks is 20, which is exactly CHARGE_TICKS.
		int heldTicks = this.method_7881(stack, user) - remainingUseTicks;
		// The equality test makes the charged sound play once, on the single server tick where the
		// hold reaches 20, not on every later tick.
		if (!world.method_8608() && heldTicks == CHARGE_TICKS) {
			world.method_43128(null, user.method_23317(), user.method_23318(), user.method_23321(),
					class_3417.field_14606.comp_349(), class_3419.field_15248, 0.5F, 1.6F);
		}
		// After charging, the client spawns a particle on roughly one tick in three (random value
		// 0 out of 0..2) around the user.
		if (world.method_8608() && heldTicks >= CHARGE_TICKS && user.method_59922().method_43048(3) == 0) {
			world.method_8406(class_2398.field_29644,
					user.method_23322(0.8D),
					user.method_23319(),
					user.method_23325(0.8D),
					0.0D, 0.05D, 0.0D);
		}
	}

	@Override
	public void method_7840(class_1799 stack, class_1937 world, class_1309 user, int remainingUseTicks) {
		if (!(user instanceof class_1657 player) || ModComponents.getHammerMode(stack) != HammerMode.FLIGHT) return;
		int heldTicks = this.method_7881(stack, user) - remainingUseTicks;
		// Durability is checked again on release, since it may have changed during the hold; a
		// release before 20 ticks does nothing.
		if (heldTicks >= CHARGE_TICKS && !wouldBreak(player, stack, FLIGHT_COST)) {
			launch(world, player, stack, player.method_6058());
		}
	}

	/** Launches the wielder along the look direction and resets its fall distance. */
	public static void launch(class_1937 world, class_1657 player, class_1799 stack, class_1268 hand) {
		class_243 look = player.method_5720();
		// A grounded player is first moved up 1.2 blocks so the new velocity is not cancelled by
		// ground contact on the same tick.
		if (player.method_24828()) {
			player.method_5784(class_1313.field_6308, new class_243(0.0D, 1.2F, 0.0D));
		}
		// Velocity is replaced, not added to: a level look vector of length 1 gives a horizontal
		// speed of 2.2.
		player.method_18799(look.method_1021(FLIGHT_SPEED));
		// Fall distance is zeroed so the landing after the launch does not count the height lost
		// before it.
		player.field_6017 = 0.0F;
		// Durability, flight tracking, statistics, sound and particles are server-only, while the
		// velocity above is set whenever this runs.
		if (!world.method_8608()) {
			stack.method_7970(FLIGHT_COST, player, class_1309.method_56079(hand));
			HammerFlight.start(player);
			player.method_7259(class_3468.field_15372.method_14956(stack.method_7909()));
			world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
					class_3417.field_14717.comp_349(), class_3419.field_15248, 1.0F, 1.2F);
			if (world instanceof class_3218 sw) {
				Fx.particles(sw, class_2398.field_29644, player.method_23317(), player.method_23323(0.5D), player.method_23321(),
						25, 0.4D, 0.6D, 0.4D, 0.3D);
				Fx.particles(sw, class_2398.field_11204, player.method_23317(), player.method_23318(), player.method_23321(),
						8, 0.3D, 0.1D, 0.3D, 0.05D);
			}
		}
	}

	/** Starts a thunderstorm in the Overworld; a bolt strikes ahead of the player. */
	public static class_1271<class_1799> stormCall(class_3218 world, class_3222 player, class_1268 hand, class_1799 stack) {
		// The checks run cheapest-to-explain first, and each failure returns before any durability
		// is spent: realm, dimension and sky, open sky above the head, existing weather, then
		// durability.
		if (ModDimensions.isStormRealm(world)) {
			player.method_7353(class_2561.method_43471("message.syrotia.storm_call_realm").method_27692(class_124.field_1062), true);
			return class_1271.method_22431(stack);
		}
		if (!world.method_8597().comp_642()
				|| world.method_8597().comp_643()
				|| world.method_27983() != class_1937.field_25179) {
			player.method_7353(class_2561.method_43471("message.syrotia.storm_call_no_sky").method_27692(class_124.field_1061), true);
			return class_1271.method_22431(stack);
		}
		// Tests the block above the player's feet, so standing under a roof fails even in the
		// Overworld.
		if (!world.method_8311(player.method_24515().method_10084())) {
			player.method_7353(class_2561.method_43471("message.syrotia.storm_call_no_sky").method_27692(class_124.field_1061), true);
			return class_1271.method_22431(stack);
		}
		if (world.method_8546() || world.method_8401().method_203()) {
			player.method_7353(class_2561.method_43471("message.syrotia.storm_call_already").method_27692(class_124.field_1054), true);
			return class_1271.method_22431(stack);
		}
		if (wouldBreak(player, stack, STORM_CALL_COST)) {
			player.method_7353(class_2561.method_43471("message.syrotia.too_damaged").method_27692(class_124.field_1061), true);
			return class_1271.method_22431(stack);
		}

		// rain and thunder for STORM_DURATION ticks
		world.method_27910(0, STORM_DURATION, true, true);
		stack.method_7970(STORM_CALL_COST, player, class_1309.method_56079(hand));

		// visible demonstration bolt in front of the player
		class_243 ahead = player.method_19538().method_1019(player.method_5720().method_1021(6.0D));
		StormEffects.visualBolt(world, new class_243(ahead.field_1352,
				StormEffects.findGround(world, ahead.field_1352, player.method_23318() + 3.0D, ahead.field_1350), ahead.field_1350));

		world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
				class_3417.field_14896.comp_349(), class_3419.field_15252, 2.0F, 0.8F);
		player.method_7353(class_2561.method_43469("message.syrotia.storm_called",
				5).method_27692(class_124.field_1062), true);
		player.method_7259(class_3468.field_15372.method_14956(stack.method_7909()));
		return class_1271.method_22427(stack);
	}

	/** Lightning bolt at the position the player is looking at (rate-limited). */
	public static class_1271<class_1799> smite(class_3218 world, class_3222 player, class_1268 hand, class_1799 stack) {
		if (wouldBreak(player, stack, SMITE_COST)) {
			player.method_7353(class_2561.method_43471("message.syrotia.too_damaged").method_27692(class_124.field_1061), true);
			return class_1271.method_22431(stack);
		}

		// Window check: with a start of 100 and a count of 4, a use at tick 110 is refused, while
		// a use at tick 120 (100 + 20) resets the count to 0.
		long now = world.method_8510();
		long[] window = SMITE_RATE.computeIfAbsent(player, p -> new long[] {now, 0});
		// The now < start case resets the window if world time moved backwards, which would
		// otherwise leave the player blocked until time caught up.
		if (now - window[0] >= SMITE_WINDOW || now < window[0]) {
			window[0] = now;
			window[1] = 0;
		}
		if (window[1] >= SMITE_MAX_PER_WINDOW) {
			return class_1271.method_22431(stack); // spam guard, no durability loss
		}

		// The quota is counted only after a target is found, so missing the aim neither uses up a
		// strike nor costs durability.
		class_243 target = findSmiteTarget(world, player);
		if (target == null) {
			player.method_7353(class_2561.method_43469("message.syrotia.smite_no_target", (int) SMITE_RANGE)
					.method_27692(class_124.field_1080), true);
			return class_1271.method_22431(stack);
		}

		window[1]++;
		smiteAt(world, player, target);
		stack.method_7970(SMITE_COST, player, class_1309.method_56079(hand));
		player.method_7259(class_3468.field_15372.method_14956(stack.method_7909()));
		return class_1271.method_22427(stack);
	}

	/** Entity under the crosshair preferred, else the block; null if no block is hit. */
	@Nullable
	public static class_243 findSmiteTarget(class_3218 world, class_1657 player) {
		class_243 eye = player.method_33571();
		class_243 end = eye.method_1019(player.method_5720().method_1021(SMITE_RANGE));
		class_3965 blockHit = world.method_17742(new class_3959(eye, end,
				class_3959.class_3960.field_17558, class_3959.class_242.field_1347, player));
		// A miss ends the entity search at the full 64-block end point, and a hit ends it at the
		// block, so entities behind a wall are never chosen.
		class_243 blockEnd = blockHit.method_17783() == class_239.class_240.field_1333 ? end : blockHit.method_17784();

		// Entities are searched in the segment's box grown by 1 block, limited to living entities
		// that Targeting accepts, up to the squared length of the segment.
		class_3966 entityHit = class_1675.method_18075(player, eye, blockEnd,
				new class_238(eye, blockEnd).method_1014(1.0D),
				e -> e instanceof class_1309 living && Targeting.isValidTarget(player, living),
				eye.method_1025(blockEnd));
		// An entity target returns the entity's own position rather than the point where the ray
		// crossed it.
		if (entityHit != null) return entityHit.method_17782().method_19538();

		if (blockHit.method_17783() == class_239.class_240.field_1333) return null;
		class_2338 pos = blockHit.method_17777();
		// The bolt lands on top of the hit block (y + 1), except when the hit face is field_11033,
		// which uses the block's own y; for example, hitting the top of a block at y = 64 gives
		// 65.
		return new class_243(blockHit.method_17784().field_1352, pos.method_10264() + (blockHit.method_17780() == class_2350.field_11033 ? 0.0D : 1.0D),
				blockHit.method_17784().field_1350);
	}

	/**
	 * Visual bolt plus damage to living entities within {@link #SMITE_RADIUS}
	 * horizontally of the position. Returns the number of entities hit.
	 */
	public static int smiteAt(class_3218 world, @Nullable class_1297 attacker, class_243 pos) {
		StormEffects.visualBolt(world, pos);
		class_1282 source = ModDamageTypes.source(world, ModDamageTypes.SMITE, attacker);
		// The box spans ±3 horizontally and ±4 vertically. The loop below then trims it to a circle.
		class_238 box = new class_238(pos, pos).method_1009(SMITE_RADIUS, 4.0D, SMITE_RADIUS);
		int hit = 0;
		for (class_1309 e : world.method_8390(class_1309.class, box,
				candidate -> Targeting.isValidTarget(attacker, candidate))) {
			double dx = e.method_23317() - pos.field_1352;
			double dz = e.method_23321() - pos.field_1350;
			if (dx * dx + dz * dz > SMITE_RADIUS * SMITE_RADIUS) continue;
			e.field_6008 = 0;
			// Only damage calls that report success are counted in the returned total.
			if (e.method_5643(source, SMITE_DAMAGE)) hit++;
		}
		Fx.particles(world, class_2398.field_29644, pos.field_1352, pos.field_1351 + 0.3D, pos.field_1350, 30, 1.0D, 0.4D, 1.0D, 0.3D);
		return hit;
	}

	private class_1271<class_1799> tryThrow(class_3218 world, class_3222 player, class_1268 hand, class_1799 stack) {
		if (wouldBreak(player, stack, THROW_COST)) {
			player.method_7353(class_2561.method_43471("message.syrotia.too_damaged").method_27692(class_124.field_1061), true);
			return class_1271.method_22431(stack);
		}
		// Only live hammers owned by this player in this world count, so hammers that have been
		// removed free a slot again.
		if (countThrown(world, player) >= MAX_THROWN) {
			player.method_7353(class_2561.method_43469("message.syrotia.throw_limit", MAX_THROWN)
					.method_27692(class_124.field_1061), true);
			return class_1271.method_22431(stack);
		}

		// Creative status is read once and then used both for the pickup rule and for whether the
		// held stack is kept.
		boolean creative = player.method_56992();
		stack.method_7970(THROW_COST, player, class_1309.method_56079(hand));
		// If the durability cost emptied the stack, nothing is thrown.
		if (stack.method_7960()) return class_1271.method_22431(stack);

		// The projectile carries a one-item copy. It must be made before the hand stack is shrunk
		// below.
		ThrownHammerEntity thrown = new ThrownHammerEntity(world, player, stack.method_46651(1), hand);
		thrown.method_24919(player, player.method_36455(), player.method_36454(), 0.0F, THROW_SPEED, 0.0F);
		// A creative throw marks the projectile with pickup mode field_7594, and the held hammer
		// is not consumed.
		if (creative) thrown.field_7572 = class_1665.class_1666.field_7594;
		world.method_8649(thrown);
		world.method_43129(null, thrown, class_3417.field_15001.comp_349(), class_3419.field_15248, 1.0F, 0.5F);
		// In survival, the held stack loses its one item, so the hammer exists only as the
		// projectile until it is recovered.
		if (!creative) stack.method_7934(1);
		player.method_7259(class_3468.field_15372.method_14956(this));
		return class_1271.method_22427(stack);
	}

	/**
	 * Scans only the given world, so hammers the owner has in other dimensions are not counted
	 * toward MAX_THROWN.
	 */
	public static int countThrown(class_3218 world, class_1657 owner) {
		return world.method_18198(ModEntities.THROWN_HAMMER,
				e -> e.method_24921() == owner && !e.method_31481()).size();
	}

	/**
	 * True when the cost would use up the remaining durability. With maximum 4000 and damage 3997,
	 * 3 is left and a smite costing 3 is refused. Creative players and undamageable stacks never
	 * count as breaking.
	 */
	static boolean wouldBreak(class_1657 player, class_1799 stack, int cost) {
		return !player.method_56992()
				&& stack.method_7963()
				&& stack.method_7936() - stack.method_7919() <= cost;
	}

	@Override
	public boolean method_7873(class_1799 stack, class_1309 target, class_1309 attacker) {
		// Returning true makes every melee hit count, and the durability loss is applied
		// separately below.
		return true;
	}

	@Override
	public void method_59978(class_1799 stack, class_1309 target, class_1309 attacker) {
		// Each successful melee hit costs 1 durability, charged to slot field_6173.
		stack.method_7970(1, attacker, class_1304.field_6173);
	}

	@Override
	public boolean method_7885(class_2680 state, class_1937 world, class_2338 pos, class_1657 miner) {
		// Block breaking is refused only when miner.method_7337() is true.
		return !miner.method_7337();
	}

	@Override
	public int method_7837() {
		return ENCHANTABILITY;
	}

	@Override
	public boolean method_7878(class_1799 stack, class_1799 ingredient) {
		// Either of the two storm items can be used to repair the hammer.
		return ingredient.method_31574(ModItems.HEART_OF_THE_STORM) || ingredient.method_31574(ModItems.THUNDER_CORE);
	}

	@Override
	public boolean allowComponentsUpdateAnimation(class_1657 player, class_1268 hand, class_1799 oldStack, class_1799 newStack) {
		// Returning false keeps the held-item animation from replaying each time durability or the
		// mode component changes on the stack.
		return false;
	}

	@Override
	public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type) {
		HammerMode mode = ModComponents.getHammerMode(stack);
		// The mode line and the scroll and switch hints are always shown, and these two hints
		// reuse thunder_mace translation keys.
		tooltip.add(class_2561.method_43469("tooltip.syrotia.thors_hammer.mode", mode.displayName().method_27692(class_124.field_1067))
				.method_27692(class_124.field_1080));
		tooltip.add(class_2561.method_43471("tooltip.syrotia.thunder_mace.scroll").method_27692(class_124.field_1080));
		tooltip.add(class_2561.method_43469(
				"tooltip.syrotia.thunder_mace.switch",
				class_2561.method_43472("key.syrotia.switch_ult").method_27692(class_124.field_1068))
				.method_27692(class_124.field_1063));
		// Only the line for the current mode is added, with the constants passed as the format
		// arguments.
		switch (mode) {
			case FLIGHT -> tooltip.add(class_2561.method_43469("tooltip.syrotia.thors_hammer.flight", FLIGHT_COST)
					.method_27692(class_124.field_1075));
			case STORM_CALL -> tooltip.add(class_2561.method_43469("tooltip.syrotia.thors_hammer.storm_call",
							5, STORM_CALL_COST)
					.method_27692(class_124.field_1062));
			case SMITE -> tooltip.add(class_2561.method_43469("tooltip.syrotia.thors_hammer.smite",
							(int) SMITE_RANGE, (int) SMITE_DAMAGE, SMITE_COST)
					.method_27692(class_124.field_1054));
		}
		// The throw and no-fall lines follow in every mode, after the mode-specific line.
		tooltip.add(class_2561.method_43469("tooltip.syrotia.thors_hammer.throw",
						12, THROW_COST, MAX_THROWN)
				.method_27692(class_124.field_1065));
		tooltip.add(class_2561.method_43471("tooltip.syrotia.thors_hammer.no_fall")
				.method_27692(class_124.field_1077));
	}
}
