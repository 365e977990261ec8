/*
 * Registers every custom block of the mod as a static final field. The empty init() exists only to
 * load the class, so the registrations run in field order. The portal and altar share settings and
 * no drops. The other blocks get a light level that is either fixed or read from a block state
 * property. The decorative stone and brick families copy settings from a base block, and their
 * stairs reuse that block's default state.
 */
package dev.syrotia.registry;

import dev.syrotia.SyroTia;
import dev.syrotia.block.StormAltarBlock;
import dev.syrotia.block.StormBouncerBlock;
import dev.syrotia.block.StormConductorBlock;
import dev.syrotia.block.StormForgeBlock;
import dev.syrotia.block.StormLampBlock;
import dev.syrotia.block.StormLiftBlock;
import dev.syrotia.block.StormTeleporterBlock;
import dev.syrotia.block.StormTrapBlock;
import dev.syrotia.block.StormTurretBlock;
import dev.syrotia.realm.StormPortalBlock;

import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2482;
import net.minecraft.class_2498;
import net.minecraft.class_2510;
import net.minecraft.class_2544;
import net.minecraft.class_2766;
import net.minecraft.class_3619;
import net.minecraft.class_3620;
import net.minecraft.class_4970;
import net.minecraft.class_7923;

/**
 * Field order is registration order. A field that reads another field, such as the stairs, slabs
 * and walls built from a base block, must come after it, or it would see null during static
 * initialisation.
 */
public final class ModBlocks {
    private ModBlocks() {}

    /**
     * Returns the same instance it registered, typed as T, so each field keeps its concrete block
     * class.
     */
    private static <T extends class_2248> T register(String name, T block) {
        return class_2378.method_10230(class_7923.field_41175, SyroTia.id(name), block);
    }

    /**
     * Calling this loads the class and runs every registration below.
     */
    public static void init() {}

    /** The two-way overworld ↔ Storm Realm portal. Emits light, immune to every explosion
     * (blast-resistance ceiling), unbreakable by any tool, no drops. */
    public static final StormPortalBlock STORM_PORTAL = register("storm_portal",
            new StormPortalBlock(class_4970.class_2251.method_9637()
                    .method_9634()
                    .method_9629(-1.0f, 3_600_000.0f)
                    .method_42327()
                    .method_9626(class_2498.field_11537)
                    .method_9631(state -> 11)
                    .method_31710(class_3620.field_16014)
                    .method_50012(class_3619.field_15972)));

    /** Unbreakable altar whose light grows with the number of stored cores. */
    public static final StormAltarBlock STORM_ALTAR = register("storm_altar",
            new StormAltarBlock(class_4970.class_2251.method_9637()
                    .method_31710(class_3620.field_15990)
                    .method_51368(class_2766.field_12653)
                    .method_9629(-1.0f, 3_600_000.0f)
                    .method_42327()
                    .method_9626(class_2498.field_27204)
                    .method_9631(state -> 4 + state.method_11654(StormAltarBlock.CORES) * 3)
                    .method_50012(class_3619.field_15972)
                    .method_22488()));

    /** Lit only while active. */
    public static final StormTurretBlock STORM_TURRET = register("storm_turret",
            new StormTurretBlock(class_4970.class_2251.method_9637()
                    .method_31710(class_3620.field_15987)
                    .method_29292()
                    .method_9629(3.5f, 6.0f)
                    .method_9626(class_2498.field_27204)
                    .method_9631(state -> StormTurretBlock.isActive(state) ? 7 : 0)));

    /**
     * Its light function ignores the state and always gives 3, unlike the lamp, turret and
     * conductor, whose light depends on state.
     */
    public static final StormBouncerBlock STORM_BOUNCER = register("storm_bouncer",
            new StormBouncerBlock(class_4970.class_2251.method_9637()
                    .method_31710(class_3620.field_16014)
                    .method_9632(0.8f)
                    .method_9626(class_2498.field_11545)
                    .method_9631(state -> 3)));

    /** Full light while lit. */
    public static final StormLampBlock STORM_LAMP = register("storm_lamp",
            new StormLampBlock(class_4970.class_2251.method_9637()
                    .method_31710(class_3620.field_16024)
                    .method_9632(0.3f)
                    .method_9626(class_2498.field_11537)
                    .method_9631(state -> state.method_11654(StormLampBlock.LIT) ? 15 : 0)));

