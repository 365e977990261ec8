/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

/** A layer that draws the entity's model again, fully lit, in a glow render layer. */
public abstract class class_4606<T extends class_1297, M extends class_583<T>> extends class_3887<T, M> {
    public class_4606(class_3883<T, M> context) {
        super(context);
    }

    /** The glow render layer. */
    public abstract class_1921 method_23193();
}
