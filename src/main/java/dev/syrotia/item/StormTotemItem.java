/*
 * Works as a second totem of undying: tryUse looks in both hands for a storm totem, consumes one,
 * revives its holder and then calls stormRing. stormRing draws eight bolts on a circle around the
 * holder and, only when the holder is a player, damages and knocks back nearby class_1308 entities
 * that Targeting accepts. The tooltip reads RING_DAMAGE and RING_RADIUS, so its figures follow
 * those constants.
 */
package dev.syrotia.item;

import dev.syrotia.ability.StormEffects;
import dev.syrotia.ability.Targeting;
import dev.syrotia.network.TotemPopPayload;
import dev.syrotia.registry.ModDamageTypes;
import dev.syrotia.registry.ModItems;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1282;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_174;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3468;
import net.minecraft.class_5712;
import net.minecraft.class_8103;

/**
 * A totem of undying held in either hand that, when it pops, also strikes a storm ring around its
 * holder.
 */
public class StormTotemItem extends class_1792 {
	public StormTotemItem(class_1792.class_1793 settings) {
		super(settings);
	}

	public static boolean tryUse(class_1309 entity, class_1282 source) {
		// Tagged damage, or a holder outside a server world, gets no revival and nothing is
		// consumed.
		if (source.method_48789(class_8103.field_42242)
				|| !(entity.method_37908() instanceof class_3218 world)) {
			return false;
		}

		class_1799 used = null;
		// Hands are tried in enum order and the loop stops at the first match, so with totems in
		// both hands only one is spent.
		for (class_1268 hand : class_1268.values()) {
			class_1799 stack = entity.method_5998(hand);
			if (stack.method_31574(ModItems.STORM_TOTEM)) {
				// The copy is taken before decrementing because a stack of one is empty
				// afterwards; the copy keeps the item for the advancement trigger and the pop
				// payload.
				used = stack.method_7972();
				stack.method_7934(1);
				break;
			}
		}
		if (used == null) {
			return false;
		}

		// Stats, trigger and game event are for server players only; any other living holder still
		// gets the revival and the ring.
		if (entity instanceof class_3222 player) {
			player.method_7259(class_3468.field_15372.method_14956(ModItems.STORM_TOTEM));
			class_174.field_1204.method_9165(player, used);
			entity.method_32876(class_5712.field_28146);
		}
		// Health goes to 1, then effects are cleared, then three effects are added lasting 900,
		// 100 and 800 ticks with amplifiers 1, 1 and 0.
		entity.method_6033(1.0F);
		entity.method_6012();
		entity.method_6092(new class_1293(class_1294.field_5924, 900, 1));
		entity.method_6092(new class_1293(class_1294.field_5898, 100, 1));
		entity.method_6092(new class_1293(class_1294.field_5918, 800, 0));
		TotemPopPayload.broadcast(entity, used);
		stormRing(world, entity);
		return true;
	}

	/**
	 * Storm ring: bolts drawn around the holder, plus damage and knockback to nearby mobs when the
	 * holder is a player.
	 */
	public static final float RING_DAMAGE = 10.0F;
	public static final double RING_RADIUS = 6.0;

	public static final int RING_BOLTS = 8;
	public static final double BOLT_RING_RADIUS = 3.0;

	/** Returns how many targets were hit. */
	public static int stormRing(class_3218 world, class_1309 holder) {
		class_243 origin = holder.method_19538();
		for (int i = 0; i < RING_BOLTS; i++) {
			// Bolts sit 2π/8 (45°) apart; for i = 2 the angle is π/2, giving x = origin x and z =
			// origin z + 3.
			double angle = i * (Math.PI * 2 / RING_BOLTS);
			double x = origin.field_1352 + Math.cos(angle) * BOLT_RING_RADIUS;
			double z = origin.field_1350 + Math.sin(angle) * BOLT_RING_RADIUS;
			StormEffects.visualBolt(world, new class_243(x, StormEffects.findGround(world, x, origin.field_1351, z), z));
		}
		world.method_43128(null, origin.field_1352, origin.field_1351, origin.field_1350, class_3417.field_14865, class_3419.field_15248, 1.2F, 1.3F);
		if (!(holder instanceof class_1657)) {
			return 0;
		}
		// The box is inflated by the radius, and the predicate trims its corners to a sphere:
		// squared distance at most 36.
		List<class_1308> nearby = world.method_8390(class_1308.class, holder.method_5829().method_1014(RING_RADIUS),
				e -> e.method_5858(holder) <= RING_RADIUS * RING_RADIUS
						&& Targeting.isValidTarget(holder, e));
		class_1282 source = ModDamageTypes.source(world, ModDamageTypes.STORM_BURST, holder);
		for (class_1308 living : nearby) {
			living.method_5643(source, RING_DAMAGE);
			double dx = living.method_23317() - holder.method_23317();
			double dz = living.method_23321() - holder.method_23321();
			// Within 0.01 blocks horizontally the offset is near zero and gives knockback no
			// direction, so a random offset in [-0.5, 0.5) per axis replaces it.
			if (dx * dx + dz * dz < 1.0E-4) {
				dx = holder.method_59922().method_43058() - 0.5;
				dz = holder.method_59922().method_43058() - 0.5;
			}
			// Negated offsets make method_6005 push the target away from the holder; 0.35 upward
			// velocity is added and field_6037 is set so the new velocity reaches clients.
			living.method_6005(1.2, -dx, -dz);
			living.method_5762(0.0, 0.35, 0.0);
			living.field_6037 = true;
		}
		return nearby.size();
	}

	@Override
	public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type) {
		tooltip.add(class_2561.method_43471("tooltip.syrotia.storm_totem").method_27692(class_124.field_1065));
		tooltip.add(class_2561.method_43469("tooltip.syrotia.storm_totem.ring", SyroTiaItem.format(RING_DAMAGE),
				SyroTiaItem.format(RING_RADIUS)).method_27692(class_124.field_1080));
		tooltip.add(class_2561.method_43471("tooltip.syrotia.thunder_mace.ult_safe").method_27692(class_124.field_1077));
	}
}
