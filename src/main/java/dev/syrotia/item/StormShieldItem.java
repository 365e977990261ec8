package dev.syrotia.item;

import dev.syrotia.Fx;
import dev.syrotia.ability.StormEffects;
import dev.syrotia.ability.Targeting;
import dev.syrotia.registry.ModDamageTypes;
import dev.syrotia.registry.ModItems;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1321;
import net.minecraft.class_1665;
import net.minecraft.class_1676;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1819;
import net.minecraft.class_1836;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_9109;

/**
 * The Storm Shield: a blocking shield with two passive tricks —
 * <ul>
 *   <li>MELEE RETALIATION — an attacker that lands a hit while you are blocking takes 6 thunder damage.</li>
 *   <li>ARROW REFLECT — a non-piercing arrow blocked from the front is sent back toward its shooter.</li>
 * </ul>
 * Repairable with Storm Shards.
 */
public class StormShieldItem extends class_1819 {
	public static final int DURABILITY = 672;
	public static final float RETALIATION_DAMAGE = 6.0f;

	public StormShieldItem(class_1792.class_1793 settings) {
		super(settings);
	}

	/** Whether {@code entity} is blocking with a Storm Shield. */
	public static boolean isBlockingWith(class_1309 entity) {
		// True only while blocking and while the active stack is a Storm Shield; either alone is
		// not enough.
		return entity.method_6039() && entity.method_6030().method_31574(ModItems.STORM_SHIELD);
	}

	/** Shield deflection: the projectile is sent back toward its shooter. */
	public static final class_9109 REFLECT = (projectile, hitEntity, random) -> {
		class_243 v = projectile.method_18798();
		// Speed is floored at 0.6 so slow arrows still fly back, e.g. speed 0.2 becomes 0.6.
		double speed = Math.max(0.6, v.method_1033());
		class_1297 owner = projectile.method_24921();
		class_243 dir;
		// The arrow is aimed at its shooter only if the shooter exists, is alive, is not the one
		// blocking, and is within 64 blocks (squared 4096).
		if (owner != null && owner != hitEntity && owner.method_5805() && owner.method_5858(projectile) < 64 * 64)
			dir = owner.method_33571().method_1020(projectile.method_19538()).method_1029();
		else dir = v.method_1021(-1).method_1029(); // otherwise: plain reversal
		projectile.method_18799(dir.method_1021(speed));
		// The rotation follows the new direction, with yaw from atan2(x, z) in degrees; e.g. dir
		// (0, 0, 1) gives yaw 0 and pitch 0.
		projectile.method_36456((float) (Math.atan2(dir.field_1352, dir.field_1350) * (180F / Math.PI)));
		projectile.method_36457((float) (Math.atan2(dir.field_1351, dir.method_37267()) * (180F / Math.PI)));
		projectile.field_5982 = projectile.method_36454();
		projectile.field_6004 = projectile.method_36455();
		projectile.field_6007 = true;
		projectile.field_6037 = true;
		// Particles and sound only on the server.
		if (projectile.method_37908() instanceof class_3218 world) {
			Fx.particles(world, class_2398.field_29644,
					projectile.method_23317(), projectile.method_23318(), projectile.method_23321(), 8, 0.15, 0.15, 0.15, 0.2);
			world.method_43128(null, projectile.method_23317(), projectile.method_23318(), projectile.method_23321(),
					class_3417.field_15150, class_3419.field_15248, 1f, 1.4f);
		}
	};

	/** Whether {@code blocker} reflects {@code projectile}: a non-piercing arrow arriving from the front
	 *  while a Storm Shield is raised. */
	public static boolean reflects(class_1309 blocker, class_1676 projectile) {
		// Only class_1665 projectiles are reflected; any other projectile returns false.
		if (!(projectile instanceof class_1665 arrow)) return false;
		if (arrow.method_7447() > 0) return false; // piercing arrows are not reflected
		return isBlockingWith(blocker) && isFacing(blocker, projectile);
	}

	private static boolean isFacing(class_1309 blocker, class_1676 projectile) {
		class_243 look = blocker.method_5631(0, blocker.method_5791());
		class_243 toProjectile = projectile.method_19538().method_1035(blocker.method_19538());
		// The vertical part is dropped, so height difference does not affect the facing test.
		toProjectile = new class_243(toProjectile.field_1352, 0, toProjectile.field_1350).method_1029();
		// A zero dot product (exactly side-on) does not count as facing.
		return toProjectile.method_1026(look) < 0;
	}

	/** Thunder payback for a melee hit taken while blocking. Returns whether damage landed. */
	public static boolean retaliate(class_1309 blocker, class_1309 attacker) {
		// Returns early unless the world is a class_3218, so no bolt, damage or knockback happens
		// elsewhere.
		if (!(blocker.method_37908() instanceof class_3218 world)) return false;
		if (!attacker.method_5805() || attacker == blocker) return false;
		// Spare protected entities and the blocker's own tamed pets.
		if (Targeting.isProtected(attacker)) return false;
		// A tamed pet whose owner is the blocker is never struck.
		if (attacker instanceof class_1321 pet && pet.method_6181() && pet.method_35057() == blocker) return false;
		StormEffects.visualBolt(world, attacker.method_19538());
		// Knockback below is applied whether or not this damage lands; the return only reports the
		// damage.
		boolean hit = attacker.method_5643(ModDamageTypes.source(
				world, ModDamageTypes.STORM_BURST, blocker), RETALIATION_DAMAGE);
		// Knock the attacker back away from the blocker.
		attacker.method_6005(1.0,
				blocker.method_23317() - attacker.method_23317(),
				blocker.method_23321() - attacker.method_23321());
		attacker.field_6037 = true;
		return hit;
	}

	@Override
	public boolean method_7878(class_1799 stack, class_1799 ingredient) {
		// Either ingredient repairs the shield.
		return ingredient.method_31574(ModItems.STORM_SHARD)
				|| ingredient.method_31574(class_1802.field_27022);
	}

	@Override
	public String method_7866(class_1799 stack) {
		return this.method_7876();
	}

	@Override
	public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type) {
		tooltip.add(class_2561.method_43469("tooltip.syrotia.storm_shield.melee", SyroTiaItem.format(RETALIATION_DAMAGE)).method_27692(class_124.field_1075));
		tooltip.add(class_2561.method_43471("tooltip.syrotia.storm_shield.reflect").method_27692(class_124.field_1080));
	}
}
