/*
 * A block that toggles a boolean LIT state when used with an empty hand, on the server only. It
 * plays a matching on or off sound with each toggle. The default state and the placement state are
 * both lit. The client spawns drifting particles only while the lamp is lit.
 */
package dev.syrotia.block;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1750;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2746;
import net.minecraft.class_2769;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5819;

/** The Storm Lamp: a light block, toggled on/off with right-click. */
public class StormLampBlock extends class_2248 {
	public static final class_2746 LIT = class_2741.field_12548;

	public StormLampBlock(class_4970.class_2251 settings) {
		super(settings);
		// Lamps start lit by default.
		method_9590(this.method_9564().method_11657(LIT, true));
	}

	@Override
	protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
		builder.method_11667(LIT);
	}

	@Override
	public class_2680 method_9605(class_1750 ctx) {
		// Placement ignores the context, so a newly placed lamp is always on.
		return this.method_9564().method_11657(LIT, true);
	}

	@Override
	protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
		// Only the server flips the state; flag 3 sends it to clients and neighbours.
		if (!world.method_8608()) {
			boolean lit = !state.method_11654(LIT);
			world.method_8652(pos, state.method_11657(LIT, lit), 3);
			// The sound chosen follows the new state, not the old one.
			world.method_8396(null, pos, lit ? class_3417.field_46934 : class_3417.field_46935, class_3419.field_15245, 1.0F, 1.0F);
		}
		// Returns the client or server form of a successful use depending on side.
		return class_1269.method_29236(world.method_8608());
	}

	@Override
	public void method_9496(class_2680 state, class_1937 world, class_2338 pos, class_5819 random) {
		// Unlit lamps emit nothing.
		if (!state.method_11654(LIT)) return;
		for (int i = 0; i < 2; i++) {
			// Offsets span ±0.55 around the centre, so particles can appear up to 0.05 outside the
			// block.
			double x = pos.method_10263() + 0.5 + (random.method_43058() - 0.5) * 1.1;
			double y = pos.method_10264() + 0.5 + (random.method_43058() - 0.5) * 1.1;
			double z = pos.method_10260() + 0.5 + (random.method_43058() - 0.5) * 1.1;
			// About one in three particles uses the alternate type.
			world.method_8406(random.method_43048(3) == 0 ? class_2398.field_11207 : class_2398.field_29644, x, y, z, 0, 0.01, 0);
		}
	}

	@Override
	public void method_9568(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type) {
		tooltip.add(class_2561.method_43471("tooltip.syrotia.storm_lamp").method_27692(class_124.field_1080));
	}
}
