/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

/** Path navigation for flying mobs. */
public class class_1407 extends class_1408 {
    private boolean canPathThroughDoors;
    private boolean canEnterOpenDoors;
    private boolean canSwim;

    public class_1407(class_1308 mob, class_1937 world) {
        super(mob, world);
    }

    public void method_6332(boolean canPathThroughDoors) {
        this.canPathThroughDoors = canPathThroughDoors;
    }

    public void method_6354(boolean canEnterOpenDoors) {
        this.canEnterOpenDoors = canEnterOpenDoors;
    }

    public void method_6331(boolean canSwim) {
        this.canSwim = canSwim;
    }
}
