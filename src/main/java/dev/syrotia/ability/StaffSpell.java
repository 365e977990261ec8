/*
 * Lists the staff's three spells, each pairing a stored id with a text color, and builds each
 * spell's translation key and colored name from that id. Packets carry the ordinal and decode it
 * through byIndex, so reordering the constants changes which spell an index stands for.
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
 * The staff's selectable spells, with codecs for storing and syncing the selection.
 * <ul>
 *   <li>{@link #FIREBALL}</li>
 *   <li>{@link #HEAL}</li>
 *   <li>{@link #TELEPORT}</li>
 * </ul>
 */
public enum StaffSpell implements class_3542 {
    FIREBALL("fireball", class_124.field_1065),
    HEAL("heal", class_124.field_1060),
    TELEPORT("teleport", class_124.field_1076);

    public static final Codec<StaffSpell> CODEC = class_3542.method_28140(StaffSpell::values);
    public static final class_9139<ByteBuf, StaffSpell> PACKET_CODEC =
            class_9135.method_56375(StaffSpell::byIndex, Enum::ordinal);

    private final String id;
    private final class_124 color;

    StaffSpell(String id, class_124 color) {
        this.id = id;
        this.color = color;
    }

    /**
     * Wraps any int into range with floorMod, so an out-of-range index never throws: with three
     * spells, -1 gives TELEPORT and 3 gives FIREBALL.
     */
    public static StaffSpell byIndex(int index) {
        StaffSpell[] values = values();
        return values[Math.floorMod(index, values.length)];
    }

    /**
     * Steps one ordinal forward, or back when reverse is set, wrapping at both ends:
     * TELEPORT.cycle(false) is FIREBALL and FIREBALL.cycle(true) is TELEPORT.
     */
    public StaffSpell cycle(boolean reverse) {
        return byIndex(ordinal() + (reverse ? -1 : 1));
    }

    @Override
    public String method_15434() {
        return id;
    }

    public String translationKey() {
        return "staff_spell.syrotia." + id;
    }

    public class_5250 displayName() {
        return class_2561.method_43471(translationKey()).method_27692(color);
    }
}
