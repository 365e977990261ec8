package dev.syrotia.entity;

import dev.syrotia.Fx;
import dev.syrotia.ability.Targeting;
import dev.syrotia.registry.ModDamageTypes;
import dev.syrotia.registry.ModEntities;
import dev.syrotia.registry.ModItems;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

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
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2512;
import net.minecraft.class_2520;
import net.minecraft.class_3218;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

/**
 * Thor's Hammer in flight: sweeps its path and damages each target once on the way out and once on the
 * way back. Returning rules are {@link ReturningWeaponEntity}'s.
 */
public class ThrownHammerEntity extends ReturningWeaponEntity {
	public static final int FLIGHT_TICKS = 12;
	public static final float DAMAGE = 12.0F;     // per sweep - hit on the way out, hit again on the way back
	public static final double HIT_MARGIN = 0.5;

	/**
	 * Two sets, so one target can be hit once going out and once more coming back. Entries are
	 * UUIDs.
	 */
	private final Set<UUID> hitOut = new HashSet<>();
	private final Set<UUID> hitBack = new HashSet<>();

	public ThrownHammerEntity(class_1299<? extends ThrownHammerEntity> type, class_1937 world) {
		super(type, world);
		// method_5749 sets this again after loading.
		this.method_5875(true);
	}

	public ThrownHammerEntity(class_1937 world, class_1309 thrower, class_1799 stack, class_1268 hand) {
		super(ModEntities.THROWN_HAMMER, world, thrower, stack, hand);
		this.method_5875(true);
	}

	@Override
	protected class_1792 weaponItem() {
		return ModItems.THORS_HAMMER;
	}

	@Override
	protected int maxFlightTicks() {
		return FLIGHT_TICKS;
	}

	// Hits are dealt by sweep() rather than by the projectile's own collision.
	@Override
	protected boolean canHitOutbound(class_1297 entity) {
		return false;
	}

	@Override
	protected class_3414 method_7440() {
		return class_3417.field_49785;
	}

	@Override
	public void method_5773() {
		// Position before the move. sweep() stretches the box back to it, so a fast hammer cannot
		// skip over entities between ticks.
		class_243 prev = this.method_19538();
		super.method_5773();
		// Sweeping runs only on a class_3218, so the hit sets fill only there.
		if (!(this.method_37908() instanceof class_3218 sw) || method_31481()) {
			return;
		}
		sweep(sw, prev);
		if (this.field_6012 % 2 == 0) {
			Fx.particles(sw, class_2398.field_29644, this.method_23317(), this.method_23318(), this.method_23321(), 2, 0.15, 0.15, 0.15, 0.05);
		}
	}

	/** Damages anything on the swept path, once per entity per pass (out and back are separate passes). */
	public int sweep(class_3218 world, class_243 from) {
		class_1297 owner = this.method_24921();
		Set<UUID> done = isReturning() ? hitBack : hitOut;
		// The current box joined with the same box shifted back to the previous position, grown
		// 0.5 on every side. Moving 3 blocks along x covers both ends plus 0.5.
		class_238 path = this.method_5829().method_991(this.method_5829().method_997(from.method_1020(this.method_19538())))
				.method_1014(HIT_MARGIN);
		// With no owner, the hammer itself is the attacker.
		class_1282 source = ModDamageTypes.source(world, ModDamageTypes.THORS_HAMMER, this, owner != null ? owner : this);
		int hits = 0;
		for (class_1309 e : world.method_8390(class_1309.class, path, t -> Targeting.isValidTarget(owner, t))) {
			// The target is marked before damage. A refused hit still counts as done and is not
			// retried in this pass.
			if (!done.add(e.method_5667())) {
				continue;
			}
			e.field_6008 = 0; // clear invulnerability frames so the hit lands
			if (!e.method_5643(source, DAMAGE)) {
				continue; // hurt immunity or a protection effect - not a hit
			}
			hits++;
			// Pushes along the horizontal velocity. It is skipped below a horizontal speed of 0.01
			// (squared 1.0E-4).
			class_243 dir = this.method_18798().method_18805(1, 0, 1);
			if (dir.method_1027() > 1.0E-4) {
				e.method_6005(0.5, -dir.field_1352, -dir.field_1350);
			}
			class_243 c = e.method_5829().method_1005();
			Fx.particles(world, class_2398.field_29644, c.field_1352, c.field_1351, c.field_1350, 12, 0.3, 0.4, 0.3, 0.3);
			world.method_43128(null, c.field_1352, c.field_1351, c.field_1350, class_3417.field_14956, class_3419.field_15248, 0.6f, 1.5f);
		}
		return hits;
	}

	/**
	 * Counts every target marked on the way out, including those whose hit was refused.
	 */
	public int getOutboundHits() {
		return hitOut.size();
	}

	@Override
	public void method_5652(class_2487 nbt) {
		super.method_5652(nbt);
		// Only the outbound set is saved. hitBack starts empty after loading.
		class_2499 out = new class_2499();
		hitOut.forEach(u -> out.add(class_2512.method_25929(u)));
		nbt.method_10566("HitOut", out);
	}

	@Override
	public void method_5749(class_2487 nbt) {
		super.method_5749(nbt);
		hitOut.clear();
		for (class_2520 e : nbt.method_10554("HitOut", 11)) {
			hitOut.add(class_2512.method_25930(e));
		}
		this.method_5875(true);
	}
}
