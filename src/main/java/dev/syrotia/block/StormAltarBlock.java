/*
 * Turns an altar into a timed boss summon, counting supplied cores in the CORES block state from 0
 * to 3. On the server, each Thunder Core used on it is consumed and raises the count by one, but
 * only if refusal finds nothing wrong. The third core schedules a block tick SUMMON_DELAY ticks
 * later. When that tick runs, it resets the count to 0 and calls summon, unless a living Storm
 * Lord is already within range. The client animation reads the same count to scale its particles.
 */
package dev.syrotia.block;

import com.mojang.serialization.MapCodec;

import dev.syrotia.Fx;
import dev.syrotia.ability.StormEffects;
import dev.syrotia.entity.boss.StormLordEntity;
import dev.syrotia.realm.ModDimensions;
import dev.syrotia.registry.ModEntities;
import dev.syrotia.registry.ModItems;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_259;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2758;
import net.minecraft.class_2769;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3726;
import net.minecraft.class_3730;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5819;
import net.minecraft.class_9062;

import org.jetbrains.annotations.Nullable;

/**
 * The Storm Altar: supply it with three Thunder Cores to awaken it. After a
 * short delay the Storm Lord descends amid a ring of lightning.
 * Awakening while the Lord is still alive nearby is refused.
 */
public class StormAltarBlock extends class_2248 {
	public static final MapCodec<StormAltarBlock> CODEC = method_54094(StormAltarBlock::new);
	public static final int CORES_NEEDED = 3;
	/**
	 * Ranges 0..CORES_NEEDED inclusive, so the top value means the altar is armed and waiting on
	 * its scheduled tick.
	 */
	public static final class_2758 CORES = class_2758.method_11867("cores", 0, CORES_NEEDED);
	/**
	 * Ticks between the third core and the summon; at 20 ticks per second this is 3 seconds.
	 */
	public static final int SUMMON_DELAY = 60;
	/**
	 * Half-width of the search box around the altar; the one-block box grows 96 each way, giving a
	 * 193-block cube.
	 */
	public static final double LORD_CHECK_RADIUS = 96.0;
	public static final int SUMMON_HEIGHT = 5;
	/**
	 * Union of three boxes in sixteenths of a block: a 4-high base slab, a 10-wide pillar up to
	 * 10, and a 14-wide top from 10 to 14.
	 */
	private static final class_265 SHAPE = class_259.method_17786(
			class_2248.method_9541(0, 0, 0, 16, 4, 16),
			class_2248.method_9541(3, 4, 3, 13, 10, 13),
			class_2248.method_9541(1, 10, 1, 15, 14, 15)
	);

	public StormAltarBlock(class_4970.class_2251 settings) {
		super(settings);
		// New altars start with zero cores.
		method_9590(this.field_10647.method_11664().method_11657(CORES, 0));
	}

	@Override
	protected MapCodec<? extends class_2248> method_53969() {
		return CODEC;
	}

