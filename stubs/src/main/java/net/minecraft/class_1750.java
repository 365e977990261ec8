/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

/** The context of placing a block item. */
public class class_1750 extends class_1838 {
    public class_1750(class_1838 context) {
        super(context.player, context.hand, context.hit);
    }

    /** Where the block goes: the clicked block if it may be replaced, else the block before the clicked face. */
    @Override
    public class_2338 method_8037() {
        class_2338 clicked = super.method_8037();
        return method_8045().method_8320(clicked).method_45474() ? clicked : clicked.method_10093(method_8038());
    }
}
