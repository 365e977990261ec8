/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

/** Draws boats. */
public class class_881 extends class_897<class_1690> {
    /** Whether the boats drawn carry a chest. */
    private final boolean chest;

    public class_881(class_5617.class_5618 ctx, boolean chest) {
        super(ctx);
        this.chest = chest;
    }
}
