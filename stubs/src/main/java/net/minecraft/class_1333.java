/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

/** A mob's look control. */
public class class_1333 {
    protected final class_1308 mob;

    public class_1333(class_1308 mob) {
        this.mob = mob;
    }

    /** Turns toward an entity, at most by the given yaw and pitch per tick. */
    public void method_6226(class_1297 entity, float maxYawChange, float maxPitchChange) {
    }
}
