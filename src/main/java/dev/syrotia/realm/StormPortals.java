package dev.syrotia.realm;

import dev.syrotia.SyroTia;
import dev.syrotia.registry.ModBlocks;

import java.util.Comparator;
import java.util.Optional;

import net.fabricmc.fabric.api.object.builder.v1.world.poi.PointOfInterestHelper;
import net.minecraft.class_1297;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2382;
import net.minecraft.class_2424;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_2741;
import net.minecraft.class_2784;
import net.minecraft.class_2902;
import net.minecraft.class_3218;
import net.minecraft.class_3532;
import net.minecraft.class_4153;
import net.minecraft.class_4156;
import net.minecraft.class_4158;
import net.minecraft.class_5321;
import net.minecraft.class_5454;
import net.minecraft.class_5459;
import net.minecraft.class_7924;

import org.jetbrains.annotations.Nullable;

/**
 * Link logic for the two-way Storm Portal between the overworld and the Storm Realm.
 *
 * <p>Linking: find an existing portal near the mapped destination coordinate; if found, arrive at it
 * directly; otherwise build a destination portal and arrive at that.
 */
public final class StormPortals {
    /** POI registered for the portal block so {@link class_4153} can index/look up built portals. */
    public static final class_5321<class_4158> POI_KEY =
            class_5321.method_29179(class_7924.field_41212, SyroTia.id("storm_portal"));

    /**
     * How far from the mapped destination an existing portal is reused. findPortal also prepares
     * POI data over this same radius, so one constant keeps the prepared area and the searched
     * area equal.
     */
    public static final int SEARCH_RADIUS = 32;
    /**
     * Half-width of the ground grid createPortal scans. With its step of 4 that is 9 × 9 = 81
     * candidate columns.
     */
    public static final int GROUND_SEARCH_RADIUS = 16;
    /**
     * Block states build uses for the frame ring and for the floor the portal stands on.
     */
    public static final class_2680 FRAME = class_2246.field_33407.method_9564();
    public static final class_2680 PLATFORM = class_2246.field_28892.method_9564();

    /** Registers the portal block's POI so built portals can be found again. */
    public static void init() {
        // findPortal only sees portals through this POI type, so every built portal depends on
        // this registration having run.
        PointOfInterestHelper.register(POI_KEY.method_29177(), 0, 1, ModBlocks.STORM_PORTAL);
    }

    private StormPortals() {}

    /** Destination dimension for a given origin (overworld ↔ Storm Realm); null only if not loaded. */
    @Nullable
    public static class_3218 destinationFor(class_3218 from) {
        var server = from.method_8503();
        // Any origin other than the Storm Realm leads into the Storm Realm, including dimensions
        // that are not the overworld.
        return ModDimensions.isStormRealm(from)
                ? server.method_30002()
                : server.method_3847(ModDimensions.STORM_REALM);
    }

    /**
     * Computes the {@link class_5454} for an entity stepping on the portal in {@code from}:
     * the destination's portal if one is within {@link #SEARCH_RADIUS}, else a freshly built
     * one. Null only if the destination dimension isn't loaded.
     */
    @Nullable
    public static class_5454 createTeleportTarget(class_3218 from, class_1297 entity, class_2338 portalPos) {
        class_3218 dest = destinationFor(from);
        // Callers must treat null as no teleport.
        if (dest == null) {
            SyroTia.LOGGER.error("Storm Portal: destination dimension is not loaded");
            return null;
        }

        class_2784 border = dest.method_8621();
        // The entity's raw coordinates, only brought inside the destination border, are the
        // target. There is no scale factor between the dimensions.
        class_2338 mapped = border.method_39538(entity.method_23317(), entity.method_23318(), entity.method_23321());
        // A newly built portal copies the source portal's axis. The X axis is the fallback when
        // the block has no axis property.
        class_2350.class_2351 axis = from.method_8320(portalPos).method_28500(class_2741.field_12529).orElse(class_2350.class_2351.field_11048);

        class_2338 portal;
        class_5454.class_9823 post;
        Optional<class_2338> existing = findPortal(dest, mapped);
        if (existing.isPresent()) {
            portal = existing.get();
            // This separate copy exists for the lambda, because portal is assigned in both
            // branches and is therefore not effectively final.
            class_2338 ticket = portal;
            post = class_5454.field_52246.then(ctx -> ctx.method_60950(ticket));
        } else {
            // createPortal has no failure path: if no column fits, it builds a floating portal.
            // Once dest exists, a target is always returned.
            portal = createPortal(dest, mapped, axis);
            post = class_5454.field_52246.then(class_5454.field_52247);
        }
        return arrival(dest, portal, entity, post);
    }

