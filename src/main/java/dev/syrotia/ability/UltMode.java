/*
 * Lists the ult modes, each with an id and a text color. byIndex maps any integer to a mode by
 * wrapping it, and both cycle and the packet decoder use it. displayName builds colored translated
 * text from the id.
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

public enum UltMode implements class_3542 {
    GRAVITATIONAL_COLLAPSE("gravitational_collapse", class_124.field_1076),
    THUNDER_STRIKE("thunder_strike", class_124.field_1054),
    BLACK_HOLE("black_hole", class_124.field_1064),
    EARTHQUAKE("earthquake", class_124.field_1065);

    public static final Codec<UltMode> CODEC = class_3542.method_28140(UltMode::values);
    /** By ordinal. */
    public static final class_9139<ByteBuf, UltMode> PACKET_CODEC =
            class_9135.method_56375(UltMode::byIndex, Enum::ordinal);

    private final String id;
    private final class_124 color;

    UltMode(String id, class_124 color) {
        this.id = id;
        this.color = color;
    }

    public static UltMode byIndex(int index) {
        UltMode[] values = values();
        // floorMod keeps even negative or oversized indexes in range; with four modes, -1 gives
        // EARTHQUAKE and 4 gives GRAVITATIONAL_COLLAPSE.
        return values[Math.floorMod(index, values.length)];
    }

    /** The adjacent mode (wrapping), backwards when {@code reverse} is set. */
    public UltMode cycle(boolean reverse) {
        // Going in reverse from GRAVITATIONAL_COLLAPSE (ordinal 0) asks for index -1, which wraps
        // to EARTHQUAKE.
        return byIndex(ordinal() + (reverse ? -1 : 1));
    }

    public String method_15434() {
        return id;
    }

    public class_124 color() {
        return color;
    }

    public String translationKey() {
        // For example, "ult.syrotia.black_hole".
        return "ult.syrotia." + id;
    }

    /** The colored mode name. */
    public class_5250 displayName() {
        return class_2561.method_43471(translationKey()).method_27692(color);
    }
}
