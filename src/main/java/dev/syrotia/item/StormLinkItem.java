/*
 * Handles the Storm Link item, which pairs two Storm Teleporters in two uses. The block-use hook
 * ignores every block except a Storm Teleporter and passes server-side uses to linkStep. linkStep
 * keeps the first teleporter's dimension and position in the stack's LINK_TARGET component between
 * uses. A later use on another teleporter sets each block entity's partner to the other and then
 * clears the component. The component also drives the tooltip and the glint override, so the
 * pending selection shows on the item.
 */
package dev.syrotia.item;

import dev.syrotia.Fx;
import dev.syrotia.block.entity.StormTeleporterBlockEntity;
import dev.syrotia.registry.ModBlocks;
import dev.syrotia.registry.ModComponents;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1838;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_4208;

public class StormLinkItem extends class_1792 {
	public StormLinkItem(class_1792.class_1793 settings) {
		super(settings);
	}

	@Override
	public class_1269 method_7884(class_1838 context) {
		// Other blocks are left alone: the method returns before reading or changing the stack.
		if (!context.method_8045().method_8320(context.method_8037()).method_27852(ModBlocks.STORM_TELEPORTER))
			return class_1269.field_5811;
		if (context.method_8045() instanceof class_3218 world)
			linkStep(context.method_8041(), world, context.method_8037(), context.method_8036());
		// Only the server branch above changes anything, and the returned result depends on which
		// side runs the call.
		return class_1269.method_29236(context.method_8045().method_8608());
	}

	/**
	 * One use of the link item against a Storm Teleporter: the first use stores this teleporter, a second
	 * use on another teleporter links the two, and a second use on the same one clears the selection.
	 */
	public static boolean linkStep(class_1799 stack, class_3218 world, class_2338 pos, class_1657 player) {
		class_4208 here = class_4208.method_19443(world.method_27983(), pos.method_10062());
		// A null value means no first teleporter is pending, so this use becomes the first pick.
		class_4208 first = stack.method_57824(ModComponents.LINK_TARGET);
		if (first == null) {
			stack.method_57379(ModComponents.LINK_TARGET, here);
			message(player, class_2561.method_43469("message.syrotia.link_first",
					pos.method_10263(), pos.method_10264(), pos.method_10260()));
			world.method_8396(null, pos, class_3417.field_26980, class_3419.field_15245, 1f, 1f);
			return false;
		}
		// Positions in different dimensions never match, so a teleporter at the same coordinates
		// in another dimension counts as a different one.
		if (first.equals(here)) {
			stack.method_57381(ModComponents.LINK_TARGET);
			message(player, class_2561.method_43471("message.syrotia.link_cleared"));
			return false;
		}
		// The first teleporter may be in another dimension, so its world is looked up on the
		// server. A null world or a missing block entity at either end cancels the selection.
		class_3218 firstWorld = world.method_8503().method_3847(first.comp_2207());
		if (firstWorld == null || !(firstWorld.method_8321(first.comp_2208()) instanceof StormTeleporterBlockEntity beA)
				|| !(world.method_8321(pos) instanceof StormTeleporterBlockEntity beB)) {
			stack.method_57381(ModComponents.LINK_TARGET);
			message(player, class_2561.method_43471("message.syrotia.link_missing"));
			return false;
		}
		// The partners are crossed. With A stored at (0,64,0) and this use at (10,64,10), A gets
		// (10,64,10) as its partner and B gets A's position.
		beA.setPartner(here);
		beB.setPartner(first);
		stack.method_57381(ModComponents.LINK_TARGET);
		message(player, class_2561.method_43471("message.syrotia.link_done"));
		// The spark sits above the block's centre: for pos (3,70,-2) it is at (3.5, 71.1, -1.5),
		// with 20 particles.
		Fx.particles(world, class_2398.field_29644, pos.method_10263() + 0.5, pos.method_10264() + 1.1,
				pos.method_10260() + 0.5, 20, 0.3, 0.2, 0.3, 0.05);
		world.method_8396(null, pos, class_3417.field_14703, class_3419.field_15245, 0.8f, 1.6f);
		// This is the only path that returns true. Every other path returns false.
		return true;
	}

	private static void message(class_1657 player, class_2561 text) {
		// A null player is allowed. Then no message is shown, but the stack and block changes
		// still happen.
		if (player != null)
			player.method_7353(text.method_27661().method_27692(class_124.field_1075), true);
	}

	@Override
	public boolean method_7886(class_1799 stack) {
		// A pending selection makes the glint show. Otherwise the parent's rule decides.
		return stack.method_57826(ModComponents.LINK_TARGET) || super.method_7886(stack);
	}

	@Override
	public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type) {
		class_4208 target = stack.method_57824(ModComponents.LINK_TARGET);
		// The coordinates and dimension id appear only while a first teleporter is stored. The
		// usage line is always added.
		if (target != null) {
			class_2338 p = target.comp_2208();
			tooltip.add(class_2561.method_43469("tooltip.syrotia.storm_link.mode",
					p.method_10263(), p.method_10264(), p.method_10260(), target.comp_2207().method_29177().toString())
					.method_27692(class_124.field_1075));
		}
		tooltip.add(class_2561.method_43471("tooltip.syrotia.storm_link.usage").method_27692(class_124.field_1080));
	}
}