    /**
     * Nearest portal block within SEARCH_RADIUS of center and inside the world border, or empty.
     * Equal distances go to the lower block: blocks at y=64 and y=70 the same distance away give
     * y=64.
     */
    public static Optional<class_2338> findPortal(class_3218 world, class_2338 center) {
        var poi = world.method_19494();
        poi.method_22439(world, center, SEARCH_RADIUS);
        class_2784 border = world.method_8621();
        // Each POI entry is rechecked against the live block, so a stale entry with no portal
        // block under it is skipped.
        return poi.method_22383(t -> t.method_40225(POI_KEY), center, SEARCH_RADIUS, class_4153.class_4155.field_18489)
                .map(class_4156::method_19141)
                .filter(border::method_11952)
                .filter(pos -> world.method_8320(pos).method_27852(ModBlocks.STORM_PORTAL))
                .min(Comparator.comparingDouble((class_2338 pos) -> pos.method_10262(center))
                        .thenComparingInt(class_2382::method_10264));
    }

    /**
     * A target centred on the bottom row of the arrival portal, adjusted to an open spot,
     * keeping the entity's yaw and pitch.
     */
    static class_5454 arrival(class_3218 world, class_2338 anyPortalBlock, class_1297 entity,
                              class_5454.class_9823 post) {
        class_2680 state = world.method_8320(anyPortalBlock);
        class_2350.class_2351 axis = state.method_28500(class_2741.field_12529).orElse(class_2350.class_2351.field_11048);
        // The portal's extent is the connected run of blocks with exactly this state, capped at 21
        // × 21. lowerLeft is the same corner whichever portal block was passed in.
        var rect = class_5459.method_30574(anyPortalBlock, axis, StormPortalShape.MAX_SIZE,
                class_2350.class_2351.field_11052, StormPortalShape.MAX_SIZE,
                pos -> world.method_8320(pos) == state);
        class_2338 lowerLeft = rect.field_25936;

        // For a 2-wide portal, half is 1.0, so the target sits on the seam between the two
        // columns. The +0.5 centres it in the one-block-thick plane.
        double half = rect.field_25937 / 2.0;
        class_243 center = (axis == class_2350.class_2351.field_11048)
                ? new class_243(lowerLeft.method_10263() + half, lowerLeft.method_10264(), lowerLeft.method_10260() + 0.5)
                : new class_243(lowerLeft.method_10263() + 0.5, lowerLeft.method_10264(), lowerLeft.method_10260() + half);
        // Moves the point from the portal centre so the entity's current collision box fits.
        class_243 landing = class_2424.method_47382(center, world, entity, entity.method_18377(entity.method_18376()));
        return new class_5454(world, landing, class_243.field_1353, entity.method_36454(), entity.method_36455(), post);
    }

