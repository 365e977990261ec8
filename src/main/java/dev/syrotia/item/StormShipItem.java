/*
 * Places a Storm Ship where the player aims. A raycast finds the point, and a ship facing the
 * player's yaw is built there. Its bounding box is tested for collisions, and only the server
 * spawns it, emits the game event and uses up the item.
 */
package dev.syrotia.item;

import dev.syrotia.entity.ship.StormShipEntity;
import dev.syrotia.registry.ModEntities;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_239;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_3959;
import net.minecraft.class_5712;

/** Spawner item: place a {@link StormShipEntity} where you aim. */
public class StormShipItem extends class_1792 {
	public StormShipItem(class_1792.class_1793 settings) {
		super(settings);
	}

	@Override
	public class_1271<class_1799> method_7836(class_1937 world, class_1657 player, class_1268 hand) {
		class_1799 stack = player.method_5998(hand);
		// Without a hit of the type checked below, the stack comes back unchanged and nothing is
		// spawned.
		class_239 hit = method_7872(world, player, class_3959.class_242.field_1347);
		if (hit.method_17783() != class_239.class_240.field_1332) return class_1271.method_22430(stack);

		class_243 pos = hit.method_17784();
		StormShipEntity ship = new StormShipEntity(ModEntities.STORM_SHIP, world);
		// The ship faces the way the player is looking.
		ship.method_5808(pos.field_1352, pos.field_1351, pos.field_1350, player.method_36454(), 0f);
		// If the ship's box would collide at the aimed point, the use fails and the item is kept.
		if (!world.method_8587(ship, ship.method_5829())) return class_1271.method_22431(stack);

		// The client builds the ship only for the checks above. Spawning, the event and taking one
		// item happen once, on the server.
		if (!world.field_9236) {
			world.method_8649(ship);
			world.method_43275(player, class_5712.field_28738, pos);
			stack.method_57008(1, player);
		}
		return class_1271.method_29237(stack, world.method_8608());
	}

	@Override
	public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type) {
		tooltip.add(class_2561.method_43469("tooltip.syrotia.storm_ship", 4).method_27692(class_124.field_1080));
		tooltip.add(class_2561.method_43471("tooltip.syrotia.storm_ship.controls").method_27692(class_124.field_1063));
	}
}
