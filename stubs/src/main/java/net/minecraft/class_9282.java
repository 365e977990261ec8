/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

/** A dyed item's color. */
public class class_9282 {
    private final int rgb;
    private final boolean showInTooltip;

    public class_9282(int rgb, boolean showInTooltip) {
        this.rgb = rgb;
        this.showInTooltip = showInTooltip;
    }

    /** The color (read by the host and tests). */
    public int rgb() {
        return rgb;
    }
}
