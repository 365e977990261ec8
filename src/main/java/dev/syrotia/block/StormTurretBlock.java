/*
 * Block whose state holds two booleans, POWERED and ALWAYS_ON, which isActive combines to decide
 * whether the turret counts as active. POWERED follows the redstone signal: it is read once at
 * placement and read again on each server-side neighbor change. ALWAYS_ON is inverted on each
 * server-side use, with a sound and an action-bar message naming the new mode. Each turret gets a
 * StormTurretBlockEntity, and only server worlds receive StormTurretBlockEntity.serverTick as its
 * ticker.
 */
package dev.syrotia.block;

import com.mojang.serialization.MapCodec;

import dev.syrotia.block.entity.StormTurretBlockEntity;
import dev.syrotia.registry.ModBlockEntities;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1750;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2237;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2464;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2746;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5558;

import org.jetbrains.annotations.Nullable;

/**
 * Storm Turret: active while it receives a redstone signal, or permanently when
 * switched to always-on by right-clicking it. Its block entity ticks on the server.
 */
public class StormTurretBlock extends class_2237 {

    /**
     * Rebuilds the block from its settings; method_53969 returns it as the block's codec.
     */
    public static final MapCodec<StormTurretBlock> CODEC = method_54094(StormTurretBlock::new);
    /**
     * Reuses the shared powered property, so it is stored separately from ALWAYS_ON, and both must
     * be registered in method_9515.
     */
    public static final class_2746 POWERED = class_2741.field_12484;

    /** Keeps the turret active without a redstone signal; toggled by right-clicking. */
    public static final class_2746 ALWAYS_ON = class_2746.method_11825("always_on");

    public StormTurretBlock(class_4970.class_2251 settings) {
        super(settings);
        // Default state has both flags false, so a turret starts in redstone mode and unpowered
        // until placement or a neighbor update reads the signal.
        method_9590(method_9564()
                .method_11657(POWERED, false)
                .method_11657(ALWAYS_ON, false));
    }

    /** Whether the turret is powered or set to always on. */
    public static boolean isActive(class_2680 state) {
        // Either flag is enough: an unpowered turret with ALWAYS_ON true is active, and so is a
        // powered one with ALWAYS_ON false.
        return state.method_11654(StormTurretBlock.POWERED)
                || state.method_11654(StormTurretBlock.ALWAYS_ON);
    }

    @Override
    protected MapCodec<? extends class_2237> method_53969() {
        return CODEC;
    }

    @Override
    protected class_2464 method_9604(class_2680 state) {
        return class_2464.field_11458;
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        // A property not appended here cannot be set on this block's states, so the constructor
        // and every update would fail without both.
        builder.method_11667(POWERED, ALWAYS_ON);
    }

    /**
     * Starts from the default state, so ALWAYS_ON is false for every newly placed turret whatever
     * mode it had before being broken.
     */
    @Override
    public class_2680 method_9605(class_1750 ctx) {
        // Honour a current charge at placement time instead of waiting for the
        // next neighbor update.
        return method_9564()
                .method_11657(POWERED, ctx.method_8045().method_49803(ctx.method_8037()));
    }

    @Override
    protected void method_9612(class_2680 state, class_1937 world, class_2338 pos,
                               class_2248 sourceBlock, class_2338 sourcePos,
                               boolean notify) {
        // Clients skip this; the server owns the state and sends the change to them.
        if (world.method_8608()) return;
        boolean powered = world.method_49803(pos);
        // Writes only when the signal differs from the stored value, so repeated updates with an
        // unchanged signal leave the state alone.
        if (powered != state.method_11654(POWERED)) {
            // Flag 2 sends the new state to clients without notifying neighbors.
            world.method_8652(pos, state.method_11657(POWERED, powered), 2);
        }
    }

    @Override
    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos,
                                      class_1657 player, class_3965 hit) {
        if (!world.method_8608()) {
            // Inverts the current mode: false becomes true on the first use, back to false on the
            // second.
            boolean alwaysOn = !state.method_11654(ALWAYS_ON);
            // POWERED is kept from the current state, so toggling never loses the redstone
            // reading; flag 3 also notifies neighbors.
            world.method_8652(pos, state.method_11657(ALWAYS_ON, alwaysOn), 3);
            world.method_8396(null, pos, alwaysOn ? class_3417.field_46934 : class_3417.field_46935,
                    class_3419.field_15245, 1.0f, 0.8f);
            // The true argument shows the message above the hotbar instead of in chat.
            player.method_7353(class_2561.method_43471(alwaysOn
                            ? "message.syrotia.turret_always_on"
                            : "message.syrotia.turret_redstone")
                    .method_27692(alwaysOn ? class_124.field_1075 : class_124.field_1080), true);
        }
        // Result is chosen by the client flag, so both sides answer the use while only the server
        // changed the state.
        return class_1269.method_29236(world.method_8608());
    }

    @Nullable
    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new StormTurretBlockEntity(pos, state);
    }

    /**
     * method_31618 returns serverTick only when the requested type is
     * ModBlockEntities.STORM_TURRET, and null otherwise.
     */
    @Nullable
    @Override
    public <T extends class_2586> class_5558<T> method_31645(
            class_1937 world, class_2680 state, class_2591<T> type) {
        // Only the server ticks the turret.
        return world.method_8608() ? null : method_31618(
                type, ModBlockEntities.STORM_TURRET, StormTurretBlockEntity::serverTick);
    }

    @Override
    public void method_9568(class_1799 stack, class_1792.class_9635 context,
                            List<class_2561> tooltip, class_1836 type) {
        tooltip.add(class_2561.method_43471("tooltip.syrotia.storm_turret")
                .method_27692(class_124.field_1065));
        tooltip.add(class_2561.method_43471("tooltip.syrotia.storm_turret.power")
                .method_27692(class_124.field_1080));
        tooltip.add(class_2561.method_43471("tooltip.syrotia.storm_turret.safe")
                .method_27692(class_124.field_1077));
    }
}
