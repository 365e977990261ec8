package dev.syrotia.item;

import dev.syrotia.Fx;
import dev.syrotia.ability.StormEffects;
import dev.syrotia.ability.Targeting;
import dev.syrotia.mixin.PersistentProjectileEntityAccessor;
import dev.syrotia.registry.ModDamageTypes;
import dev.syrotia.registry.ModItems;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1665;
import net.minecraft.class_1676;
import net.minecraft.class_1753;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_3218;

/**
 * The Storm Bow: its arrows set off a lightning burst where they stop, damaging every valid target
 * near the landing point.
 *
 * <p><b>Piercing:</b> full-charge arrows get the maximum pierce level and pass through mobs
 * instead of stopping on the first one.</p>
 *
 * <p>Fired Storm Bow arrows carry the {@link #ARROW_TAG} command tag, which marks them for a burst
 * at their end. {@link #STRUCK_TAG} latches the detonation so nothing can fire it twice.</p>
 */
public class StormBowItem extends class_1753 {
	public static final int DURABILITY = 1200;
	/** Damage to each mob inside the burst, bypassing invulnerability. */
	public static final float AREA_DAMAGE = 6.0F;
	/** Horizontal block radius of the secondary strike around the detonation spot. */
	public static final double AREA_RADIUS = 3;
	/**
	 * Byte.MAX_VALUE, the largest pierce level the byte can hold.
	 */
	public static final byte FULL_CHARGE_PIERCE = 127;
	/** Identifies storm arrows by their command tag. */
	public static final String ARROW_TAG = "syrotia_storm_arrow";
	/** Latched on an arrow once it has detonated, so the burst can never fire twice. */
	public static final String STRUCK_TAG = "syrotia_storm_struck";


	public StormBowItem(class_1792.class_1793 settings) {
		super(settings);
	}

	/** Tag every Storm Bow arrow at creation so the mixin can tell it from other arrows; full-charge arrows pierce. */
	@Override
	protected class_1676 method_57344(class_1937 world, class_1309 shooter,
									  class_1799 weaponStack, class_1799 projectileStack, boolean critical) {
		class_1676 projectile = super.method_57344(world, shooter, weaponStack, projectileStack, critical);
		projectile.method_5780(ARROW_TAG);
		// Only critical (full-charge) shots pierce. Normal shots still stop on the first mob.
		if (critical && projectile instanceof class_1665 arrow) {
			((PersistentProjectileEntityAccessor) (Object) arrow).syrotia$setPierceLevel(FULL_CHARGE_PIERCE);
		}
		return projectile;
	}

	/** Whether the entity is an arrow carrying the storm arrow tag. */
	public static boolean isStormArrow(class_1297 entity) {
		return entity instanceof class_1665 && entity.method_5752().contains(ARROW_TAG);
	}

	/**
	 * Detonates the burst where a storm arrow stops. Runs at most once per arrow; other
	 * projectiles are ignored entirely.
	 * @return how many entities the burst damaged
	 */
	public static int onImpact(class_1665 arrow, class_243 pos) {
		if (!(arrow.method_37908() instanceof class_3218 world)) return 0;
		// Only storm arrows detonate, and only once — either one of these stops it.
		if (!isStormArrow(arrow) || !arrow.method_5780(STRUCK_TAG)) return 0;

		class_1297 owner = arrow.method_24921();

		// The bolt lands on the ground below, unless the impact is more than 3 blocks above it.
		double ground = StormEffects.findGround(world, pos.field_1352, pos.field_1351 + 0.5, pos.field_1350);
		// Example: an impact at y=70 over ground at y=64 is 6 blocks up, so the bolt is drawn at
		// 70. At y=66 it drops to 64.
		class_243 boltPos = new class_243(pos.field_1352, pos.field_1351 - ground > 3.0 ? pos.field_1351 : ground,
				pos.field_1350);
		StormEffects.visualBolt(world, boltPos);
		Fx.particles(world, class_2398.field_29644, pos.field_1352, pos.field_1351, pos.field_1350,
				25, 0.8, 0.5, 0.8, 0.3);

		class_1282 source = ModDamageTypes.source(world, ModDamageTypes.STORM_ARROW,
				arrow, owner != null ? owner : arrow);
		// The box reaches 3 blocks out horizontally and 4 vertically. The distance check below
		// trims it to a sphere of radius 3.5 (3.5² = 12.25).
		class_238 area = new class_238(pos, pos).method_1009(AREA_RADIUS, 4, AREA_RADIUS);
		int hits = 0;
		for (class_1309 e : world.method_8390(class_1309.class, area,
				e1 -> Targeting.isValidTarget(owner, e1))) {
			// only entities centred within 3.5 blocks of the impact
			if (e.method_5829().method_1005().method_1025(pos) > 12.25) continue;
			e.field_6008 = 0; // i-frames must not eat the whole burst
			// Only damage that was accepted counts toward the returned total.
			if (e.method_5643(source, AREA_DAMAGE)) hits++;
		}
		return hits;
	}

	@Override
	public boolean method_7878(class_1799 stack, class_1799 ingredient) {
		return ingredient.method_31574(ModItems.STORM_SHARD);
	}

	@Override
	public int method_7837() {
		return 15;
	}

	@Override
	public void method_7851(class_1799 stack, class_1792.class_9635 context,
							List<class_2561> tooltip, class_1836 type) {
		tooltip.add(class_2561.method_43469("tooltip.syrotia.storm_bow",
						(int) AREA_DAMAGE, (int) AREA_RADIUS)
				.method_27692(class_124.field_1075));
		tooltip.add(class_2561.method_43471("tooltip.syrotia.storm_bow.pierce")
				.method_27692(class_124.field_1065));
		tooltip.add(class_2561.method_43471("tooltip.syrotia.thunder_mace.ult_safe")
				.method_27692(class_124.field_1077));
	}
}