	@Override
	protected class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
		return SHAPE;
	}

	@Override
	protected class_9062 method_55765(class_1799 stack, class_2680 state, class_1937 world, class_2338 pos,
			class_1657 player, class_1268 hand, class_3965 hit) {
		// Any other item falls through to the plain use handling.
		if (!stack.method_31574(ModItems.THUNDER_CORE)) return class_9062.field_47731;
		int cores = state.method_11654(CORES);
		// An armed altar takes no more cores, so none is consumed while the summon is pending.
		if (cores >= CORES_NEEDED) return class_9062.field_47729; // already awakening
		if (world.field_9236) return class_9062.field_47728; // the server does the work

		class_3218 serverWorld = (class_3218) world;
		// Checked before the core is taken, so a refused player keeps it.
		class_2561 refusal = StormAltarBlock.refusal(serverWorld, pos);
		if (refusal != null) {
			player.method_7353(refusal, true);
			return class_9062.field_47729;
		}

		stack.method_57008(1, player);
		cores++;
		// Flag 3 updates neighbours and sends the new state to clients.
		world.method_8652(pos, state.method_11657(CORES, cores), 3);
		// Pitch climbs with progress: 0.85, 1.0, then 1.15 for one, two and three cores.
		world.method_8396(null, pos, class_3417.field_19197, class_3419.field_15245, 1.0F, 0.7F + cores * 0.15F);
		Fx.particles(serverWorld, class_2398.field_29644, pos.method_10263() + 0.5, pos.method_10264() + 1.0, pos.method_10260() + 0.5, 25, 0.4, 0.4, 0.4, 0.3);

		// Reaching three leaves the state at 3 until the tick, which blocks further cores through
		// the check above.
		if (cores >= CORES_NEEDED) {
			world.method_39279(pos, this, SUMMON_DELAY);
			world.method_8396(null, pos, class_3417.field_14792, class_3419.field_15251, 1.0F, 1.6F);
			player.method_7353(class_2561.method_43471("message.syrotia.altar_awakening").method_27692(class_124.field_1064), true);
		} else {
			player.method_7353(class_2561.method_43469("message.syrotia.altar_core", cores, CORES_NEEDED).method_27692(class_124.field_1075), true);
		}

		return class_9062.field_47728;
	}

	@Override
	protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
		// Empty-hand use only reports progress, sent from the server so it shows once.
		if (!world.field_9236) {
			int cores = state.method_11654(CORES);
			player.method_7353(class_2561.method_43469("message.syrotia.altar_hint", cores, CORES_NEEDED).method_27692(class_124.field_1080), true);
		}
		return class_1269.method_29236(world.field_9236);
	}

	/** The reason the altar refuses to start, or null when it may be awakened. */
	@Nullable
	public static class_2561 refusal(class_3218 world, class_2338 pos) {
		// Dimension is checked first, so outside the realm the wrong-dimension message wins even
		// with a Lord nearby.
		if (!ModDimensions.isStormRealm(world)) {
			return class_2561.method_43471("message.syrotia.altar_wrong_dimension").method_27692(class_124.field_1061);
		}
		if (StormAltarBlock.isLordNearby(world, pos)) {
			return class_2561.method_43471("message.syrotia.altar_lord_alive").method_27692(class_124.field_1061);
		}
		return null;
	}

	public static boolean isLordNearby(class_3218 world, class_2338 pos) {
		// Only Storm Lords passing the alive predicate count, so a dying Lord does not block a new
		// one.
		return !world.method_8390(StormLordEntity.class, new class_238(pos).method_1014(LORD_CHECK_RADIUS), class_1309::method_5805).isEmpty();
	}

	@Override
	protected void method_9588(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
		// Ignores ticks that arrive when the altar is not armed.
		if (state.method_11654(CORES) < CORES_NEEDED) return;
		// The count is reset before the Lord check, so a summon cancelled here silently uses up
		// all three cores.
		world.method_8652(pos, state.method_11657(CORES, 0), 3);
		if (StormAltarBlock.isLordNearby(world, pos)) return;
		StormAltarBlock.summon(world, pos);
	}

	/** Spawns the Storm Lord with a bolt cascade. Returns null only if the entity failed to construct. */
	@Nullable
	public static StormLordEntity summon(class_3218 world, class_2338 altar) {
		// Creation can yield null; then nothing spawns and no bolts fall.
		StormLordEntity lord = ModEntities.STORM_LORD.method_5883(world);
		if (lord == null) return null;
		// Block centre five above the altar: an altar at (10, 64, 10) gives (10.5, 69.5, 10.5).
		class_243 at = class_243.method_24955(altar.method_10086(SUMMON_HEIGHT));
		// Random yaw in 0..360 degrees, no pitch.
		lord.method_5808(at.field_1352, at.field_1351, at.field_1350, world.field_9229.method_43057() * 360.0F, 0.0F);
		lord.setHome(altar.method_10086(2));
		lord.method_5943(world, world.method_8404(altar), class_3730.field_16461, null);
		world.method_8649(lord);

		// A ring of bolts around the arena, then one on the altar itself.
		for (int i = 0; i < 8; i++) {
			// Eight bolts at 45-degree steps on a 5-block ring around the spawn point, each
			// dropped to ground found from two above the altar.
			double angle = 6.2831855F * i / 8.0;
			double x = at.field_1352 + Math.cos(angle) * 5.0;
			double z = at.field_1350 + Math.sin(angle) * 5.0;
			StormEffects.visualBolt(world, new class_243(x, StormEffects.findGround(world, x, altar.method_10264() + 2.0, z), z));
		}
		StormEffects.visualBolt(world, class_243.method_24955(altar.method_10084()));
		world.method_8396(null, altar, class_3417.field_14792, class_3419.field_15251, 3.0F, 0.8F);
		return lord;
	}

	@Override
	public void method_9496(class_2680 state, class_1937 world, class_2338 pos, class_5819 random) {
		int cores = state.method_11654(CORES);
		// One particle with no cores, then 3, 5 and 7; armed altars switch particle type, and rise
		// speed goes 0.05 + 0.03 per core.
		int n = 1 + cores * 2;
		for (int i = 0; i < n; i++) {
			world.method_8406(cores >= CORES_NEEDED ? class_2398.field_23190 : class_2398.field_29644,
					pos.method_10263() + 0.2 + random.method_43058() * 0.6,
					pos.method_10264() + 0.9 + random.method_43058() * 0.5,
					pos.method_10260() + 0.2 + random.method_43058() * 0.6,
					0, 0.05 + cores * 0.03, 0);
		}
	}

	@Override
	protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
		builder.method_11667(CORES);
	}
}
