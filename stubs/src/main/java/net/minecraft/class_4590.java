/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

import org.joml.Quaternionf;
import org.joml.Vector3f;

/** A translation, left rotation, scale and right rotation, applied in that order. */
public final class class_4590 {
    private final Vector3f translation;
    private final Quaternionf leftRotation;
    private final Vector3f scale;
    private final Quaternionf rightRotation;

    public class_4590(Vector3f translation, Quaternionf leftRotation, Vector3f scale, Quaternionf rightRotation) {
        this.translation = new Vector3f(translation);
        this.leftRotation = new Quaternionf(leftRotation);
        this.scale = new Vector3f(scale);
        this.rightRotation = new Quaternionf(rightRotation);
    }
}
