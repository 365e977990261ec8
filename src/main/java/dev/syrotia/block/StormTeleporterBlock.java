/*
 * Block with a block entity that joins the Storm Link item and the StormTravel teleport logic.
 * Using it while holding a StormLinkItem passes the stack, the server world, this position and the
 * player to StormLinkItem.linkStep, on the server only. Using it without that item sends a
 * server-side player to StormTravel.teleportFrom from this position. Each placed teleporter gets a
 * StormTeleporterBlockEntity, and the tooltip adds two translated lines.
 */
package dev.syrotia.block;

import com.mojang.serialization.MapCodec;

import dev.syrotia.ability.StormTravel;
import dev.syrotia.block.entity.StormTeleporterBlockEntity;
import dev.syrotia.item.StormLinkItem;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2237;
import net.minecraft.class_2338;
import net.minecraft.class_2464;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_9062;

import org.jetbrains.annotations.Nullable;

/**
 * Storm Teleporter: linked with a Storm Link item; using it bare-handed
 * teleports the player through {@link StormTravel}.
 */
public class StormTeleporterBlock extends class_2237 {

    /**
     * Builds the block from its settings and is the codec that method_53969 hands back.
     */
    public static final MapCodec<StormTeleporterBlock> CODEC = method_54094(StormTeleporterBlock::new);

    public StormTeleporterBlock(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    protected MapCodec<? extends class_2237> method_53969() {
        return CODEC;
    }

    @Override
    protected class_2464 method_9604(class_2680 state) {
        return class_2464.field_11458;
    }

    @Nullable
    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        // Each teleporter gets its own StormTeleporterBlockEntity at its position and state.
        return new StormTeleporterBlockEntity(pos, state);
    }

    @Override
    protected class_9062 method_55765(class_1799 stack, class_2680 state, class_1937 world,
                                      class_2338 pos, class_1657 player, class_1268 hand,
                                      class_3965 hit) {
        // Using a Storm Link on the teleporter runs a linking step.
        if (stack.method_7909() instanceof StormLinkItem) {
            // Linking runs only on the server, where the world can be cast to the server world
            // type that linkStep takes.
            if (!world.method_8608()) {
                StormLinkItem.linkStep(stack, (class_3218) world, pos, player);
            }
            // The result is chosen by the client flag, so both sides answer the same interaction
            // while only the server ran linkStep.
            return class_9062.method_55644(world.method_8608());
        }
        // Any other held item leaves the result to the default handling.
        return class_9062.field_47731;
    }

    @Override
    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos,
                                      class_1657 player, class_3965 hit) {
        // Bare-hand use teleports the player from this teleporter.
        if (!world.method_8608() && player instanceof class_3222 serverPlayer) {
            // Only a server player in a server world is teleported, which is what makes both casts
            // valid; on the client nothing moves.
            StormTravel.teleportFrom(serverPlayer, (class_3218) world, pos, true);
        }
        return class_1269.method_29236(world.method_8608());
    }

    @Override
    public void method_9568(class_1799 stack, class_1792.class_9635 context,
                            List<class_2561> tooltip, class_1836 options) {
        tooltip.add(class_2561.method_43471("tooltip.syrotia.storm_teleporter")
                .method_27692(class_124.field_1080));
        tooltip.add(class_2561.method_43471("tooltip.syrotia.storm_teleporter.link")
                .method_27692(class_124.field_1063));
    }
}
