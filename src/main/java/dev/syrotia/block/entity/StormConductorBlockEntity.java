/*
 * Block entity with no data or behavior of its own; it only ties a position and block state to the
 * STORM_CONDUCTOR type.
 */
package dev.syrotia.block.entity;

import dev.syrotia.registry.ModBlockEntities;

import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2680;

public class StormConductorBlockEntity extends class_2586 {

    public StormConductorBlockEntity(class_2338 pos, class_2680 state) {
        super(ModBlockEntities.STORM_CONDUCTOR, pos, state);
    }
}
