/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

/** A lightning bolt. */
public class class_1538 extends class_1297 {
    private boolean cosmetic;

    public class_1538(class_1299<? extends class_1538> type, class_1937 world) {
        super(type, world);
    }

    /** Puts the bolt at the point. */
    public void method_29495(class_243 pos) {
        this.pos = pos;
    }

    /** A cosmetic bolt sets no fire and deals no damage. */
    public void method_29498(boolean cosmetic) {
        this.cosmetic = cosmetic;
    }
}
