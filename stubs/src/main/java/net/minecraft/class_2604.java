/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

/** The packet that spawns an entity on the client; carries its starting velocity. */
public class class_2604 {
    private double velocityX;
    private double velocityY;
    private double velocityZ;

    public double method_11170() {
        return velocityX;
    }

    public double method_11172() {
        return velocityY;
    }

    public double method_11173() {
        return velocityZ;
    }
}
