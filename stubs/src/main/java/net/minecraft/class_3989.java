/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

/** A wandering trader. */
public class class_3989 extends class_3988 {
    private class_1916 offers;
    private class_2338 positionTarget;
    private int positionTargetRange = -1;

    public class_3989(class_1299<? extends class_3989> type, class_1937 world) {
        super(type, world);
    }

    /** The trade offers, filled on first request. */
    public class_1916 method_8264() {
        if (offers == null) {
            offers = new class_1916();
            method_7237();
        }
        return offers;
    }

    /** Adds the trader's offers to its list. */
    protected void method_7237() {
    }

    /** Keeps the mob within the range of the position. */
    public void method_18408(class_2338 pos, int range) {
        this.positionTarget = pos;
        this.positionTargetRange = range;
    }
}
