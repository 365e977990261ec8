/*
 * Runs the Storm Trident's throw on top of ReturningWeaponEntity, which handles flight, the
 * flight-time limit and the return. During the outbound leg, canHitOutbound accepts only the first
 * valid living target, and onOutboundEntityHit damages it, starts Chain Lightning from it and then
 * calls startReturning. dealtDamage is shared by both methods and is saved with the entity, so a
 * reloaded trident still cannot hit a second time.
 */
package dev.syrotia.entity;

import dev.syrotia.Fx;
import dev.syrotia.ability.ChainLightning;
import dev.syrotia.ability.Targeting;
import dev.syrotia.registry.ModEntities;
import dev.syrotia.registry.ModItems;

import net.minecraft.class_1268;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1890;
import net.minecraft.class_1937;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_3218;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_3966;

/**
 * The Storm Trident in flight: one hit on the way out, with Chain Lightning jumping from the struck
 * target, then it returns.
 */
public class ThrownStormTridentEntity extends ReturningWeaponEntity {
	public static final float DAMAGE = 10.0F;      // the direct hit, before chain lightning jumps out of it
	public static final int MAX_FLIGHT_TICKS = 60;
	public static final float THROW_SPEED = 2.5F;

	/**
	 * Set on first contact and never cleared, so it blocks every later outbound hit.
	 */
	private boolean dealtDamage;
	private int chainHits = -1; // -1 until first contact, then how many the chain reached

	public ThrownStormTridentEntity(class_1299<? extends ThrownStormTridentEntity> type, class_1937 world) {
		super(type, world);
	}

	public ThrownStormTridentEntity(class_1937 world, class_1309 thrower, class_1799 stack, class_1268 hand) {
		super(ModEntities.THROWN_STORM_TRIDENT, world, thrower, stack, hand);
	}

	@Override
	protected class_1792 weaponItem() {
		return ModItems.STORM_TRIDENT;
	}

	@Override
	protected int maxFlightTicks() {
		return MAX_FLIGHT_TICKS;
	}

	// Loyalty speeds up the return.
	@Override
	protected double returnAcceleration() {
		// Stays 0 outside a server world, which gives the base rate of 0.05; a level of 3 from the
		// helper gives 0.05 + 0.09 = 0.14.
		int loyalty = 0;
		if (this.method_37908() instanceof class_3218 sw) {
			loyalty = class_1890.method_60169(sw, this.method_59958(), this);
		}
		return 0.05 + 0.03 * loyalty;
	}

	@Override
	protected boolean canHitOutbound(class_1297 entity) {
		return !dealtDamage && entity instanceof class_1309 living && Targeting.isValidTarget(this.method_24921(), living);
	}

	@Override
	protected void onOutboundEntityHit(class_3966 hit) {
		class_1297 target = hit.method_17782();
		class_1297 owner = this.method_24921();
		// Set before the damage call, so a refused or immune hit still uses up the throw's one
		// strike.
		dealtDamage = true;
		class_1282 source = this.method_48923().method_48799(this, owner != null ? owner : this);
		float damage = DAMAGE;
		if (this.method_37908() instanceof class_3218 sw) {
			// Damage is only dealt in a server world; elsewhere the hit still plays the sound and
			// turns the trident back.
			damage = class_1890.method_60120(sw, this.method_59958(), target, source, DAMAGE);
			if (target.method_5643(source, damage)) {
				if (target instanceof class_1309 living) {
					class_1890.method_60619(sw, living, source, this.method_59958());
					this.method_59957(living, source);
					this.method_7450(living);
					class_243 c = living.method_5829().method_1005();
					Fx.particles(sw, class_2398.field_29644, c.field_1352, c.field_1351, c.field_1350, 14, 0.3, 0.4, 0.3, 0.3);
					// chainHits changes from -1 only when the damage lands on a living target;
					// otherwise getChainHits keeps reporting -1.
					chainHits = ChainLightning.chainFrom(sw, owner, living).size();
				}
			}
		}
		// The sound and the return happen whether or not the damage landed.
		this.method_5783(class_3417.field_15213, 1.0F, 1.0f);
		startReturning();
	}

	public int getChainHits() {
		return chainHits;
	}

	public boolean hasDealtDamage() {
		return dealtDamage;
	}

	@Override
	protected class_3414 method_7440() {
		return class_3417.field_15104;
	}

	@Override
	public void method_5773() {
		super.method_5773();
		if (!(this.method_37908() instanceof class_3218 sw) || method_31481()) {
			return;
		}
		// Server-side trail, one particle on every third tick of age.
		if (this.field_6012 % 3 == 0) {
			Fx.particles(sw, class_2398.field_29644, this.method_23317(), this.method_23318(), this.method_23321(), 1, 0.1, 0.1, 0.1, 0.02);
		}
	}

	public boolean isEnchanted() {
		return this.getRenderStack().method_7958();
	}

	@Override
	public void method_5652(class_2487 nbt) {
		super.method_5652(nbt);
		// Only dealtDamage is persisted; chainHits starts again at -1 after a reload.
		nbt.method_10556("DealtDamage", this.dealtDamage);
	}

	@Override
	public void method_5749(class_2487 nbt) {
		super.method_5749(nbt);
		this.dealtDamage = nbt.method_10577("DealtDamage");
	}
}
