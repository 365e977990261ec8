/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

import java.util.EnumSet;

/** Target goal: targets whatever last hurt the mob. */
public class class_1399 extends class_1352 {
    protected final class_1308 mob;
    private boolean groupRevenge;
    /** The age at which the hit this goal last answered landed. */
    private int answeredAt = -1;

    public class_1399(class_1308 mob) {
        this.mob = mob;
        method_6265(EnumSet.of(class_4134.TARGET));
    }

    /** Makes nearby mobs of the same kind join in; returns this goal. */
    public class_1399 method_6318() {
        this.groupRevenge = true;
        return this;
    }

    /** May start when a living, attackable attacker hit the mob since the last hit it answered. */
    @Override
    public boolean method_6264() {
        return mob.attacker != null && mob.attackedAt != answeredAt && class_1400.attackable(mob.attacker);
    }

    /** Targets the attacker; with group revenge, nearby mobs of the same kind without a target do too. */
    @Override
    public void start() {
        answeredAt = mob.attackedAt;
        mob.method_5980(mob.attacker);
        if (!groupRevenge) return;
        for (class_1308 other : mob.method_37908().method_8390(mob.getClass(), mob.method_5829().method_1014(range()),
                e -> e != mob && e.method_5968() == null)) {
            other.method_5980(mob.attacker);
        }
    }

    /** Keeps running while the mob's target is alive, attackable and within the follow range. */
    @Override
    public boolean method_6266() {
        class_1309 target = mob.method_5968();
        return target != null && class_1400.attackable(target) && mob.method_5858(target) <= range() * range();
    }

    @Override
    public void method_6270() {
        mob.method_5980(null);
    }

    private double range() {
        return mob.method_45325(class_5134.field_23717);
    }
}
