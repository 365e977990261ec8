package dev.syrotia.item;

import dev.syrotia.registry.ModItems;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1309;
import net.minecraft.class_1676;
import net.minecraft.class_1764;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2561;

/**
 * The Storm Crossbow: its projectiles carry the Storm Bow's arrow tag, so they set off the same
 * lightning burst on impact ({@link StormBowItem#onImpact}).
 */
public class StormCrossbowItem extends class_1764 {
	public static final int DURABILITY = 900;

	public StormCrossbowItem(class_1792.class_1793 settings) {
		super(settings);
	}

	/** Tag every Storm Crossbow bolt at creation so the storm mixins can tell it from other arrows. */
	@Override
	protected class_1676 method_57344(class_1937 world, class_1309 shooter,
									  class_1799 weaponStack, class_1799 projectileStack, boolean critical) {
		class_1676 projectile = super.method_57344(world, shooter, weaponStack, projectileStack, critical);
		// Unlike the bow, no pierce level is set, so crossbow bolts stop on the first mob as
		// usual.
		projectile.method_5780(StormBowItem.ARROW_TAG);
		return projectile;
	}

	@Override
	public boolean method_7878(class_1799 stack, class_1799 ingredient) {
		return ingredient.method_31574(ModItems.STORM_SHARD);
	}

	@Override
	public void method_7851(class_1799 stack, class_1792.class_9635 context,
							List<class_2561> tooltip, class_1836 type) {
		// Vanilla lines come first, so the loaded-projectile info stays on top.
		super.method_7851(stack, context, tooltip, type); // vanilla crossbow lines
		tooltip.add(class_2561.method_43469("tooltip.syrotia.storm_crossbow",
						(int) StormBowItem.AREA_DAMAGE, (int) StormBowItem.AREA_RADIUS)
				.method_27692(class_124.field_1075));
		tooltip.add(class_2561.method_43471("tooltip.syrotia.thunder_mace.ult_safe")
				.method_27692(class_124.field_1077));
	}
}
