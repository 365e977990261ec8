/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

/** The mace. */
public class class_9362 extends class_1792 {
    public class_9362(class_1792.class_1793 settings) {
        super(settings);
    }

    /** The mace's tool component. */
    public static ToolComponent method_58412() {
        return new ToolComponent();
    }

    /** Stand-in type of {@link #method_58412}'s result (the mod never names it): a tool component. */
    public static final class ToolComponent {
    }
}
