/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

/** Draws the world and overlays for the client. */
public class class_757 {
    private class_1799 floatingItem;

    /** Shows the stack floating in front of the camera, as a totem pop does (only kept here). */
    public void method_3189(class_1799 floatingItem) {
        this.floatingItem = floatingItem;
    }

    /** The stack last shown floating, or null. */
    public class_1799 floatingItem() {
        return floatingItem;
    }
}