    /**
     * Builds a lit portal near {@code target}: on the best surface column of a coarse grid within
     * {@link #GROUND_SEARCH_RADIUS} (closest, dry, near the target's height), or floating on a
     * platform when no column fits.
     */
    public static class_2338 createPortal(class_3218 world, class_2338 target, class_2350.class_2351 axis) {
        int bottom = world.method_31607();
        // This is the highest valid block Y. With bottom -64 and height 384 it is 319.
        int top = bottom + world.method_32819() - 1;
        class_2338 base = null;
        double bestScore = Double.MAX_VALUE;
        for (int dx = -GROUND_SEARCH_RADIUS; dx <= GROUND_SEARCH_RADIUS; dx += 4) {
            for (int dz = -GROUND_SEARCH_RADIUS; dz <= GROUND_SEARCH_RADIUS; dz += 4) {
                int x = target.method_10263() + dx;
                int z = target.method_10260() + dz;
                int y = world.method_8624(class_2902.class_2903.field_13203, x, z);
                // Rejects empty columns near the bottom. It also keeps the 5-high frame (base to
                // base+4) at least two blocks below top.
                if (y > bottom + 1 && y <= top - 6) {
                    class_2338 ground = new class_2338(x, y - 1, z);
                    // Columns topped by fluid are heavily penalised
                    boolean wet = !world.method_8316(ground).method_15769();
                    // Example: dx=4, dz=8, dry, 10 above the target gives 16 + 64 + 5 = 85. The
                    // 10000 penalty keeps a wet column behind dry ones at ordinary world heights.
                    double score = dx * dx + dz * dz + (wet ? 10000 : 0) + Math.abs(y - target.method_10264()) * 0.5;
                    // Strict comparison means ties keep the first column scanned: lowest dx, then
                    // lowest dz.
                    if (score < bestScore) {
                        bestScore = score;
                        base = new class_2338(x, y, z);
                    }
                }
            }
        }
        boolean floating = base == null;
        if (floating) {
            // Example with bottom -64 and top 319: target y=500 becomes 295, and y=-100 becomes
            // -24.
            int y = class_3532.method_15340(target.method_10264(), bottom + 40, top - 24);
            base = new class_2338(target.method_10263(), y, target.method_10260());
        }
        return build(world, base, axis, floating);
    }

    /** Lays the platform, clears the space above it, places the frame and lights it; returns the lower-left interior block. */
    static class_2338 build(class_3218 world, class_2338 base, class_2350.class_2351 axis, boolean floating) {
        class_2350 right = axis == class_2350.class_2351.field_11048 ? class_2350.field_11034 : class_2350.field_11035;
        class_2350 side = axis == class_2350.class_2351.field_11048 ? class_2350.field_11035 : class_2350.field_11034;
        // The grounded floor is 4 × 3 cells, the frame's width. The floating one is 6 × 5, adding
        // a one-block rim.
        int minA = floating ? -2 : -1;
        int maxA = floating ? 3 : 2;
        int sideR = floating ? 2 : 1;
        for (int a = minA; a <= maxA; a++) {
            for (int s = -sideR; s <= sideR; s++) {
                class_2338 floor = base.method_10079(right, a).method_10079(side, s);
                class_2680 old = world.method_8320(floor);
                // Only air, replaceable blocks or fluid-holding blocks are turned to PLATFORM.
                // Solid ground stays.
                if (old.method_26215() || old.method_45474() || !world.method_8316(floor).method_15769()) {
                    world.method_8652(floor, PLATFORM, 3);
                }
                // Clearing runs before the frame is placed. Placing the frame first would let this
                // loop erase its sides and top.
                for (int dy = 1; dy <= 4; dy++) {
                    class_2338 above = floor.method_10086(dy);
                    if (!world.method_8320(above).method_26215()) {
                        world.method_8652(above, class_2246.field_10124.method_9564(), 3);
                    }
                }
            }
        }
        // The frame is 4 wide (a=-1..2) and 5 tall (dy=0..4), with the border only. The bottom row
        // replaces floor cells and leaves a 2 × 3 interior.
        for (int a = -1; a <= 2; a++) {
            for (int dy = 0; dy <= 4; dy++) {
                boolean border = a == -1 || a == 2 || dy == 0 || dy == 4;
                if (border) {
                    world.method_8652(base.method_10079(right, a).method_10086(dy), FRAME, 3);
                }
            }
        }
        class_2338 lowerLeft = base.method_10084();
        // The 2 × 3 size and lowerLeft (a=0, dy=1) must match the interior the frame loop leaves.
        new StormPortalShape(lowerLeft, axis, 2, 3).light(world);
        SyroTia.LOGGER.debug("Built storm portal at {} in {} (floating={})",
                lowerLeft, world.method_27983().method_29177(), floating);
        return lowerLeft;
    }

}
