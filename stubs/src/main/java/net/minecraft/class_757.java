/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

/** Draws the world and overlays for the client. */
public class class_757 {
    /** Shows the stack floating in front of the camera, as a totem pop does (nothing here). */
    public void method_3189(class_1799 floatingItem) {
    }
}
