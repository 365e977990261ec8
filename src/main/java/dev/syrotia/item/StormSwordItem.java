/*
 * A sword whose right-click spawns an EnergyWaveEntity on the server. Each wave costs WAVE_COST
 * durability. Two checks must pass first: the remaining durability must exceed that cost, and the
 * player must have fewer than MAX_WAVES fresh waves of their own. countWaves gives that count by
 * scanning the server world's energy waves, so the cap depends on the wave entity's isFresh state.
 */
package dev.syrotia.item;

import dev.syrotia.entity.EnergyWaveEntity;
import dev.syrotia.registry.ModEntities;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1309;
import net.minecraft.class_1322;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1829;
import net.minecraft.class_1832;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3468;
import net.minecraft.class_5134;
import net.minecraft.class_9274;
import net.minecraft.class_9285;

/**
 * The storm blade: a sword whose right-click launches an ENERGY WAVE, each wave costing
 * {@value #WAVE_COST} point of durability. Up to {@value #MAX_WAVES} fresh waves per player can exist
 * at once; further right-clicks do nothing until one of them is no longer fresh.
 */
public class StormSwordItem extends class_1829 {
	public static final double ATTACK_DAMAGE_BONUS = 9.0;
	public static final float ATTACK_SPEED = -2.4f;
	public static final int WAVE_COST = 1;
	public static final int MAX_WAVES = 4;

	public StormSwordItem(class_1832 toolMaterial, class_1792.class_1793 settings) {
		super(toolMaterial, settings);
	}

	/** Attack modifiers: +{@value #ATTACK_DAMAGE_BONUS} attack damage and {@value #ATTACK_SPEED} attack speed. */
	public static class_9285 createAttributeModifiers() {
		// Both modifiers use the add-value operation and reuse the base item's shared modifier
		// ids.
		return class_9285.method_57480()
				.method_57487(class_5134.field_23721, new class_1322(field_8006,
						ATTACK_DAMAGE_BONUS, class_1322.class_1323.field_6328), class_9274.field_49217)
				.method_57487(class_5134.field_23723, new class_1322(field_8001,
						ATTACK_SPEED, class_1322.class_1323.field_6328), class_9274.field_49217)
				.method_57486();
	}

	@Override
	public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
		class_1799 stack = user.method_5998(hand);
		// The client does nothing here. All checks and the spawn run only on the server.
		if (!(world instanceof class_3218 serverWorld)) return class_1271.method_29237(stack, false);
		// Refuse to fire when paying for the wave would break the blade.
		if (!user.method_56992() && stack.method_7936() - stack.method_7919() <= WAVE_COST) {
			user.method_7353(class_2561.method_43471("message.syrotia.too_damaged").method_27692(class_124.field_1061), true);
			return class_1271.method_22431(stack);
		}
		// At the cap the right-click fails without a message and costs nothing.
		if (countWaves(serverWorld, user) >= MAX_WAVES)
			return class_1271.method_22431(stack);

		// The wave is spawned before the durability charge, so the cost is only paid after a wave
		// exists.
		serverWorld.method_8649(new EnergyWaveEntity(serverWorld, user));
		serverWorld.method_43128(null, user.method_23317(), user.method_23318(), user.method_23321(),
				class_3417.field_47195, class_3419.field_15248, 0.9f, 0.7f);
		serverWorld.method_43128(null, user.method_23317(), user.method_23318(), user.method_23321(),
				class_3417.field_14706, class_3419.field_15248, 0.8f, 1.2f);
		// The damage goes to the slot matching the hand used. The check above makes sure this
		// charge never takes the last point.
		stack.method_7970(WAVE_COST, user, class_1309.method_56079(hand));
		user.method_7259(class_3468.field_15372.method_14956(this));
		return class_1271.method_29237(stack, false);
	}

	public static int countWaves(class_3218 world, class_1657 owner) {
		// A wave counts only if its owner is this exact player object and it is still fresh. The
		// scan covers every energy wave in the world, so the cost grows with the number of waves.
		return world.method_18198(ModEntities.ENERGY_WAVE, w -> w.method_24921() == owner && w.isFresh()).size();
	}

	@Override
	public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type) {
		tooltip.add(class_2561.method_43471("tooltip.syrotia.storm_sword.wave").method_27692(class_124.field_1076));
		tooltip.add(class_2561.method_43469("tooltip.syrotia.storm_sword.details",
				SyroTiaItem.format(20.0), SyroTiaItem.format(8.0)).method_27692(class_124.field_1080));
		tooltip.add(class_2561.method_43471("tooltip.syrotia.thunder_mace.ult_safe").method_27692(class_124.field_1077));
		tooltip.add(class_2561.method_43471("tooltip.syrotia.storm_sword.cost").method_27692(class_124.field_1078));
	}
}
