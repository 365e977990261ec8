/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

/** Goal: looks at nearby entities of a type within a range. */
public class class_1361 extends class_1352 {
    protected final class_1308 mob;
    protected final Class<? extends class_1309> targetType;
    protected final float range;

    public class_1361(class_1308 mob, Class<? extends class_1309> targetType, float range) {
        this.mob = mob;
        this.targetType = targetType;
        this.range = range;
    }
}
