package dev.syrotia.registry;

import dev.syrotia.SyroTia;

import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1937;
import net.minecraft.class_5321;
import net.minecraft.class_6862;
import net.minecraft.class_7924;
import net.minecraft.class_8110;

import org.jetbrains.annotations.Nullable;

/**
 * Registry keys for the mod's damage types, a tag grouping the lightning ones, and helpers that
 * build {@link class_1282} instances from those keys.
 */
public final class ModDamageTypes {
    /**
     * These keys only name damage types. source() resolves them against the world's registries on
     * every call, so each id here has to exist in that registry at runtime.
     */
    public static final class_5321<class_8110> GRAVITATIONAL_COLLAPSE = key("gravitational_collapse");

    public static final class_5321<class_8110> THUNDER_STRIKE = key("thunder_strike");

    public static final class_5321<class_8110> BLACK_HOLE = key("black_hole");

    public static final class_5321<class_8110> EARTHQUAKE = key("earthquake");

    public static final class_5321<class_8110> CHAIN_LIGHTNING = key("chain_lightning");

    public static final class_5321<class_8110> STORM_SPARK = key("storm_spark");

    public static final class_5321<class_8110> STORM_WRATH = key("storm_wrath");

    public static final class_5321<class_8110> THORS_HAMMER = key("thors_hammer");

    public static final class_5321<class_8110> SMITE = key("smite");

    public static final class_5321<class_8110> STORM_ARROW = key("storm_arrow");

    public static final class_5321<class_8110> STORM_BURST = key("storm_burst");

    public static final class_5321<class_8110> STORM_TURRET = key("storm_turret");

    public static final class_5321<class_8110> ENERGY_WAVE = key("energy_wave");

    public static final class_5321<class_8110> TEMPEST = key("tempest");

    public static final class_5321<class_8110> ZEUS_BOLT = key("zeus_bolt");

    public static final class_5321<class_8110> STORM_AURA = key("storm_aura");

    public static final class_5321<class_8110> STORM_GUARDIAN = key("storm_guardian");

    public static final class_5321<class_8110> STORM_TRAP = key("storm_trap");

    /** Tag whose members count as lightning damage. */
    public static final class_6862<class_8110> IS_LIGHTNING = class_6862.method_40092(class_7924.field_42534,
            SyroTia.id("is_lightning"));

    /**
     * Build a {@link class_1282} for a registered damage type, with an optional attacker.
     */
    public static class_1282 source(class_1937 world, class_5321<class_8110> type, @Nullable class_1297 attacker) {
        // The lookup runs on each call instead of being cached, so the entry always comes from the
        // registry manager of the world that is passed in.
        return new class_1282(world.method_30349()
                .method_30530(class_7924.field_42534)
                .method_40290(type), attacker);
    }

    /**
     * Build a {@link class_1282} for a registered damage type with both a direct source (such as a
     * projectile) and an attacker.
     */
    public static class_1282 source(class_1937 world, class_5321<class_8110> type,
                                     @Nullable class_1297 direct, @Nullable class_1297 attacker) {
        // The direct source comes first and the attacker second. Swapping them would credit the
        // projectile instead of its owner.
        return new class_1282(world.method_30349()
                .method_30530(class_7924.field_42534)
                .method_40290(type), direct, attacker);
    }

    /**
     * Every key goes into the damage-type registry under the mod's id helper, so a name repeated
     * here would give two constants the same key.
     */
    private static class_5321<class_8110> key(String name) {
        return class_5321.method_29179(class_7924.field_42534, SyroTia.id(name));
    }

    private ModDamageTypes() {}
}
