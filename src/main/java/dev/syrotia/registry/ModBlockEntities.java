/*
 * Registers three block entity types, each tied to exactly one block from ModBlocks. It also hooks
 * server load and unload events so that storm conductor block entities are added to and removed
 * from StormConductorBlock's tracking. The position key comes from each block entity.
 */
package dev.syrotia.registry;

import dev.syrotia.SyroTia;
import dev.syrotia.block.StormConductorBlock;
import dev.syrotia.block.entity.StormConductorBlockEntity;
import dev.syrotia.block.entity.StormTeleporterBlockEntity;
import dev.syrotia.block.entity.StormTurretBlockEntity;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerBlockEntityEvents;
import net.minecraft.class_2378;
import net.minecraft.class_2591;
import net.minecraft.class_7923;

public final class ModBlockEntities {
    private ModBlockEntities() {}

    /**
     * Reading ModBlocks.STORM_TURRET here needs ModBlocks initialised first, and referencing the
     * field does that.
     */
    public static final class_2591<StormTurretBlockEntity> STORM_TURRET = class_2378.method_10230(
            class_7923.field_41181,
            SyroTia.id("storm_turret"),
            class_2591.class_2592.method_20528(StormTurretBlockEntity::new, ModBlocks.STORM_TURRET).method_11034(null));

    public static final class_2591<StormConductorBlockEntity> STORM_CONDUCTOR = class_2378.method_10230(
            class_7923.field_41181,
            SyroTia.id("storm_conductor"),
            class_2591.class_2592.method_20528(StormConductorBlockEntity::new, ModBlocks.STORM_CONDUCTOR).method_11034(null));

    public static final class_2591<StormTeleporterBlockEntity> STORM_TELEPORTER = class_2378.method_10230(
            class_7923.field_41181,
            SyroTia.id("storm_teleporter"),
            class_2591.class_2592.method_20528(StormTeleporterBlockEntity::new, ModBlocks.STORM_TELEPORTER).method_11034(null));

    /**
     * Unlike the other init methods, this one does real work: each call adds another pair of
     * listeners, so it should run once.
     */
    public static void init() {
        ServerBlockEntityEvents.BLOCK_ENTITY_LOAD.register((blockEntity, world) -> {
            // Other block entity types are ignored. Load and unload use the same block entity
            // position, so a conductor is untracked under the same key it was tracked with.
            if (blockEntity instanceof StormConductorBlockEntity) {
                StormConductorBlock.track(world, blockEntity.method_11016());
            }
        });
        ServerBlockEntityEvents.BLOCK_ENTITY_UNLOAD.register((blockEntity, world) -> {
            if (blockEntity instanceof StormConductorBlockEntity) {
                StormConductorBlock.untrack(world, blockEntity.method_11016());
            }
        });
    }
}
