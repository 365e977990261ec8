/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

import java.util.function.Predicate;

/** Finds rectangles of blocks. */
public final class class_5459 {
    private class_5459() {
    }

    /**
     * The largest rectangle of positions passing {@code predicate} through {@code center}, spanning
     * {@code primaryAxis} (at most {@code primaryMax}) and {@code secondaryAxis} (at most
     * {@code secondaryMax}): found by sliding to the low corner, then measuring width and height.
     */
    public static Rectangle method_30574(class_2338 center, class_2350.class_2351 primaryAxis, int primaryMax,
            class_2350.class_2351 secondaryAxis, int secondaryMax, Predicate<class_2338> predicate) {
        class_2350 primaryUp = class_2350.of(primaryAxis, true);
        class_2350 secondaryUp = class_2350.of(secondaryAxis, true);
        class_2338 corner = center.method_10062();
        for (int n = 1; n < secondaryMax && predicate.test(corner.method_10093(secondaryUp.method_10153())); n++) {
            corner = corner.method_10093(secondaryUp.method_10153());
        }
        for (int n = 1; n < primaryMax && predicate.test(corner.method_10093(primaryUp.method_10153())); n++) {
            corner = corner.method_10093(primaryUp.method_10153());
        }
        int width = 0;
        while (width < primaryMax && predicate.test(corner.method_10079(primaryUp, width))) {
            width++;
        }
        int height = 0;
        rows:
        while (height < secondaryMax) {
            class_2338 row = corner.method_10079(secondaryUp, height);
            for (int i = 0; i < width; i++) {
                if (!predicate.test(row.method_10079(primaryUp, i))) break rows;
            }
            height++;
        }
        return new Rectangle(corner, width, height);
    }

    /** A rectangle: its low corner and its extent along the two axes. */
    public static class Rectangle {
        public final class_2338 field_25936;
        public final int field_25937;
        public final int height;

        public Rectangle(class_2338 lowerLeft, int width, int height) {
            this.field_25936 = lowerLeft;
            this.field_25937 = width;
            this.height = height;
        }
    }
}