    /**
     * Light is 9 while POWERED is true and 0 otherwise. ModBlockEntities keeps these blocks
     * tracked per world through their block entities.
     */
    public static final StormConductorBlock STORM_CONDUCTOR = register("storm_conductor",
            new StormConductorBlock(class_4970.class_2251.method_9637()
                    .method_31710(class_3620.field_15987)
                    .method_29292()
                    .method_9629(3.0f, 6.0f)
                    .method_9626(class_2498.field_27204)
                    .method_9631(state -> state.method_11654(StormConductorBlock.POWERED) ? 9 : 0)));

    // Decorative storm-stone set.
    public static final class_2248 POLISHED_STORM_STONE =
            register("polished_storm_stone", new class_2248(class_4970.class_2251.method_9630(class_2246.field_28892)
                    .method_31710(class_3620.field_16014)));

    /**
     * Uses POLISHED_STORM_STONE's default state and copies its settings, so POLISHED_STORM_STONE
     * must already be registered above.
     */
    public static final class_2248 POLISHED_STORM_STONE_STAIRS =
            register("polished_storm_stone_stairs", new class_2510(POLISHED_STORM_STONE.method_9564(),
            class_4970.class_2251.method_9630(POLISHED_STORM_STONE)));

    /**
     * Copies settings from polished storm stone, so the slab shares its map colour.
     */
    public static final class_2248 POLISHED_STORM_STONE_SLAB = register("polished_storm_stone_slab",
            new class_2482(class_4970.class_2251.method_9630(POLISHED_STORM_STONE)));

    /**
     * Copies polished storm stone settings and then makes one extra settings call of its own.
     */
    public static final class_2248 POLISHED_STORM_STONE_WALL = register("polished_storm_stone_wall",
            new class_2544(class_4970.class_2251.method_9630(POLISHED_STORM_STONE).method_51369()));

    /**
     * Copies settings from a different vanilla block than polished storm stone, but sets the same
     * map colour.
     */
    public static final class_2248 STORM_BRICKS = register(
            "storm_bricks",
            new class_2248(class_4970.class_2251.method_9630(class_2246.field_28900).method_31710(class_3620.field_16014)));

    /**
     * Like the polished stairs, this depends on STORM_BRICKS being registered earlier in the field
     * order.
     */
    public static final class_2248 STORM_BRICK_STAIRS = register("storm_brick_stairs",
            new class_2510(STORM_BRICKS.method_9564(), class_4970.class_2251.method_9630(STORM_BRICKS)));

    /**
     * Copies settings from STORM_BRICKS.
     */
    public static final class_2248 STORM_BRICK_SLAB = register("storm_brick_slab",
            new class_2482(class_4970.class_2251.method_9630(STORM_BRICKS)));

    /**
     * Has the same extra settings call as the polished wall.
     */
    public static final class_2248 STORM_BRICK_WALL = register("storm_brick_wall",
            new class_2544(class_4970.class_2251.method_9630(STORM_BRICKS).method_51369()));

    /**
     * Built from fresh settings rather than copied ones, with a fixed light level of 5 whatever
     * its state.
     */
    public static final StormForgeBlock STORM_FORGE = register("storm_forge",
            new StormForgeBlock(class_4970.class_2251.method_9637()
                    .method_31710(class_3620.field_16014)
                    .method_9629(3.5f, 9.0f)
                    .method_29292()
                    .method_9626(class_2498.field_22150)
                    .method_9631(state -> 5)));

    /**
     * Copies the same vanilla base as STORM_BRICKS, then overrides the map colour and sets a fixed
     * light of 3.
     */
    public static final StormTrapBlock STORM_TRAP = register("storm_trap",
            new StormTrapBlock(class_4970.class_2251.method_9630(class_2246.field_28900)
                    .method_31710(class_3620.field_16014)
                    .method_9631(state -> 3)));

    /**
     * Same base and map colour as the trap, but with a fixed light of 5.
     */
    public static final StormLiftBlock STORM_LIFT = register("storm_lift",
            new StormLiftBlock(class_4970.class_2251.method_9630(class_2246.field_28900)
                    .method_31710(class_3620.field_16014)
                    .method_9631(state -> 5)));

    /**
     * Registered last. ModBlockEntities binds its block entity type to this field.
     */
    public static final StormTeleporterBlock STORM_TELEPORTER = register("storm_teleporter",
            new StormTeleporterBlock(class_4970.class_2251.method_9630(class_2246.field_28900)
                    .method_31710(class_3620.field_16014)
                    .method_9631(state -> 7)));
}
