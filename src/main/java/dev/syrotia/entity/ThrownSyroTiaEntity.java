/*
 * Makes the Thunder Mace explode when it strikes something on its outbound flight. An entity hit
 * centres the blast on that entity's box and then calls startReturning. A block hit centres the
 * blast on the hit point. explode works only in a server world: it damages the struck non-living
 * entity directly, then damages and knocks back each valid living target whose box lies within
 * EXPLOSION_RADIUS, and finally plays the particles and sounds.
 */
package dev.syrotia.entity;

import dev.syrotia.Fx;
import dev.syrotia.ability.Targeting;
import dev.syrotia.registry.ModEntities;
import dev.syrotia.registry.ModItems;

import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3532;
import net.minecraft.class_3965;
import net.minecraft.class_3966;
import net.minecraft.class_5134;

import org.jetbrains.annotations.Nullable;

/**
 * Thunder Mace in flight: explodes where it strikes an entity or a block, damaging and pushing back
 * every valid target within the radius.
 */
public class ThrownSyroTiaEntity extends ReturningWeaponEntity {
	public static final float EXPLOSION_DAMAGE = 12.0F;
	public static final double EXPLOSION_RADIUS = 4.0;

	public ThrownSyroTiaEntity(class_1299<? extends ThrownSyroTiaEntity> type, class_1937 world) {
		super(type, world);
	}

	public ThrownSyroTiaEntity(class_1937 world, class_1309 thrower, class_1799 stack, class_1268 hand) {
		super(ModEntities.THROWN_THUNDER_MACE, world, thrower, stack, hand);
	}

	@Override
	protected class_1792 weaponItem() {
		return ModItems.THUNDER_MACE;
	}

	@Override
	protected class_3414 method_7440() {
		return class_3417.field_49785;
	}

	@Override
	protected void onOutboundEntityHit(class_3966 hit) {
		explode(hit.method_17782().method_5829().method_1005(), hit.method_17782());
		startReturning();
	}

	@Override
	protected void onOutboundBlockHit(class_3965 hit) {
		explode(hit.method_17784(), null);
	}

	private void explode(class_243 center, @Nullable class_1297 directHit) {
		if (!(this.method_37908() instanceof class_3218 sw)) {
			return;
		}
		class_1297 owner = this.method_24921();
		// owner may be null here; the same value is passed to the target filter.
		class_1282 source = this.method_48923().method_48819(this, owner);
		// Non-living entities are not caught by the area query below, so the one struck directly is hurt here.
		if (directHit != null && !(directHit instanceof class_1309) && directHit != owner) {
			directHit.method_5643(source, EXPLOSION_DAMAGE);
		}
		// This makes a cube 6 blocks out from the centre on each side, larger than the 4-block
		// radius, so entities that only partly overlap the blast are still found before the exact
		// check.
		class_238 box = new class_238(center, center).method_1014(6.0);
		List<class_1309> victims = sw.method_8390(class_1309.class, box, e -> canBeHurtByExplosion(e, owner));
		for (class_1309 e : victims) {
			// The query box is wider than the blast; keep only entities whose box lies within the radius.
			if (distanceToBox(center, e.method_5829()) > EXPLOSION_RADIUS) {
				continue;
			}
			// Knockback below is applied whether or not this damage call returns true.
			e.method_5643(source, EXPLOSION_DAMAGE);
			// Explosion knockback: push directly away from the blast, reduced by knockback resistance.
			class_243 horizontal = new class_243(e.method_23317() - center.field_1352, 0, e.method_23321() - center.field_1350);
			// When the entity stands almost exactly at the centre (less than 0.01 blocks
			// horizontally), the mace's own horizontal velocity gives the push direction; if that
			// is near zero too, no push is applied.
			if (horizontal.method_1027() < 1.0E-4) {
				horizontal = this.method_18798().method_18805(1, 0, 1);
			}
			if (horizontal.method_1027() > 1.0E-6) {
				// Resistance is clamped to 0..1, so the push scales from full to none. At 0.5, the
				// horizontal push is 0.6 and the upward push is 0.225; at 1.0, there is no push at
				// all.
				double resistance = class_3532.method_15350(e.method_45325(class_5134.field_23718), 0.0, 1.0);
				class_243 push = horizontal.method_1029().method_1021(1.2 * (1.0 - resistance));
				e.method_5762(push.field_1352, 0.45 * (1.0 - resistance), push.field_1350);
				e.field_6037 = true;
			}
		}
		double y = center.field_1351;
		// The effects play even when no target was in range.
		Fx.particles(sw, class_2398.field_11221, center.field_1352, y, center.field_1350, 1, 0, 0, 0, 0);
		Fx.particles(sw, class_2398.field_29644, center.field_1352, y + 0.5, center.field_1350, 60, 1.5, 1.0, 1.5, 0.5);
		Fx.particles(sw, class_2398.field_23190, center.field_1352, y + 0.5, center.field_1350, 40, 1.0, 1.0, 1.0, 0.2);
		sw.method_43128(null, center.field_1352, center.field_1351, center.field_1350, class_3417.field_15152.comp_349(), class_3419.field_15248, 2.5f, 0.9f);
		sw.method_43128(null, center.field_1352, center.field_1351, center.field_1350, class_3417.field_14956, class_3419.field_15248, 1.5f, 1.0f);
	}

	private static boolean canBeHurtByExplosion(class_1309 e, @Nullable class_1297 owner) {
		// Blast victims follow the same Targeting rule as the other thrown weapons.
		return Targeting.isValidTarget(owner, e);
	}

	/** Shortest distance from {@code point} to the surface or interior of {@code box}; 0 if inside/on it. */
	private static double distanceToBox(class_243 point, class_238 box) {
		// On each axis the gap is how far the point lies below the minimum or above the maximum,
		// and 0 when it lies between them. For a centre at the origin and a box spanning x 3..3.6,
		// y -1..1, z -1..1, the gaps are 3, 0 and 0, so the distance is 3, which is within the
		// radius of 4; a box starting at x 4.5 gives 4.5 and is skipped.
		double dx = Math.max(Math.max(box.field_1323 - point.field_1352, 0.0), point.field_1352 - box.field_1320);
		double dy = Math.max(Math.max(box.field_1322 - point.field_1351, 0.0), point.field_1351 - box.field_1325);
		double dz = Math.max(Math.max(box.field_1321 - point.field_1350, 0.0), point.field_1350 - box.field_1324);
		return Math.sqrt(dx * dx + dy * dy + dz * dz);
	}
}
