/*
 * Lists the three socketable runes and the tuning values they share. CODEC writes each rune by its
 * lowercase id, while PACKET_CODEC sends its ordinal.
 */
package dev.syrotia.item;

import com.mojang.serialization.Codec;

import io.netty.buffer.ByteBuf;

import net.minecraft.class_3542;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

/** Socketable storm runes and their tuning values. */
public enum StormRune implements class_3542 {
	/**
	 * The packet codec relies on declaration order, so reordering or inserting constants changes
	 * what a received number means.
	 */
	POWER("power"),
	LIGHTNING("lightning"),
	LEECH("leech");

	public static final Codec<StormRune> CODEC = class_3542.method_28140(StormRune::values);
	/**
	 * Math.floorMod maps any int to a rune rather than failing. For example, 4 becomes 1
	 * (LIGHTNING) and -1 becomes 2 (LEECH).
	 */
	public static final class_9139<ByteBuf, StormRune> PACKET_CODEC =
			class_9135.method_56375(i -> values()[Math.floorMod(i, values().length)], Enum::ordinal);

	public static final float POWER_BONUS = 3.0f;
	public static final float LIGHTNING_CHANCE = 0.25f;
	public static final float LIGHTNING_DAMAGE = 4.0f;
	public static final float LEECH_HEAL = 1.5f;

	private final String id;

	StormRune(String id) {
		this.id = id;
	}

	@Override
	public String method_15434() {
		return id;
	}
}
