package dev.syrotia.item;

import java.util.EnumSet;
import java.util.List;
import java.util.Locale;

import net.minecraft.class_124;
import net.minecraft.class_1291;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_6880;
import net.minecraft.server.MinecraftServer;

/**
 * Rings of power — trinkets that work while carried in the player's main inventory or offhand
 * (not inside a {@link BackpackScreenHandler backpack}). Each ring maintains a matching potion
 * effect; the effect is only refreshed or removed if it was applied by the ring (ambient + particle-free),
 * so other sources of the same effect are not disturbed.
 */
public class RingOfPowerItem extends class_1792 {
	/** How often (in ticks) the inventory is scanned. */
	public static final int CHECK_INTERVAL = 10;
	/** Duration applied per refresh. */
	public static final int DURATION = 20 * 20;
	/** A ring effect is topped up once the remaining duration falls below this many ticks. */
	public static final int REFRESH_BELOW = 20 * 15;

	private final Ring ring;

	public RingOfPowerItem(Ring ring, class_1792.class_1793 settings) {
		super(settings);
		this.ring = ring;
	}

	public Ring getRing() {
		return ring;
	}

	/** The ring effect and its amplifier. */
	public enum Ring {
		SPEED(class_1294.field_5904, 1), // Speed II
		NIGHT_VISION(class_1294.field_5925, 0),
		STRENGTH(class_1294.field_5910, 0),
		JUMPING(class_1294.field_5913, 1); // Jump Boost II

		public final class_6880<class_1291> effect;
		public final int amplifier;

		Ring(class_6880<class_1291> effect, int amplifier) {
			this.effect = effect;
			this.amplifier = amplifier;
		}
	}

	/** Every distinct ring the player carries in their inventory. */
	public static EnumSet<Ring> ringsOf(class_1657 player) {
		EnumSet<Ring> rings = EnumSet.noneOf(Ring.class);
		class_1661 inv = player.method_31548();
		// Only these two lists are scanned, so a ring anywhere else does not count. The EnumSet
		// keeps one entry per ring however many copies are carried.
		for (List<class_1799> list : List.of(inv.field_7547, inv.field_7544)) {
			for (class_1799 stack : list) {
				if (stack.method_7909() instanceof RingOfPowerItem r) rings.add(r.ring);
			}
		}
		return rings;
	}

	/** Whether the player carries the given ring. */
	public static boolean has(class_1657 player, Ring ring) {
		return ringsOf(player).contains(ring);
	}

	/** Keeps carried ring effects topped up. Called once per server tick. */
	public static void tick(MinecraftServer server) {
		// Runs on one server tick in ten. A ring effect loses at most 10 ticks between checks, so
		// it never runs far below REFRESH_BELOW (300 of 400 ticks).
		if (server.method_3780() % CHECK_INTERVAL != 0) return;
		for (class_3222 player : server.method_3760().method_14571()) {
			update(player);
		}
	}

	/** Adds, refreshes or — for rings no longer carried — removes this player's ring effects. */
	public static void update(class_3222 player) {
		// Dead players are skipped, so nothing is added or removed until they are alive again.
		if (!player.method_5805()) return;
		EnumSet<Ring> rings = ringsOf(player);
		// Every ring is visited, not only carried ones, so that effects of rings dropped or
		// stashed since the last check get removed.
		for (Ring ring : Ring.values()) {
			class_1293 current = player.method_6112(ring.effect);
			if (rings.contains(ring)) {
				// A stronger effect from elsewhere is never replaced. A foreign effect at the same
				// amplifier is never topped up, since it does not count as ours.
				boolean ours = isRingEffect(current, ring);
				if (current == null
						|| current.method_5578() < ring.amplifier // someone else's weak one
						|| (ours && current.method_5584() < REFRESH_BELOW)) {
					// ambient with no particles, but the icon stays visible
					player.method_6092(new class_1293(
							ring.effect, DURATION, ring.amplifier, true, false, true));
				}
			} else if (isRingEffect(current, ring)) {
				// Only strip effects we granted (the exact ring amplifier, finite, ambient, particle-free).
				player.method_6016(ring.effect);
			}
		}
	}

	/**
	 * Any effect that is ambient and particle-free, finite, at the exact ring amplifier and no
	 * longer than DURATION (400 ticks) counts as the ring's. A longer same-level effect is treated
	 * as foreign and left alone.
	 */
	public static boolean isRingEffect(class_1293 inst, Ring ring) {
		return inst != null
				&& inst.method_5578() == ring.amplifier
				&& inst.method_5591()
				&& !inst.method_5581()
				&& !inst.method_48559()
				&& inst.method_5584() <= DURATION;
	}

	@Override
	public void method_7851(class_1799 stack, class_1792.class_9635 context,
							List<class_2561> tooltip, class_1836 type) {
		// Each ring needs a matching lang key, e.g. NIGHT_VISION reads
		// "tooltip.syrotia.ring.night_vision".
		String name = ring.name().toLowerCase(Locale.ROOT);
		tooltip.add(class_2561.method_43471("tooltip.syrotia.ring." + name)
				.method_27692(class_124.field_1075));
		tooltip.add(class_2561.method_43471("tooltip.syrotia.ring.inventory")
				.method_27692(class_124.field_1080));
		tooltip.add(class_2561.method_43471("tooltip.syrotia.ring.no_stack")
				.method_27692(class_124.field_1063));
	}
}
