/*
 * Implements the active portal block that fills a storm portal frame. Each state stores a
 * horizontal axis, which picks a thin collision shape and decides which neighbours must keep
 * supporting the block; losing that support turns it to air. Entities touching it start a portal
 * transition. The delay comes from game rules for players and the destination from StormPortals.
 * Random display ticks add sound and particles.
 */
package dev.syrotia.realm;

import com.mojang.serialization.MapCodec;

import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1922;
import net.minecraft.class_1928;
import net.minecraft.class_1936;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2398;
import net.minecraft.class_2470;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2754;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3726;
import net.minecraft.class_4538;
import net.minecraft.class_4970;
import net.minecraft.class_5454;
import net.minecraft.class_5819;
import net.minecraft.class_9797;

import org.jetbrains.annotations.Nullable;

/**
 * An active storm portal block filling a portal frame. Entities inside are
 * sent through via {@link #method_9548}.
 */
public class StormPortalBlock extends class_2248 implements class_9797 {

    public static final MapCodec<StormPortalBlock> CODEC = method_54094(StormPortalBlock::new);
    /**
     * Uses the shared horizontal-axis property, so X and Z are the only valid values.
     */
    public static final class_2754<class_2350.class_2351> AXIS = class_2741.field_12529;

    /**
     * Coordinates are in sixteenths of a block, so each shape is a 4-pixel slab centred in the
     * block, spanning 6 to 10 across its thin side.
     */
    protected static final class_265 X_SHAPE = class_2248.method_9541(0.0, 0.0, 6.0, 16.0, 16.0, 10.0);
    protected static final class_265 Z_SHAPE = class_2248.method_9541(6.0, 0.0, 0.0, 10.0, 16.0, 16.0);

    public StormPortalBlock(class_4970.class_2251 settings) {
        super(settings);
        // The default state uses the X axis, the same axis frame detection tries first.
        method_9590(field_10647.method_11664().method_11657(AXIS, class_2350.class_2351.field_11048));
    }

    @Override
    protected MapCodec<? extends class_2248> method_53969() {
        return CODEC;
    }

    @Override
    protected class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        // Z-axis portals get Z_SHAPE and every other axis value gets X_SHAPE.
        return state.method_11654(AXIS) == class_2350.class_2351.field_11051 ? Z_SHAPE : X_SHAPE;
    }

    @Override
    protected class_2680 method_9559(class_2680 state, class_2350 direction, class_2680 neighborState,
            class_1936 world, class_2338 pos, class_2338 neighborPos) {
        class_2350.class_2351 axis = state.method_11654(AXIS);
        // A neighbour counts only along the portal's own axis or vertically; neighbours on the two
        // thin faces are ignored, so blocks placed there never break the portal.
        boolean axisAligned = direction.method_10166() == axis
                || direction.method_10166() == class_2350.class_2351.field_11052;
        if (axisAligned && !isSupport(state, neighborState)) {
            // An unsupported block becomes air, and that change updates its own neighbours in
            // turn, so removal can spread through the portal block by block.
            return class_2246.field_10124.method_9564();
        }
        return super.method_9559(state, direction, neighborState, world, pos, neighborPos);
    }

    private boolean isSupport(class_2680 self, class_2680 neighbor) {
        // A neighbour supports this block when it is another portal block on the same axis, or any
        // block in the frame tag.
        return (neighbor.method_27852(this) && neighbor.method_11654(AXIS) == self.method_11654(AXIS))
                || StormPortalShape.isFrame(neighbor);
    }

    /** Entities that can use portals start a transition on contact. */
    @Override
    protected void method_9548(class_2680 state, class_1937 world, class_2338 pos, class_1297 entity) {
        if (entity.method_5822(false)) {
            // Hands this block and position to the entity, which later asks this block for its
            // delay and teleport target.
            entity.method_60697(this, pos);
        }
    }

    @Override
    public int method_60772(class_3218 world, class_1297 entity) {
        if (entity instanceof class_1657 player) {
            // Players wait the game-rule delay chosen by their abilities flag, one rule when it is
            // set and another when not, and never less than 1 tick, so a rule of 0 still gives 1.
            // Other entities get 0.
            return Math.max(1, world.method_8450().method_8356(player.method_31549().field_7480
                    ? class_1928.field_46795 : class_1928.field_46794));
        }
        return 0;
    }

    @Nullable
    @Override
    public class_5454 method_60770(class_3218 world, class_1297 entity, class_2338 pos) {
        // The destination comes from StormPortals and may be null, as the annotation allows.
        return StormPortals.createTeleportTarget(world, entity, pos);
    }

    @Override
    public class_9797.class_9798 method_60778() {
        return class_9797.class_9798.field_52061;
    }

    @Override
    public void method_9496(class_2680 state, class_1937 world, class_2338 pos, class_5819 random) {
        // About 1 in 100 display ticks plays the ambient sound at the block centre, with pitch
        // between 1.2 and 1.6.
        if (random.method_43048(100) == 0) {
            world.method_8486(pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5,
                    class_3417.field_14802, class_3419.field_15245, 0.4F, random.method_43057() * 0.4F + 1.2F, false);
        }
        boolean alongX = state.method_11654(AXIS) == class_2350.class_2351.field_11048;
        for (int i = 0; i < 3; i++) {
            // side is -1 or 1, since nextInt(2) gives 0 or 1, which is doubled and reduced by one.
            int side = random.method_43048(2) * 2 - 1;
            // Particles spread randomly along the portal's length and sit a quarter block to
            // either side of its centre plane: for an X-axis portal at z=5 with side -1, z is
            // 5.25.
            double x = alongX ? pos.method_10263() + random.method_43058()
                    : pos.method_10263() + 0.5 + 0.25 * side;
            double z = alongX ? pos.method_10260() + 0.5 + 0.25 * side
                    : pos.method_10260() + random.method_43058();
            double y = pos.method_10264() + random.method_43058();
            // The first of the three particles uses one type and the other two another. Horizontal
            // velocity points out of the plane along the thin axis, up to 0.3, with vertical drift
            // between -0.1 and 0.1.
            world.method_8406(i == 0 ? class_2398.field_29644 : class_2398.field_23190,
                    x, y, z, alongX ? 0.0 : side * random.method_43057() * 0.3,
                    (random.method_43057() - 0.5) * 0.2,
                    alongX ? side * random.method_43057() * 0.3 : 0.0);
        }
    }

    @Override
    public class_1799 method_9574(class_4538 world, class_2338 pos, class_2680 state) {
        // Pick-block yields an empty stack, so the portal cannot be picked as an item.
        return class_1799.field_8037;
    }

    @Override
    protected class_2680 method_9598(class_2680 state, class_2470 rotation) {
        // Only quarter turns swap the axis; no rotation and a half turn leave it unchanged.
        return rotation != class_2470.field_11465 && rotation != class_2470.field_11463
                ? state
                : state.method_11657(AXIS, state.method_11654(AXIS) == class_2350.class_2351.field_11048
                        ? class_2350.class_2351.field_11051 : class_2350.class_2351.field_11048);
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        // AXIS must be registered here for the default state and the with calls above to accept
        // it.
        builder.method_11667(AXIS);
    }
}
