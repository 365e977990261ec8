/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

/** A display entity: shows an item, block or text with a transformation. */
public class class_8113 extends class_1297 {
    private class_4590 transformation;
    private int teleportDuration;
    private float viewRange = 1.0f;

    public class_8113(class_1299<? extends class_8113> type, class_1937 world) {
        super(type, world);
    }

    public void method_48849(class_4590 transformation) {
        this.transformation = transformation;
    }

    /** Ticks over which a position change is smoothed on the client. */
    public void method_52526(int ticks) {
        this.teleportDuration = ticks;
    }

    public void method_48861(float viewRange) {
        this.viewRange = viewRange;
    }

    /** Shows a block state. */
    public static class class_8115 extends class_8113 {
        private class_2680 state;

        public class_8115(class_1299<? extends class_8115> type, class_1937 world) {
            super(type, world);
        }

        public void method_48883(class_2680 state) {
            this.state = state;
        }
    }

    /** Shows an item stack. */
    public static class class_8122 extends class_8113 {
        private class_1799 stack = class_1799.field_8037;
        private class_8104 brightness;

        public class_8122(class_1299<? extends class_8122> type, class_1937 world) {
            super(type, world);
        }

        public void method_48897(class_1799 stack) {
            this.stack = stack;
        }

        /** Overrides the light level the display is drawn with. */
        public void method_48846(class_8104 brightness) {
            this.brightness = brightness;
        }
    }
}
