/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

import java.util.function.ToIntFunction;

/**
 * The base of every block: its settings and the per-state behaviour hooks blocks override.
 * The hooks do nothing (or return the neutral answer) unless a subclass overrides them.
 */
public abstract class class_4970 {
    private final class_2251 settings;

    protected class_4970(class_2251 settings) {
        this.settings = settings;
    }

    class_2251 settings() {
        return settings;
    }

    /** How the block is drawn. */
    protected class_2464 method_9604(class_2680 state) {
        return class_2464.field_11458;
    }

    /** The outline shape; a full block unless overridden. */
    protected class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return class_259.method_1077();
    }

    /** Use with an item in hand; by default the click passes on to {@link #method_55766}. */
    protected class_9062 method_55765(class_1799 stack, class_2680 state, class_1937 world, class_2338 pos,
            class_1657 player, class_1268 hand, class_3965 hit) {
        return class_9062.field_47731;
    }

    /** Use with an empty hand (or after an item use passed); does nothing by default. */
    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        return class_1269.field_5811;
    }

    /** Runs when a tick scheduled for this block comes due. */
    protected void method_9588(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
    }

    /** Whether the block is a redstone power source. */
    protected boolean method_9506(class_2680 state) {
        return false;
    }

    /** The weak redstone power emitted towards {@code direction}. */
    protected int method_9524(class_2680 state, class_1922 world, class_2338 pos, class_2350 direction) {
        return 0;
    }

    /** Runs when a neighbouring block changes. */
    protected void method_9612(class_2680 state, class_1937 world, class_2338 pos, class_2248 sourceBlock,
            class_2338 sourcePos, boolean notify) {
    }

    /** The state to keep after a neighbour's state changed; unchanged by default. */
    protected class_2680 method_9559(class_2680 state, class_2350 direction, class_2680 neighborState,
            class_1936 world, class_2338 pos, class_2338 neighborPos) {
        return state;
    }

    /** Runs while an entity is inside the block. */
    protected void method_9548(class_2680 state, class_1937 world, class_2338 pos, class_1297 entity) {
    }

    /** The state after rotating the block; unchanged by default. */
    protected class_2680 method_9598(class_2680 state, class_2470 rotation) {
        return state;
    }

    /** Block settings, built by chaining; {@link #method_9630} copies another block's settings. */
    public static class class_2251 {
        boolean collidable = true;
        float hardness;
        float resistance;
        boolean dropsNothing;
        /** The block's sounds; a block that names none gets a group of its own (silent here). */
        class_2498 soundGroup = new class_2498(null);
        ToIntFunction<class_2680> luminance = state -> 0;
        class_3620 mapColor;
        class_3619 pistonBehavior;
        class_2766 instrument;
        boolean opaque = true;
        boolean toolRequired;
        boolean flag51369;

        private class_2251() {
        }

        public static class_2251 method_9637() {
            return new class_2251();
        }

        /** A copy of {@code block}'s settings. */
        public static class_2251 method_9630(class_4970 block) {
            class_2251 from = block.settings;
            class_2251 s = new class_2251();
            s.collidable = from.collidable;
            s.hardness = from.hardness;
            s.resistance = from.resistance;
            s.dropsNothing = from.dropsNothing;
            s.soundGroup = from.soundGroup;
            s.luminance = from.luminance;
            s.mapColor = from.mapColor;
            s.pistonBehavior = from.pistonBehavior;
            s.instrument = from.instrument;
            s.opaque = from.opaque;
            s.toolRequired = from.toolRequired;
            s.flag51369 = from.flag51369;
            return s;
        }

        /** No collision shape. */
        public class_2251 method_9634() {
            this.collidable = false;
            return this;
        }

        public class_2251 method_9629(float hardness, float resistance) {
            this.hardness = hardness;
            this.resistance = resistance;
            return this;
        }

        /** Hardness and resistance both set to {@code strength}. */
        public class_2251 method_9632(float strength) {
            return method_9629(strength, strength);
        }

        /** Breaking the block drops nothing. */
        public class_2251 method_42327() {
            this.dropsNothing = true;
            return this;
        }

        public class_2251 method_9626(class_2498 soundGroup) {
            this.soundGroup = soundGroup;
            return this;
        }

        /** The light level each state emits. */
        public class_2251 method_9631(ToIntFunction<class_2680> luminance) {
            this.luminance = luminance;
            return this;
        }

        public class_2251 method_31710(class_3620 mapColor) {
            this.mapColor = mapColor;
            return this;
        }

        public class_2251 method_50012(class_3619 pistonBehavior) {
            this.pistonBehavior = pistonBehavior;
            return this;
        }

        public class_2251 method_51368(class_2766 instrument) {
            this.instrument = instrument;
            return this;
        }

        /** The block does not hide the faces behind it. */
        public class_2251 method_22488() {
            this.opaque = false;
            return this;
        }

        /** Drops only when broken with the right tool. */
        public class_2251 method_29292() {
            this.toolRequired = true;
            return this;
        }

        /** A flag the mod sets on wall settings; stored only. */
        public class_2251 method_51369() {
            this.flag51369 = true;
            return this;
        }
    }
}
