/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

/** The walk animation of a living entity: where the legs are in their swing, and how fast they swing. */
public class class_8080 {
    private float pos;
    private float speed;

    /** How fast the limbs swing (0 when standing still). */
    public float method_48566() {
        return speed;
    }

    /** Where the limbs are in their swing at the given partial tick. */
    public float method_48572(float tickDelta) {
        return pos;
    }
}
