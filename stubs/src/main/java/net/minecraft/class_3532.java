/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

/** Math helpers. */
public class class_3532 {
    public static int method_15340(int value, int min, int max) {
        return Math.min(Math.max(value, min), max);
    }

    public static double method_15350(double value, double min, double max) {
        return Math.min(Math.max(value, min), max);
    }

    /** atan2(y, x) in radians. */
    public static double method_15349(double y, double x) {
        return Math.atan2(y, x);
    }

    public static float method_15363(float value, float min, float max) {
        return Math.min(Math.max(value, min), max);
    }

    public static float method_15374(float radians) {
        return (float) Math.sin(radians);
    }

    public static float method_15362(float radians) {
        return (float) Math.cos(radians);
    }

    /** A triangle wave of the value with the given period, going between 1 and -1. */
    public static float method_24504(float value, float period) {
        return (Math.abs(value % period - period * 0.5F) - period * 0.25F) / (period * 0.25F);
    }
}
