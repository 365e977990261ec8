package dev.syrotia.ability;

import dev.syrotia.block.StormConductorBlock;
import dev.syrotia.network.LightningArcPayload;

import net.fabricmc.fabric.api.networking.v1.PlayerLookup;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1299;
import net.minecraft.class_1538;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

/**
 * Lightning visuals for the storm abilities: cosmetic bolts, arcs sent to nearby
 * clients, and ground lookups for columns.
 */
public final class StormEffects {
    private StormEffects() {}

    /** Command tag marking a bolt spawned only as a visual effect. */
    public static final String VISUAL_BOLT_TAG = "syrotia_visual";

    /** Radius around an arc's midpoint within which players receive it. */
    public static final double ARC_VIEW_DISTANCE = 64.0;

    /** Spawns a purely visual bolt: no fire, no damage, no block changes. */
    public static void visualBolt(class_3218 world, class_243 pos) {
        class_1538 bolt = class_1299.field_6112.method_5883(world);
        // Creation can yield null; then nothing is spawned.
        if (bolt == null) return;
        bolt.method_29495(pos);
        bolt.method_29498(true); // cosmetic only
        // The tag is what lets isVisualBolt recognise this bolt later.
        bolt.method_5780(VISUAL_BOLT_TAG);
        world.method_8649(bolt);
    }

    public static boolean isVisualBolt(class_1538 bolt) {
        return bolt.method_5752().contains(VISUAL_BOLT_TAG);
    }

    /** Lets conductors react at the arc's end, then sends the arc to every nearby client. */
    public static void arc(class_3218 world, class_243 from, class_243 to, int color) {
        // Conductors react first and regardless of whether any player is in range.
        StormConductorBlock.onLightning(world, to);

        LightningArcPayload payload = new LightningArcPayload(from, to, color);
        // The midpoint of from (0,64,0) and to (10,70,0) is (5,67,0); players within 64 blocks of
        // it receive the arc.
        class_243 mid = from.method_1019(to).method_1021(0.5);
        for (class_3222 player : PlayerLookup.around(world, mid, ARC_VIEW_DISTANCE)) {
            // Skips clients that have not registered this payload, which could not handle it.
            if (ServerPlayNetworking.canSend(player, LightningArcPayload.ID)) {
                ServerPlayNetworking.send(player, payload);
            }
        }
    }

    /**
     * Scans downward from three blocks above the given height for the first solid
     * block with a non-solid block above it.
     *
     * @return the top of that block's collision shape, or {@code callY} when none is
     *         found within ten blocks
     */
    public static double findGround(class_3218 world, double x, double callY, double z) {
        class_2338.class_2339 pos = new class_2338.class_2339();
        // floor rather than a cast so negative coordinates land in the right block: -0.5 gives -1,
        // a cast would give 0.
        int bx = (int) Math.floor(x);
        int bz = (int) Math.floor(z);
        int top = (int) Math.floor(callY) + 3;
        // Ten positions, from callY+3 down to callY-6: callY 64.2 scans 67 down to 58.
        for (int y = top; y >= top - 9; y--) {
            pos.method_10103(bx, y, bz);
            class_2680 state = world.method_8320(pos);
            class_265 solid = state.method_26220(world, pos);
            if (solid.method_1110()) continue;
            // The block above must have no collision, so a block buried under others is not taken
            // as ground.
            if (world.method_8320(pos.method_10084()).method_26220(world, pos.method_10084()).method_1110()) {
                // Adds the shape's top: a full block at 63 gives 64.0, a bottom slab gives 63.5.
                return y + solid.method_1105(class_2350.class_2351.field_11052);
            }
        }
        return callY;
    }

    /** The block just below the given ground height. */
    public static class_2680 groundState(class_3218 world, double x, double groundY, double z) {
        // Going 0.01 below the surface picks the block whose top is groundY: 64.0 reads block 63.
        class_2338 below = class_2338.method_49637(x, groundY - 0.01, z);
        return world.method_8320(below);
    }
}
