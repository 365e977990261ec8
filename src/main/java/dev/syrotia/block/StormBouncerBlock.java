/*
 * Stops fall damage for every entity that lands on the block. Living, non-sneaking entities that
 * land while moving down are thrown up by launch at a fixed vertical speed, keeping their
 * horizontal speed. launch is public and static, so it can fling an entity without the block. It
 * plays the effects on whichever side runs it.
 */
package dev.syrotia.block;

import dev.syrotia.Fx;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_4970;

/**
 * Bounces living entities that fall onto it. Landing deals no fall damage,
 * and the entity is flung back up, keeping its horizontal speed.
 */
public class StormBouncerBlock extends class_2248 {
	public static final double LAUNCH_VELOCITY = 1.5;

	public StormBouncerBlock(class_4970.class_2251 settings) {
		super(settings);
	}

	/**
	 * No sneaking or type check here, so sneaking players and non-living entities also take no
	 * fall damage.
	 */
	@Override
	public void method_9554(class_1937 world, class_2680 state, class_2338 pos, class_1297 entity, float fallDistance) {
		// Fall handling with a zero damage multiplier: no fall damage.
		entity.method_5747(fallDistance, 0.0F, world.method_48963().method_48827());
	}

	@Override
	public void method_9502(class_1922 world, class_1297 entity) {
		// Sneaking lets living entities stand on the block, and non-living entities are never
		// bounced.
		if (entity.method_21750() || !(entity instanceof class_1309)) {
			super.method_9502(world, entity); // sneaking or non-living entities land normally
			return;
		}
		class_243 v = entity.method_18798();
		// Only downward motion triggers a bounce, so entities resting with zero vertical speed or
		// already rising stay put.
		if (v.field_1351 < 0.0) {
			StormBouncerBlock.launch(entity);
		}
	}

	/** Flings an entity upward. */
	public static void launch(class_1297 entity) {
		class_243 v = entity.method_18798();
		// Vertical speed is replaced, not added to: (0.3, -0.8, 0.1) becomes (0.3, 1.5, 0.1).
		entity.method_18800(v.field_1352, StormBouncerBlock.LAUNCH_VELOCITY, v.field_1350);
		// Clearing the fall distance means the next landing counts only the drop from the new
		// peak.
		entity.field_6017 = 0.0F;
		class_1937 world = entity.method_37908();
		// A player is passed as the sound source; other entities play it with no source.
		class_1657 source = entity instanceof class_1657 player ? player : null;
		world.method_43128(source, entity.method_23317(), entity.method_23318(), entity.method_23321(),
				class_3417.field_47196, class_3419.field_15245, 0.7F, 1.3F);
		if (world instanceof class_3218 serverWorld) {
			// Only non-player entities get the flag; players are left as they are.
			if (source == null) {
				entity.field_6037 = true; // send the new velocity to clients
			}
			Fx.particles(serverWorld, class_2398.field_29644, entity.method_23317(), entity.method_23318(), entity.method_23321(), 12, 0.4, 0.1, 0.4, 0.2);
		} else {
			// Client side spawns its own ten particles, scattered up to 0.4 either side of the
			// entity's x and z.
			for (int i = 0; i < 10; i++) {
				world.method_8406(class_2398.field_29644,
						entity.method_23317() + (world.field_9229.method_43058() - 0.5) * 0.8,
						entity.method_23318(),
						entity.method_23321() + (world.field_9229.method_43058() - 0.5) * 0.8,
						0, 0.15, 0);
			}
		}
	}

	@Override
	public void method_9568(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type) {
		tooltip.add(class_2561.method_43471("tooltip.syrotia.storm_bouncer").method_27692(class_124.field_1080));
	}
}
