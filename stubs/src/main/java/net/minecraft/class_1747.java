/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

import java.util.List;

/** The item form of a block. */
public class class_1747 extends class_1792 {
    private final class_2248 block;

    public class_1747(class_2248 block, class_1792.class_1793 settings) {
        super(settings);
        this.block = block;
    }

    /**
     * Places the block in the state it picks for the context, where the context points, and takes
     * one item from a player not in creative; passes when that spot is taken.
     */
    @Override
    public class_1269 method_7884(class_1838 context) {
        class_1750 placing = new class_1750(context);
        class_1937 world = placing.method_8045();
        if (!world.method_8320(placing.method_8037()).method_45474()) return class_1269.field_5811;
        world.method_8652(placing.method_8037(), block.method_9605(placing), 11);
        if (!placing.method_8036().method_7337()) placing.method_8041().method_7934(1);
        return class_1269.method_29236(world.method_8608());
    }

    /** The block gives the tooltip lines. */
    @Override
    public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type) {
        block.method_9568(stack, context, tooltip, type);
    }
}
