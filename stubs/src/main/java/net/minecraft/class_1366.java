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
        method_6265(java.util.EnumSet.of(class_4134.field_18405, class_4134.field_18406));
    }

    /** Ticks left before the next attack. */
    private int cooldown;

    @Override
    public boolean method_6264() {
        class_1309 target = mob.method_5968();
        return target != null && target.method_5805();
    }

    @Override
    public boolean method_6266() {
        return method_6264();
    }

    @Override
    public void start() {
        cooldown = 0;
    }

    /** Heads for the target (no path finding) and attacks it once in reach and off cooldown. */
    @Override
    public void method_6268() {
        class_1309 target = mob.method_5968();
        if (target == null) return;
        mob.method_5942().method_6335(target, speed);
        cooldown = Math.max(cooldown - 1, 0);
        double reach = mob.method_17681() * 2.0 * mob.method_17681() * 2.0 + target.method_17681();
        if (cooldown <= 0 && mob.method_5858(target) <= reach) {
            cooldown = method_28349();
            mob.method_6121(target);
        }
    }

    /** Ticks between two attacks. */
    protected int method_28349() {
        return 0;
    }
}
