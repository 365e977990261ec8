/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

import org.joml.Quaternionf;

/** An axis to rotate about. */
@FunctionalInterface
public interface class_7833 {
    /** The +Y axis. */
    class_7833 field_40716 = rad -> new Quaternionf().rotationY(rad);
    /** The +Z axis. */
    class_7833 field_40718 = rad -> new Quaternionf().rotationZ(rad);

    /** A rotation by the given angle in radians. */
    Quaternionf rotation(float rad);

    /** A rotation by the given angle in degrees. */
    default Quaternionf rotationDegrees(float deg) {
        return rotation((float) Math.toRadians(deg));
    }
}
