/*
 * Blowing the horn asks GreatStorm to start a storm for the server player. If that is refused, the
 * player gets a busy message and the stack comes back with a different result. On success a sound
 * plays at the player's block and one horn is taken from the stack. On the client nothing is
 * started, and the returned result depends on whether the world is client-side.
 */
package dev.syrotia.item;

import dev.syrotia.event.GreatStorm;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

/**
 * The Storm Horn: blowing it starts a {@link GreatStorm} and consumes the horn (outside creative).
 * If no storm can start, the player is told and the horn is kept.
 */
public class StormHornItem extends class_1792 {
	public StormHornItem(class_1792.class_1793 settings) {
		super(settings);
	}

	@Override
	public class_1271<class_1799> method_7836(class_1937 world, class_1657 player, class_1268 hand) {
		class_1799 stack = player.method_5998(hand);
		if (player instanceof class_3222 sp) {
			// start is called before any sound or decrement, so a refused start leaves the horn
			// untouched.
			if (!GreatStorm.start(sp)) {
				sp.method_7353(class_2561.method_43471("message.syrotia.great_storm.busy")
						.method_27692(class_124.field_1080), true);
				return class_1271.method_22431(stack);
			}
			world.method_8396(null, player.method_24515(), class_3417.field_17266.comp_349(),
					class_3419.field_15248, 1.0F, 1.2F);
			stack.method_57008(1, player);
		}
		return class_1271.method_29237(stack, world.method_8608());
	}

	@Override
	public void method_7851(class_1799 stack, class_1792.class_9635 context,
							List<class_2561> tooltip, class_1836 type) {
		// The 3 shown in this tooltip is a literal here and does not follow any value read from
		// GreatStorm.
		tooltip.add(class_2561.method_43469("tooltip.syrotia.storm_horn",
						3).method_27692(class_124.field_1080));
		tooltip.add(class_2561.method_43471("tooltip.syrotia.storm_horn.reward")
				.method_27692(class_124.field_1063));
	}
}
