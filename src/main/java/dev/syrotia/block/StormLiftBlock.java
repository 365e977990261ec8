package dev.syrotia.block;

import dev.syrotia.Fx;
import dev.syrotia.registry.ModBlocks;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1922;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_4970;

import org.jetbrains.annotations.Nullable;

/**
 * Storm Lift: vertical traversal. A player on a lift can be moved to the
 * nearest lift above or below it that has room to stand on its top.
 */
public class StormLiftBlock extends class_2248 {

    /** How many blocks up or down are searched for another lift. */
    public static final int RANGE = 64;

    public StormLiftBlock(class_4970.class_2251 settings) {
        super(settings);
    }

    /**
     * Nearest Storm Lift in the travel direction ({@code dir} = +1 up, -1 down)
     * from {@code from}, within {@link #RANGE} blocks, that has two free blocks
     * above it to land in. Lifts without that headroom are skipped.
     */
    @Nullable
    public static class_2338 findLift(class_1922 world, class_2338 from, int dir) {
        // The search starts one block past the origin, so the lift being ridden is never its own
        // target. At most RANGE positions are probed: from y=10 going down, the last one checked
        // is y=-54.
        for (int step = 1; step <= RANGE; step++) {
            class_2338 pos = from.method_10086(dir * step);
            // Stop at the world's vertical edges before probing out of bounds.
            if (pos.method_10264() < world.method_31607() || pos.method_10264() >= world.method_31600()) return null;

            class_2680 state = world.method_8320(pos);
            // Two free blocks above the lift give a player room to stand. A lift without that
            // headroom is passed over, and the search continues beyond it.
            if (state.method_27852(ModBlocks.STORM_LIFT)
                    && isFree(world, pos.method_10084()) && isFree(world, pos.method_10086(2))) {
                return pos;
            }
        }
        return null;
    }

    /** A block you can stand in: it has no collision shape. */
    private static boolean isFree(class_1922 world, class_2338 pos) {
        class_2680 state = world.method_8320(pos);
        // Any block with an empty collision shape counts as free, not only air.
        return state.method_26220(world, pos).method_1110();
    }

    /**
     * Teleports the player from {@code lift} to the nearest lift in the chosen direction.
     *
     * @param up {@code true} rides up to the nearest lift above,
     *           {@code false} descends to the nearest lift below
     * @return whether a lift in that direction was found
     */
    public static boolean travel(class_3222 player, class_2338 lift, boolean up) {
        class_3218 world = player.method_51469();
        class_2338 target = findLift(world, lift, up ? 1 : -1);
        // With no target nothing happens: no effects, no movement.
        if (target == null) return false;

        // Effects play at the departure point before the move and at the arrival point after it,
        // so both ends are marked.
        effects(world, lift);
        player.method_5848();
        // The player lands on the centre of the target's top face. A lift at (3, 70, -5) puts the
        // player at (3.5, 71.0, -5.5).
        player.method_5859(target.method_10263() + 0.5, target.method_10264() + 1.0, target.method_10260() + 0.5);
        // Old momentum is cleared and flagged for sending to the client. Resetting the fall
        // distance keeps a downward ride from being counted as a fall.
        player.method_18800(0.0, 0.0, 0.0);
        player.field_6037 = true;
        player.field_6017 = 0;
        effects(world, target);
        return true;
    }

    private static void effects(class_3218 world, class_2338 pos) {
        Fx.particles(world, class_2398.field_29644,
                pos.method_10263() + 0.5, pos.method_10264() + 1.2, pos.method_10260() + 0.5,
                16, 0.3, 0.5, 0.3, 0.05);
        // The sound comes from the block above the lift, where the player stands.
        world.method_8396(null, pos.method_10084(), class_3417.field_14879,
                class_3419.field_15245, 0.5f, 1.6f);
    }

    // ------------------------------------------------------------------
    // Tooltip
    // ------------------------------------------------------------------

    @Override
    public void method_9568(class_1799 stack, class_1792.class_9635 context,
                            List<class_2561> tooltip, class_1836 options) {
        tooltip.add(class_2561.method_43471("tooltip.syrotia.storm_lift")
                .method_27692(class_124.field_1080));
        tooltip.add(class_2561.method_43469("tooltip.syrotia.storm_lift.range", RANGE)
                .method_27692(class_124.field_1063));
    }

    /** Whether the block at {@code pos} in the player's world is a Storm Lift. */
    public static boolean isLift(class_1657 player, class_2338 pos) {
        return player.method_37908().method_8320(pos).method_27852(ModBlocks.STORM_LIFT);
    }
}
