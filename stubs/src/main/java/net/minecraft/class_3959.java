/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

/** A segment to trace through blocks, with what to collide with. */
public class class_3959 {
    private final class_243 start;
    private final class_243 end;
    private final class_3960 shapeType;
    private final class_242 fluidHandling;
    private final class_1297 entity;

    public class_3959(class_243 start, class_243 end, class_3960 shapeType, class_242 fluidHandling, class_1297 entity) {
        this.start = start;
        this.end = end;
        this.shapeType = shapeType;
        this.fluidHandling = fluidHandling;
        this.entity = entity;
    }

    class_243 start() {
        return start;
    }

    class_243 end() {
        return end;
    }

    /** Which fluids stop the trace. */
    public static enum class_242 {
        field_1347,
        field_1348
    }

    /** Which block shape the trace collides with. */
    public static enum class_3960 {
        field_17558
    }
}
