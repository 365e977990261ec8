/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

import java.util.function.BiFunction;

/** A kind of entity: makes new entities of its class and carries their spawn settings. */
public class class_1299<T extends class_1297> {
    /** The zombie. */
    public static final class_1299<class_1642> field_6051 = register("zombie",
            new class_1300<>(class_1642::new, class_1311.field_6302).method_17687(0.6f, 1.95f));
    /** A skeleton in the game; its own class is not named by the mod, so it is typed as a hostile mob here. */
    public static final class_1299<class_1588> field_6137 = register("skeleton",
            new class_1300<>(class_1588::new, class_1311.field_6302).method_17687(0.6f, 1.99f));
    /** The lightning bolt. */
    public static final class_1299<class_1538> field_6112 = register("lightning_bolt",
            new class_1300<>(class_1538::new, class_1311.field_17715).method_17687(0.0f, 0.0f));
    /** The item display. */
    public static final class_1299<class_8113.class_8122> field_42456 = register("item_display",
            new class_1300<>(class_8113.class_8122::new, class_1311.field_17715).method_17687(0.0f, 0.0f));
    /** The block display. */
    public static final class_1299<class_8113.class_8115> field_42460 = register("block_display",
            new class_1300<>(class_8113.class_8115::new, class_1311.field_17715).method_17687(0.0f, 0.0f));

    private final BiFunction<class_1299<T>, class_1937, T> factory;
    private final class_1311 spawnGroup;
    private final class_4048 dimensions;
    private final float eyeHeight;
    private final boolean fireImmune;
    private final boolean summonable;
    private final int maxTrackingRange;
    private final int trackingTickInterval;

    private class_1299(class_1300<T> builder) {
        this.factory = builder.factory;
        this.spawnGroup = builder.spawnGroup;
        this.dimensions = builder.dimensions;
        this.eyeHeight = builder.eyeHeight < 0.0f ? builder.dimensions.comp_2186() * 0.85f : builder.eyeHeight;
        this.fireImmune = builder.fireImmune;
        this.summonable = builder.summonable;
        this.maxTrackingRange = builder.maxTrackingRange;
        this.trackingTickInterval = builder.trackingTickInterval;
    }

    /** Builds the game's type and registers it under the game's id. */
    private static <T extends class_1297> class_1299<T> register(String id, class_1300<T> builder) {
        return class_2378.method_10230(class_7923.field_41177, class_2960.method_60654(id), builder.build());
    }

    /** The registry id of the type. */
    public static class_2960 method_5890(class_1299<?> type) {
        return class_7923.field_41177.method_10221(type);
    }

    /** A new entity of this type in the world (not yet added to it). */
    public T method_5883(class_1937 world) {
        return factory.apply(this, world);
    }

    public class_4048 method_18386() {
        return dimensions;
    }

    float eyeHeight() {
        return eyeHeight;
    }

    /** How far players track entities of this type, in chunks. */
    int trackingRange() {
        return maxTrackingRange;
    }

    /** The type's display name (its translation key built from the id). */
    public class_2561 method_5897() {
        return class_2561.method_43471("entity." + method_5890(this).toString().replace(':', '.'));
    }

    /** Builds an entity type; each setter returns the builder. */
    public static class class_1300<T extends class_1297> {
        private final BiFunction<class_1299<T>, class_1937, T> factory;
        private final class_1311 spawnGroup;
        private class_4048 dimensions = new class_4048(0.6f, 1.8f);
        private float eyeHeight = -1.0f;
        private boolean fireImmune;
        private boolean summonable = true;
        private int maxTrackingRange = 5;
        private int trackingTickInterval = 3;
        private float[] passengerAttachments = new float[0];
        private class_243[] passengerAttachmentOffsets = new class_243[0];
        private float vehicleAttachment;

        private class_1300(BiFunction<class_1299<T>, class_1937, T> factory, class_1311 spawnGroup) {
            this.factory = factory;
            this.spawnGroup = spawnGroup;
        }

        public static <T extends class_1297> class_1300<T> method_5903(BiFunction<class_1299<T>, class_1937, T> factory,
                                                                      class_1311 spawnGroup) {
            return new class_1300<>(factory, spawnGroup);
        }

        /** Width, then height. */
        public class_1300<T> method_17687(float width, float height) {
            this.dimensions = new class_4048(width, height);
            return this;
        }

        /** Eye height above the feet. */
        public class_1300<T> method_55687(float eyeHeight) {
            this.eyeHeight = eyeHeight;
            return this;
        }

        /** Heights above the feet where passengers sit. */
        public class_1300<T> method_55689(float... heights) {
            this.passengerAttachments = heights.clone();
            return this;
        }

        /** Offsets where passengers sit. */
        public class_1300<T> method_55690(class_243... offsets) {
            this.passengerAttachmentOffsets = offsets.clone();
            return this;
        }

        /** Height offset where this entity sits on a vehicle. */
        public class_1300<T> method_55691(float offset) {
            this.vehicleAttachment = offset;
            return this;
        }

        public class_1300<T> method_19947() {
            this.fireImmune = true;
            return this;
        }

        /** The type cannot be made with the summon command. */
        public class_1300<T> method_5901() {
            this.summonable = false;
            return this;
        }

        /** In chunks. */
        public class_1300<T> method_27299(int range) {
            this.maxTrackingRange = range;
            return this;
        }

        /** Ticks between position updates sent to clients. */
        public class_1300<T> method_27300(int interval) {
            this.trackingTickInterval = interval;
            return this;
        }

        public class_1299<T> build() {
            return new class_1299<>(this);
        }
    }
}
