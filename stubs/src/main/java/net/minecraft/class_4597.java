/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

/** Hands out the vertex consumer of each render layer. */
public interface class_4597 {
    class_4588 getBuffer(class_1921 layer);
}
