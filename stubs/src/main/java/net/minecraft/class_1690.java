/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

/** A boat. */
public class class_1690 extends class_1297 {
    private class_1692 variant;

    public class_1690(class_1299<? extends class_1690> type, class_1937 world) {
        super(type, world);
    }

    public void method_47884(class_1692 variant) {
        this.variant = variant;
    }

    protected int method_42281() {
        return 2;
    }

    /** The item the boat drops as. */
    public class_1792 method_7557() {
        return null;
    }

    /** Where the passenger sits, relative to the boat. */
    protected class_243 method_52533(class_1297 passenger, class_4048 dimensions, float scaleFactor) {
        return new class_243(0.0, dimensions.comp_2186(), 0.0);
    }

    /** The wood of a boat. */
    public static enum class_1692 {
        field_7723
    }
}
