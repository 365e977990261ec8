/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

/** Target goal: targets whatever last hurt the mob. */
public class class_1399 extends class_1352 {
    protected final class_1308 mob;
    private boolean groupRevenge;

    public class_1399(class_1308 mob) {
        this.mob = mob;
    }

    /** Makes nearby mobs of the same kind join in; returns this goal. */
    public class_1399 method_6318() {
        this.groupRevenge = true;
        return this;
    }
}
