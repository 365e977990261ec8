package dev.syrotia.item;

import dev.syrotia.Fx;
import dev.syrotia.registry.ModItems;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.fabric.api.entity.event.v1.FabricElytraItem;
import net.minecraft.class_124;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1770;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1836;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

/**
 * Storm Wings: elytra gliding plus a jump-key boost while gliding. Burns durability on each
 * boost.
 */
public class StormWingsItem extends class_1770 implements FabricElytraItem {
	public static final int DURABILITY = 640;
	/** Durability spent per boost. */
	public static final int BOOST_DURABILITY_COST = 2;
	/** Speed added per boost along the look direction. */
	public static final double BOOST_STRENGTH = 0.5;
	/** The boosted speed is clamped so one press can't trivialize long-range flight. */
	public static final double BOOST_MAX_SPEED = 1.7;
	/** Minimum ticks between two boosts of the same player. */
	public static final int BOOST_MIN_INTERVAL_TICKS = 5;

	/** player id -> age tick of their last wing boost, for the minimum-interval cooldown. */
	private static final Map<UUID, Integer> LAST_BOOST = new HashMap<>();

	public StormWingsItem(class_1792.class_1793 settings) {
		super(settings);
	}

	@Override
	public boolean method_7878(class_1799 stack, class_1799 repairStack) {
		return repairStack.method_31574(ModItems.THUNDER_CORE) || repairStack.method_31574(class_1802.field_8614)
				|| repairStack.method_31574(ModItems.STORM_SHARD);
	}

	/** The boosted velocity: add the boost along {@code look}, clamp to the safe ceiling. */
	public static class_243 boostedVelocity(class_243 velocity, class_243 look) {
		// Keeps direction and caps magnitude. Example: velocity (1.5, 0, 0), look (1, 0, 0) gives
		// (2.0, 0, 0); speed 2.0 > 1.7, so it is scaled by 0.85 to (1.7, 0, 0).
		class_243 boosted = velocity.method_1019(look.method_1021(BOOST_STRENGTH));
		double speed = boosted.method_1033();
		if (speed > BOOST_MAX_SPEED) {
			boosted = boosted.method_1021(BOOST_MAX_SPEED / speed);
		}
		return boosted;
	}

	/**
	 * Whether {@code entity} could boost right now (gliding, wearing usable wings, with durability
	 * headroom). Pure read.
	 */
	public static boolean canBoost(class_1309 entity) {
		class_1799 chest = entity.method_6118(class_1304.field_6174);
		// Remaining durability must be strictly above the cost, so a boost never takes the wings
		// to zero: 3 remaining is allowed and leaves 1.
		return entity.method_6128()
				&& chest.method_31574(ModItems.STORM_WINGS)
				&& class_1770.method_7804(chest)
				&& chest.method_7936() - chest.method_7919() > BOOST_DURABILITY_COST;
	}

	/**
	 * Fire the boost effects (server): burn durability and play the burst. Returns whether a boost
	 * actually fired; callers must only apply the boost when this is true.
	 */
	public static boolean onBoost(class_3222 player) {
		// Checked before the cooldown, so a refused boost leaves the stored tick untouched.
		if (!canBoost(player)) {
			return false;
		}
		Integer last = LAST_BOOST.get(player.method_5667());
		// Example: last 100, now 103 is refused and now 105 fires. If the counter is below the
		// stored tick, the cooldown is ignored rather than locking the player out.
		if (last != null && player.field_6012 - last < BOOST_MIN_INTERVAL_TICKS && player.field_6012 >= last) {
			return false;
		}
		// Recorded only for boosts that fire, before durability is spent.
		LAST_BOOST.put(player.method_5667(), player.field_6012);
		class_1799 chest = player.method_6118(class_1304.field_6174);
		chest.method_7970(BOOST_DURABILITY_COST, player, class_1304.field_6174);

		class_3218 world = player.method_51469();
		world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
				class_3417.field_47195, class_3419.field_15248, 0.8F, 1.3F);
		Fx.particles(world, class_2398.field_29644,
				player.method_23317(), player.method_23318() + 0.8, player.method_23321(), 12, 0.4, 0.3, 0.4, 0.15);
		Fx.particles(world, class_2398.field_49139,
				player.method_23317(), player.method_23318() + 0.5, player.method_23321(), 1, 0, 0, 0, 0);
		return true;
	}

	/** Forget a departed player's boost cooldown. */
	public static void forget(UUID player) {
		LAST_BOOST.remove(player);
	}

	/** Clear all cooldowns. */
	public static void clear() {
		LAST_BOOST.clear();
	}

	@Override
	public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type) {
		tooltip.add(class_2561.method_43471("tooltip.syrotia.storm_wings.glide").method_27692(class_124.field_1080));
		tooltip.add(class_2561.method_43469("tooltip.syrotia.storm_wings.boost",
				class_2561.method_43472("key.jump").method_27692(class_124.field_1068), BOOST_DURABILITY_COST)
				.method_27692(class_124.field_1075));
		tooltip.add(class_2561.method_43471("tooltip.syrotia.storm_wings.repair").method_27692(class_124.field_1063));
	}
}
