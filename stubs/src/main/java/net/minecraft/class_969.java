/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

import java.util.Map;

/** Draws wolves. */
public class class_969 extends class_927<class_1493, class_624<class_1493>> {
    /** The stand-in's wolf model has no parts. */
    public class_969(class_5617.class_5618 ctx) {
        super(ctx, new class_624<>(new class_630(Map.of())), 0.5F);
    }
}
