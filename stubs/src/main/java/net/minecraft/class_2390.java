/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

import org.joml.Vector3f;

/** A coloured dust particle effect. */
public class class_2390 implements class_2394 {
    private final Vector3f color;
    private final float scale;

    public class_2390(Vector3f color, float scale) {
        this.color = color;
        this.scale = scale;
    }
}
