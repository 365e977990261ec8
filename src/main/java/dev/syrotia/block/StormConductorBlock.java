/*
 * Lets lightning send a redstone pulse, using a static map from dimension key to the positions of
 * tracked conductors. track and untrack keep that map up to date, and clear empties it.
 * onLightning selects tracked positions within RANGE of the strike and sets POWERED on each that
 * still holds a conductor. It then schedules a tick PULSE_TICKS later, and that scheduled tick
 * turns POWERED off again. While POWERED is set, the block emits power 15 to every side.
 */
package dev.syrotia.block;

import com.mojang.serialization.MapCodec;

import dev.syrotia.Fx;
import dev.syrotia.block.entity.StormConductorBlockEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.class_124;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2237;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2464;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2746;
import net.minecraft.class_2769;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_4970;
import net.minecraft.class_5321;
import net.minecraft.class_5819;

import org.jetbrains.annotations.Nullable;

/**
 * A lightning conductor: emits a short redstone pulse when lightning strikes
 * within range of it.
 */
public class StormConductorBlock extends class_2237 {
	public static final MapCodec<StormConductorBlock> CODEC = StormConductorBlock.method_54094(StormConductorBlock::new);
	public static final class_2746 POWERED = class_2741.field_12484;
	/**
	 * Distance in blocks between the strike point and a tracked position for it to be hit.
	 */
	public static final double RANGE = 16.0;
	/**
	 * Length of the pulse; every strike in range schedules the power-down tick again.
	 */
	public static final int PULSE_TICKS = 10;

	/** Positions of loaded conductors per dimension. */
	private static final Map<class_5321<class_1937>, Set<class_2338>> LOADED = new HashMap<>();

	public StormConductorBlock(class_4970.class_2251 settings) {
		super(settings);
		method_9590(this.method_9564().method_11657(POWERED, false));
	}

	@Override
	protected MapCodec<? extends class_2237> method_53969() {
		return CODEC;
	}

	@Override
	protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
		builder.method_11667(POWERED);
	}

	@Override
	protected class_2464 method_9604(class_2680 state) {
		return class_2464.field_11458;
	}

	@Nullable
	@Override
	public class_2586 method_10123(class_2338 pos, class_2680 state) {
		return new StormConductorBlockEntity(pos, state);
	}

	@Override
	protected boolean method_9506(class_2680 state) {
		// Marks the block as a power source so neighbours query its weak power below.
		return true;
	}

	@Override
	protected int method_9524(class_2680 state, class_1922 world, class_2338 pos, class_2350 direction) {
		// Full strength 15 toward every direction while powered, 0 otherwise.
		return state.method_11654(POWERED) ? 15 : 0;
	}

	@Override
	protected void method_9588(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
		// The only scheduled work is ending a pulse; an unpowered conductor is left alone.
		if (state.method_11654(POWERED)) {
			world.method_8652(pos, state.method_11657(POWERED, false), 3);
		}
	}

	public static void track(class_3218 world, class_2338 pos) {
		// Stores an immutable copy so a mutable position reused by the caller cannot change the
		// set's contents later.
		StormConductorBlock.LOADED.computeIfAbsent(world.method_27983(), k -> new HashSet<>()).add(pos.method_10062());
	}

	public static void untrack(class_3218 world, class_2338 pos) {
		Set<class_2338> set = StormConductorBlock.LOADED.get(world.method_27983());
		// Removal relies on positions comparing equal by coordinates, so any position with the
		// same x, y, z removes the entry.
		if (set != null) set.remove(pos);
	}

	/** Forgets all tracked positions. */
	public static void clear() {
		StormConductorBlock.LOADED.clear();
	}

	/** Called when lightning strikes: power every conductor within range. */
	public static void onLightning(class_3218 world, class_243 at) {
		Set<class_2338> set = StormConductorBlock.LOADED.get(world.method_27983());
		if (set == null || set.isEmpty()) return;
		// Matches are gathered first and changed afterwards, so the tracked set is not iterated
		// while block states are being set.
		List<class_2338> hits = new ArrayList<>();
		for (class_2338 pos : set) {
			if (pos.method_19769(at, RANGE)) hits.add(pos);
		}
		for (class_2338 pos : hits) {
			// Unloaded chunks are skipped but their positions stay tracked.
			if (!world.method_22340(pos)) continue; // not loaded
			class_2680 state = world.method_8320(pos);
			// A position whose block is no longer a conductor is skipped, not removed from the
			// set.
			if (!(state.method_26204() instanceof StormConductorBlock)) continue; // stale entry
			// An already powered conductor replays no sound or particles, but still gets the tick
			// scheduled below.
			if (!state.method_11654(POWERED)) {
				world.method_8652(pos, state.method_11657(POWERED, true), 3);
				world.method_8396(null, pos, class_3417.field_46934, class_3419.field_15245, 0.6F, 1.6F);
				Fx.particles(world, class_2398.field_29644, pos.method_10263() + 0.5, pos.method_10264() + 1.05, pos.method_10260() + 0.5, 6, 0.3, 0.05, 0.3, 0.1);
			}
			// Schedule the tick that powers the conductor down again.
			world.method_39279(pos, state.method_26204(), PULSE_TICKS);
		}
	}

	@Override
	public void method_9568(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type) {
		tooltip.add(class_2561.method_43471("tooltip.syrotia.storm_conductor").method_27692(class_124.field_1080));
	}
}
