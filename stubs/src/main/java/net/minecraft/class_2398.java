/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

/** Particle types without parameters; they double as their own effect. */
public class class_2398 {
    public static final class_2394 field_11201 = type();
    public static final class_2394 field_11204 = type();
    public static final class_2394 field_11205 = type();
    public static final class_2394 field_11207 = type();
    public static final class_2394 field_11211 = type();
    public static final class_2394 field_11214 = type();
    public static final class_2394 field_11215 = type();
    public static final class_2394 field_11216 = type();
    public static final class_2394 field_11217 = type();
    /** The totem pop particle. */
    public static final class_2394 field_11220 = type();
    public static final class_2394 field_11221 = type();
    public static final class_2394 field_11231 = type();
    public static final class_2394 field_11233 = type();
    public static final class_2394 field_11236 = type();
    public static final class_2394 field_11240 = type();
    public static final class_2394 field_11249 = type();
    public static final class_2394 field_11251 = type();
    public static final class_2394 field_17430 = type();
    public static final class_2394 field_17909 = type();
    public static final class_2394 field_23190 = type();
    public static final class_2394 field_29644 = type();
    public static final class_2394 field_38002 = type();
    public static final class_2394 field_38908 = type();
    public static final class_2394 field_49139 = type();
    public static final class_2394 field_50248 = type();

    /**
     * Each particle type here is an anonymous object with no id and no registry entry, unlike the
     * game, where these are registered parameterless particle types that act as their own effect.
     */
    private static class_2394 type() {
        return new class_2394() { };
    }
}
