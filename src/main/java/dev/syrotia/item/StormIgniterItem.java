/*
 * Using the igniter on a block first looks for a storm portal shape in the space next to the
 * clicked face. If none is found and the clicked block is a frame block, it searches again from
 * the block above. Once a shape is found, the server lights it, damages the igniter by one when a
 * player used it, plays two sounds and shows a visual bolt at the portal's lower-left block. The
 * client only returns a result and changes nothing.
 */
package dev.syrotia.item;

import dev.syrotia.ability.StormEffects;
import dev.syrotia.realm.StormPortalShape;

import java.util.List;
import java.util.Optional;

import net.minecraft.class_124;
import net.minecraft.class_1269;
import net.minecraft.class_1309;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1838;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

/** The Storm Igniter — the portal's flint & steel, with 32 uses. */
public class StormIgniterItem extends class_1792 {
	public static final int DURABILITY = 32;

	public StormIgniterItem(class_1792.class_1793 settings) {
		super(settings);
	}

	@Override
	public class_1269 method_7884(class_1838 context) {
		class_1937 world = context.method_8045();
		class_2338 clicked = context.method_8037();
		// inside is the block adjacent to the clicked face; for example, clicking the top face of
		// a block at y=64 gives y=65.
		class_2338 inside = clicked.method_10093(context.method_8038());

		Optional<StormPortalShape> shape = StormPortalShape.find(world, inside);
		// The fallback runs only when the first search failed and the clicked block is a frame
		// block, and then searches from the block directly above the clicked one.
		if (shape.isEmpty() && StormPortalShape.isFrame(world.method_8320(clicked))) {
			shape = StormPortalShape.find(world, clicked.method_10084());
		}
		// Without a shape no portal work happens, on either client or server.
		if (shape.isEmpty()) return class_1269.field_5811;

		// The client returns before lighting, damage, sounds or the bolt, so each of them happens
		// once, on the server.
		if (world.method_8608()) return class_1269.field_5812;
		StormPortalShape portal = shape.get();
		portal.light(world);

		var player = context.method_8036();
		class_1799 stack = context.method_8041();
		if (player != null) {
			// Durability is spent only when a player is present; a use with no player still lights
			// the portal without any cost.
			stack.method_7970(1, player, class_1309.method_56079(context.method_20287()));
		}
		// Both sounds are placed at the centre of the portal's lower-left block.
		class_243 center = class_243.method_24953(portal.lowerLeft());
		world.method_43128(null, center.field_1352, center.field_1351, center.field_1350,
				class_3417.field_14981, class_3419.field_15245, 0.8F, 1.6F);
		world.method_43128(null, center.field_1352, center.field_1351, center.field_1350,
				class_3417.field_14896.comp_349(), class_3419.field_15245, 1.0F, 1.2F);
		if (world instanceof class_3218 serverWorld) {
			// The visual bolt only.
			StormEffects.visualBolt(serverWorld, class_243.method_24955(portal.lowerLeft()));
		}
		return class_1269.field_21466;
	}

	@Override
	public void method_7851(class_1799 stack, class_1792.class_9635 context,
							List<class_2561> tooltip, class_1836 type) {
		tooltip.add(class_2561.method_43471("tooltip.syrotia.storm_igniter")
				.method_27692(class_124.field_1075));
		tooltip.add(class_2561.method_43471("tooltip.syrotia.storm_igniter.frame")
				.method_27692(class_124.field_1080));
	}
}
