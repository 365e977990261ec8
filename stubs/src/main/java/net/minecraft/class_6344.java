/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

/** Draws nothing: for entities that are never seen. */
public class class_6344<T extends class_1297> extends class_897<T> {
    public class_6344(class_5617.class_5618 ctx) {
        super(ctx);
    }
}
