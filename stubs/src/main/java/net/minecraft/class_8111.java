/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/**
 * Keys of the game's damage types: those the mod names, and those of the host's own sources
 * ({@link class_8109}). A type the mod names without saying what it is has its field name as id.
 */
public final class class_8111 {
    private static final List<class_5321<class_8110>> KEYS = new ArrayList<>();

    /** A player's own melee hit. */
    public static final class_5321<class_8110> field_42320 = key("player_attack");
    /** A lightning bolt. */
    public static final class_5321<class_8110> field_42336 = key("lightning_bolt");
    public static final class_5321<class_8110> field_42340 = key("field_42340");
    public static final class_5321<class_8110> field_42342 = key("field_42342");
    public static final class_5321<class_8110> field_42345 = key("field_42345");
    public static final class_5321<class_8110> field_42347 = key("field_42347");
    public static final class_5321<class_8110> field_44869 = key("field_44869");
    /** A fall (the host's source; the mod names it by its tag only). */
    public static final class_5321<class_8110> FALL = key("fall");
    /** A mob's melee hit (the host's source). */
    public static final class_5321<class_8110> MOB_ATTACK = key("mob_attack");
    /** An explosion (the host's source; the mod names it by its tag only). */
    public static final class_5321<class_8110> EXPLOSION = key("explosion");
    /** A trident's hit (the host's source). */
    public static final class_5321<class_8110> TRIDENT = key("trident");
    /** A fireball's hit (the host's source). */
    public static final class_5321<class_8110> FIREBALL = key("fireball");

    private class_8111() {
    }

    /** Every key above: the game's damage types the host registers. */
    public static List<class_5321<class_8110>> all() {
        return List.copyOf(KEYS);
    }

    private static class_5321<class_8110> key(String path) {
        class_5321<class_8110> key = class_5321.method_29179(class_7924.field_42534, class_2960.method_60655("minecraft", path));
        KEYS.add(key);
        return key;
    }
}
