/*
 * Registers the item data component types that the mod stores on item stacks. Each type is built
 * from its value type's CODEC and PACKET_CODEC. The forge level component instead uses an integer
 * codec that rejects values outside 1 to ForgeUpgrades.MAX_LEVEL. Typed getters read three of the
 * enum-like components and fall back to a fixed default when a stack does not carry one. The empty
 * init() loads the class so that the static registrations run.
 */
package dev.syrotia.registry;

import com.mojang.serialization.Codec;

import dev.syrotia.SyroTia;
import dev.syrotia.ability.HammerMode;
import dev.syrotia.ability.StaffSpell;
import dev.syrotia.ability.UltMode;
import dev.syrotia.contract.StormContract;
import dev.syrotia.item.ForgeUpgrades;
import dev.syrotia.item.StormRune;

import net.minecraft.class_1799;
import net.minecraft.class_2378;
import net.minecraft.class_4208;
import net.minecraft.class_7923;
import net.minecraft.class_9135;
import net.minecraft.class_9331;

public final class ModComponents {
    private ModComponents() {}

    /**
     * Every component below follows the same pattern: one static registration whose returned
     * holder is the key used when reading or writing a stack.
     */
    public static final class_9331<UltMode> ULT_MODE = class_2378.method_10230(
            class_7923.field_49658,
            SyroTia.id("ult_mode"),
            class_9331.<UltMode>method_57873()
                    .method_57881(UltMode.CODEC)
                    .method_57882(UltMode.PACKET_CODEC)
                    .method_57880());

    public static final class_9331<HammerMode> HAMMER_MODE = class_2378.method_10230(
            class_7923.field_49658,
            SyroTia.id("hammer_mode"),
            class_9331.<HammerMode>method_57873()
                    .method_57881(HammerMode.CODEC)
                    .method_57882(HammerMode.PACKET_CODEC)
                    .method_57880());

    public static final class_9331<StaffSpell> STAFF_SPELL = class_2378.method_10230(
            class_7923.field_49658,
            SyroTia.id("staff_spell"),
            class_9331.<StaffSpell>method_57873()
                    .method_57881(StaffSpell.CODEC)
                    .method_57882(StaffSpell.PACKET_CODEC)
                    .method_57880());

    /** The world position an item is linked to. */
    public static final class_9331<class_4208> LINK_TARGET = class_2378.method_10230(
            class_7923.field_49658,
            SyroTia.id("link_target"),
            class_9331.<class_4208>method_57873()
                    .method_57881(class_4208.field_25066)
                    .method_57882(class_4208.field_48451)
                    .method_57880());

    /** A storm contract's state. */
    public static final class_9331<StormContract> CONTRACT = class_2378.method_10230(
            class_7923.field_49658,
            SyroTia.id("contract"),
            class_9331.<StormContract>method_57873()
                    .method_57881(StormContract.CODEC)
                    .method_57882(StormContract.PACKET_CODEC)
                    .method_57880());

    /** A storm rune's state. */
    public static final class_9331<StormRune> RUNE = class_2378.method_10230(
            class_7923.field_49658,
            SyroTia.id("rune"),
            class_9331.<StormRune>method_57873()
                    .method_57881(StormRune.CODEC)
                    .method_57882(StormRune.PACKET_CODEC)
                    .method_57880());

    /** Forge level, 1 to 5. */
    public static final class_9331<Integer> FORGE_LEVEL = class_2378.method_10230(
            class_7923.field_49658,
            SyroTia.id("forge_level"),
            class_9331.<Integer>method_57873()
                    .method_57881(Codec.intRange(1, ForgeUpgrades.MAX_LEVEL))
                    .method_57882(class_9135.field_48550)
                    .method_57880());

    /**
     * Calling this loads the class, so every component type above is registered before any getter
     * or stack uses it.
     */
    public static void init() {}

    /**
     * Returns the staff spell stored on the stack, or FIREBALL when the stack carries no
     * STAFF_SPELL component. Callers never receive null from a missing component.
     */
    public static StaffSpell getStaffSpell(class_1799 stack) {
        return stack.method_57825(STAFF_SPELL, StaffSpell.FIREBALL);
    }

    /**
     * Returns the stored hammer mode, falling back to FLIGHT when HAMMER_MODE is absent.
     */
    public static HammerMode getHammerMode(class_1799 stack) {
        return stack.method_57825(HAMMER_MODE, HammerMode.FLIGHT);
    }

    /**
     * Returns the stored ult mode, falling back to GRAVITATIONAL_COLLAPSE when ULT_MODE is absent.
     */
    public static UltMode getUltMode(class_1799 stack) {
        return stack.method_57825(ULT_MODE, UltMode.GRAVITATIONAL_COLLAPSE);
    }
}
