/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

import java.util.Map;

/** Draws zombies. */
public class class_3886 extends class_909<class_1642, class_572<class_1642>> {
    /** The stand-in's zombie model has no parts. */
    public class_3886(class_5617.class_5618 ctx) {
        super(ctx, new class_572<>(new class_630(Map.of())), 0.5F);
    }
}
