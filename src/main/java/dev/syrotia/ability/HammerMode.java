/*
 * Lists the hammer's three modes, each pairing a stored id with a text color, and builds each
 * mode's translation key and colored name from that id. Packets carry the ordinal and decode it
 * through byIndex, so reordering the constants changes which mode an index stands for.
 */
package dev.syrotia.ability;

import com.mojang.serialization.Codec;

import io.netty.buffer.ByteBuf;

import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_3542;
import net.minecraft.class_5250;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

/**
 * The hammer's selectable modes, with codecs for storing and syncing the selection.
 * <ul>
 *   <li>{@link #FLIGHT}</li>
 *   <li>{@link #STORM_CALL}</li>
 *   <li>{@link #SMITE}</li>
 * </ul>
 */
public enum HammerMode implements class_3542 {
    FLIGHT("flight", class_124.field_1075),
    STORM_CALL("storm_call", class_124.field_1062),
    SMITE("smite", class_124.field_1054);

    public static final Codec<HammerMode> CODEC = class_3542.method_28140(HammerMode::values);
    public static final class_9139<ByteBuf, HammerMode> PACKET_CODEC =
            class_9135.method_56375(HammerMode::byIndex, Enum::ordinal);

    private final String id;
    private final class_124 color;

    HammerMode(String id, class_124 color) {
        this.id = id;
        this.color = color;
    }

    /**
     * Wraps any int into range with floorMod, so an out-of-range index never throws: with three
     * modes, -1 gives SMITE and 3 gives FLIGHT.
     */
    public static HammerMode byIndex(int index) {
        HammerMode[] values = values();
        return values[Math.floorMod(index, values.length)];
    }

    /**
     * Steps one ordinal forward, or back when reverse is set, wrapping at both ends:
     * SMITE.cycle(false) is FLIGHT and FLIGHT.cycle(true) is SMITE.
     */
    public HammerMode cycle(boolean reverse) {
        return byIndex(ordinal() + (reverse ? -1 : 1));
    }

    @Override
    public String method_15434() {
        return id;
    }

    public String translationKey() {
        return "hammer_mode.syrotia." + id;
    }

    public class_5250 displayName() {
        return class_2561.method_43471(translationKey()).method_27692(color);
    }
}
