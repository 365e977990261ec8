package dev.syrotia.realm;

import dev.syrotia.registry.ModBlocks;

import java.util.Optional;

import net.minecraft.class_1936;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_2741;

/**
 * Shape detection for the storm portal: a rectangular hollow in a
 * storm-portal-frame border, of width 2–21 and height 3–21.
 */
public record StormPortalShape(class_2338 lowerLeft, class_2350.class_2351 axis, int width, int height) {

    public static final int MIN_WIDTH = 2;
    public static final int MIN_HEIGHT = 3;
    public static final int MAX_SIZE = 21;

    /** Look for a frame around the given in-portal position, prioritising the X axis. */
    public static Optional<StormPortalShape> find(class_1936 world, class_2338 inside) {
        // The X axis is tried first, so an opening that fits both axes becomes an X portal.
        Optional<StormPortalShape> x = find(world, inside, class_2350.class_2351.field_11048);
        return x.isPresent() ? x : find(world, inside, class_2350.class_2351.field_11051);
    }

    public static Optional<StormPortalShape> find(class_1936 world, class_2338 inside, class_2350.class_2351 axis) {
        // The starting position itself must be open (air or fire).
        if (!isEmpty(world.method_8320(inside))) {
            return Optional.empty();
        }
        final class_2350 left = axis == class_2350.class_2351.field_11048 ? class_2350.field_11039 : class_2350.field_11043;
        final class_2350 right = left.method_10153();
        class_2338.class_2339 p = inside.method_25503();

        // settle to the lowest empty block of this column
        for (int n = 0; n < MAX_SIZE && isEmpty(world.method_8320(p.method_10074())); n++) {
            p.method_10098(class_2350.field_11033);
        }
        // require a frame block beneath
        if (!isFrame(world.method_8320(p.method_10074()))) {
            return Optional.empty();
        }
        // walk left to the frame edge
        for (int n = 0; n < MAX_SIZE && isEmpty(world.method_8320(p.method_10093(left))); n++) {
            p.method_10098(left);
        }
        if (!isFrame(world.method_8320(p.method_10093(left)))) {
            return Optional.empty();
        }
        // lowerLeft is the bottom-left open cell, not a frame block.
        class_2338 lowerLeft = p.method_10062();
        int width = 0;

        // measure the width along the bottom row, walking right
        class_2338.class_2339 q = lowerLeft.method_25503();
        // The loop may run to 22 cells so an oversize opening reaches the width check below and
        // fails there.
        while (width <= MAX_SIZE && isEmpty(world.method_8320(q))) {
            if (!isFrame(world.method_8320(q.method_10074()))) {
                // opening bottom isn't framed (e.g. over a hole)
                return Optional.empty();
            }
            width++;
            q.method_10098(right);
        }
        // `q` now sits on the right-hand frame column's bottom corner
        if (width < MIN_WIDTH || width > MAX_SIZE || !isFrame(world.method_8320(q))) {
            return Optional.empty();
        }

        // climb the opening, checking both side columns of each level
        int height;
        // Stops at the first row with a blocked cell, which should be the top frame. Example: rows
        // 0–2 open and row 3 blocked gives height 3. All 22 rows open gives height 22, which is
        // rejected.
        for (height = 0; height <= MAX_SIZE; ++height) {
            class_2338 row = lowerLeft.method_10086(height);
            boolean rowOpen = true;
            for (int i = 0; i < width; i++) {
                if (!isEmpty(world.method_8320(row.method_10079(right, i)))) {
                    rowOpen = false;
                    break;
                }
            }
            if (!rowOpen) {
                break;
            }
            // Side columns are checked only for open rows, and corner blocks are never inspected,
            // so a frame without corners still passes.
            if (!isFrame(world.method_8320(row.method_10093(left)))
                    || !isFrame(world.method_8320(row.method_10079(right, width)))) {
                return Optional.empty();
            }
        }
        if (height < MIN_HEIGHT || height > MAX_SIZE) {
            return Optional.empty();
        }
        // confirm the frame capping the opening's top
        for (int i = 0; i < width; ++i) {
            if (!isFrame(world.method_8320(lowerLeft.method_10086(height).method_10079(right, i)))) {
                return Optional.empty();
            }
        }
        return Optional.of(new StormPortalShape(lowerLeft, axis, width, height));
    }

    /** Fill the validated interior with active portal blocks. */
    public void light(class_1936 world) {
        class_2680 portal = ModBlocks.STORM_PORTAL.method_9564().method_11657(class_2741.field_12529, axis);
        // EAST and SOUTH match the opposite of WEST and NORTH used as left in find, so filling
        // runs in the same direction the width was measured.
        class_2350 right = axis == class_2350.class_2351.field_11048 ? class_2350.field_11034 : class_2350.field_11035;
        for (int dy = 0; dy < height; dy++) {
            for (int i = 0; i < width; i++) {
                // Flag 18 is 2 | 16: clients are notified, and neighbour shape updates are
                // skipped, so half-filled rows are not checked against their neighbours while
                // being placed.
                world.method_8652(lowerLeft.method_10086(dy).method_10079(right, i), portal, 18);
            }
        }
    }

    public int area() {
        return width * height;
    }

    static boolean isEmpty(class_2680 state) {
        // Both kinds of fire count as open, so a fire lit inside the frame does not block
        // detection. Portal blocks are not open, so an already lit frame is not found again.
        return state.method_26215() || state.method_27852(class_2246.field_10036)
                || state.method_27852(class_2246.field_22089);
    }

    public static boolean isFrame(class_2680 state) {
        return state.method_26164(ModDimensions.PORTAL_FRAME);
    }
}
