/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

/** A model ready to draw. */
public interface class_1087 {
    /** The overrides that pick another model from the stack being drawn. */
    class_806 method_4710();
}
