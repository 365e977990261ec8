/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

import java.util.function.Predicate;
import org.jetbrains.annotations.Nullable;

/** Target goal: targets nearby entities of a type. */
public class class_1400<T extends class_1309> extends class_1352 {
    protected final class_1308 mob;
    protected final Class<T> targetClass;
    protected final int reciprocalChance;
    protected final boolean checkVisibility;
    protected final boolean checkCanNavigate;
    @Nullable
    protected final Predicate<class_1309> targetPredicate;

    public class_1400(class_1308 mob, Class<T> targetClass, boolean checkVisibility) {
        this(mob, targetClass, 0, checkVisibility, false, null);
    }

    public class_1400(class_1308 mob, Class<T> targetClass, boolean checkVisibility,
                      @Nullable Predicate<class_1309> targetPredicate) {
        this(mob, targetClass, 0, checkVisibility, false, targetPredicate);
    }

    public class_1400(class_1308 mob, Class<T> targetClass, int reciprocalChance, boolean checkVisibility,
                      boolean checkCanNavigate, @Nullable Predicate<class_1309> targetPredicate) {
        this.mob = mob;
        this.targetClass = targetClass;
        this.reciprocalChance = reciprocalChance;
        this.checkVisibility = checkVisibility;
        this.checkCanNavigate = checkCanNavigate;
        this.targetPredicate = targetPredicate;
    }
}
