/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

/** A world's square border, centred on 0, 0. */
public class class_2784 {
    private final double halfSize = 29_999_984.0;

    /** Whether the position's block lies inside the border. */
    public boolean method_11952(class_2338 pos) {
        return pos.method_10263() + 1 > -halfSize && pos.method_10263() < halfSize
                && pos.method_10260() + 1 > -halfSize && pos.method_10260() < halfSize;
    }

    /** The block at the point, moved inside the border horizontally. */
    public class_2338 method_39538(double x, double y, double z) {
        double cx = Math.max(-halfSize, Math.min(halfSize - 1.0, x));
        double cz = Math.max(-halfSize, Math.min(halfSize - 1.0, z));
        return class_2338.method_49637(cx, y, cz);
    }
}
