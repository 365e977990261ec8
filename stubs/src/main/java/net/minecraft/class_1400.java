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
        // This stub passes a reciprocalChance of 0, so the search runs on every tick, while the
        // game's constructor passes 10.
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
        method_6265(java.util.EnumSet.of(class_4134.TARGET));
    }

    /** May start when a valid entity of the target class is within the follow range (checked 1 in reciprocalChance ticks). */
    @Override
    public boolean method_6264() {
        if (reciprocalChance > 0 && mob.method_59922().method_43048(reciprocalChance) != 0) return false;
        return nearest() != null;
    }

    @Override
    public void start() {
        mob.method_5980(nearest());
    }

    /** Keeps running while the mob's target is alive, attackable and within the follow range. */
    @Override
    public boolean method_6266() {
        class_1309 target = mob.method_5968();
        return target != null && attackable(target) && mob.method_5858(target) <= range() * range();
    }

    @Override
    public void method_6270() {
        mob.method_5980(null);
    }

    private double range() {
        return mob.method_45325(class_5134.field_23717);
    }

    static boolean attackable(class_1309 e) {
        return e.method_5805() && !e.method_7325() && !(e instanceof class_1657 p && p.method_7337());
    }

    @Nullable
    private T nearest() {
        double range = range();
        T best = null;
        for (T e : mob.method_37908().method_8390(targetClass, mob.method_5829().method_1014(range), e -> e != mob)) {
            // checkCanNavigate is stored but never read in this stub, unlike the game, which skips
            // targets the mob cannot path to.
            if (!attackable(e) || mob.method_5858(e) > range * range || !mob.method_18395(e)) continue;
            if (targetPredicate != null && !targetPredicate.test(e)) continue;
            if (checkVisibility && !mob.method_6057(e)) continue;
            if (best == null || mob.method_5858(e) < mob.method_5858(best)) best = e;
        }
        return best;
    }
}
