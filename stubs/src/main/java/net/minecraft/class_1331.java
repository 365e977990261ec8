/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

/** A mob's move control (here: the hovering flight variant). */
public class class_1331 {
    protected final class_1308 mob;
    protected final int maxPitchChange;
    protected final boolean noGravity;
    protected double targetX;
    protected double targetY;
    protected double targetZ;
    protected double speed;

    public class_1331(class_1308 mob, int maxPitchChange, boolean noGravity) {
        this.mob = mob;
        this.maxPitchChange = maxPitchChange;
        this.noGravity = noGravity;
    }

    /** Sets the point to move to and the speed. */
    public void method_6239(double x, double y, double z, double speed) {
        this.targetX = x;
        this.targetY = y;
        this.targetZ = z;
        this.speed = speed;
    }
}
