/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

/** Goal: chases and melee-attacks the mob's target. */
public class class_1366 extends class_1352 {
    protected final class_1308 mob;
    protected final double speed;
    protected final boolean pauseWhenMobIdle;

    public class_1366(class_1308 mob, double speed, boolean pauseWhenMobIdle) {
        this.mob = mob;
        this.speed = speed;
        this.pauseWhenMobIdle = pauseWhenMobIdle;
    }

    /** Ticks between two attacks. */
    protected int method_28349() {
        return 0;
    }
}
