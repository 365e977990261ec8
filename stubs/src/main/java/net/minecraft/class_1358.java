/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

/** Goal: stops and looks at nearby entities of a type within a range, with a chance. */
public class class_1358 extends class_1352 {
    protected final class_1308 mob;
    protected final Class<? extends class_1309> targetType;
    protected final float range;
    protected final float chance;

    public class_1358(class_1308 mob, Class<? extends class_1309> targetType, float range, float chance) {
        this.mob = mob;
        this.targetType = targetType;
        this.range = range;
        this.chance = chance;
    }
}
