/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

import com.mojang.serialization.MapCodec;

import java.util.List;
import java.util.function.Function;

/** A block type: its settings, its states and its default state. */
public class class_2248 extends class_4970 implements class_1935 {
    protected final class_2689<class_2248, class_2680> field_10647;
    private class_2680 defaultState;

    public class_2248(class_4970.class_2251 settings) {
        super(settings);
        class_2689.class_2690<class_2248, class_2680> builder = new class_2689.class_2690<>(this);
        method_9515(builder);
        this.field_10647 = builder.build(class_2680::new);
        this.defaultState = field_10647.method_11664();
    }

    /** A codec that builds blocks of this kind from their settings (not built in the stand-in: null). */
    protected static <B extends class_2248> MapCodec<B> method_54094(Function<class_4970.class_2251, B> factory) {
        return null;
    }

    /** The block's codec (none in the stand-in). */
    protected MapCodec<? extends class_2248> method_53969() {
        return null;
    }

    /** A box given in sixteenths of a block. */
    public static class_265 method_9541(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
        return class_259.cuboid(minX / 16.0, minY / 16.0, minZ / 16.0, maxX / 16.0, maxY / 16.0, maxZ / 16.0);
    }

    /** Adds this block's properties to its state builder. */
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
    }

    public final class_2680 method_9564() {
        return defaultState;
    }

    protected final void method_9590(class_2680 state) {
        this.defaultState = state;
    }

    /** The state to place for a placement attempt; the default state unless overridden. */
    public class_2680 method_9605(class_1750 ctx) {
        return method_9564();
    }

    /** Client-side ambient effects; nothing by default. */
    public void method_9496(class_2680 state, class_1937 world, class_2338 pos, class_5819 random) {
    }

    /** An entity fell onto the block; nothing by default. */
    public void method_9554(class_1937 world, class_2680 state, class_2338 pos, class_1297 entity, float fallDistance) {
    }

    /** An entity landed on the block; by default its fall stops (its vertical speed becomes 0). */
    public void method_9502(class_1922 world, class_1297 entity) {
        entity.method_18799(entity.method_18798().method_18805(1.0, 0.0, 1.0));
    }

    /** An entity is walking on the block; nothing by default. */
    public void method_9591(class_1937 world, class_2338 pos, class_2680 state, class_1297 entity) {
    }

    /** The stack a pick-block gives; empty in the stand-in. */
    public class_1799 method_9574(class_4538 world, class_2338 pos, class_2680 state) {
        return class_1799.field_8037;
    }

    /** Tooltip lines for the block's item; none by default. */
    public void method_9568(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type) {
    }
}
