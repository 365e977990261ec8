/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

/** An applied status effect: kind, duration (ticks, -1 = infinite), amplifier and display flags. */
public class class_1293 {
    private final class_6880<class_1291> type;
    private int duration;
    private final int amplifier;
    private final boolean ambient;
    private final boolean showParticles;
    private final boolean showIcon;

    public class_1293(class_6880<class_1291> type, int duration, int amplifier) {
        this(type, duration, amplifier, false, true, true);
    }

    public class_1293(class_6880<class_1291> type, int duration, int amplifier, boolean ambient,
                      boolean showParticles, boolean showIcon) {
        this.type = type;
        this.duration = duration;
        this.amplifier = amplifier;
        this.ambient = ambient;
        this.showParticles = showParticles;
        this.showIcon = showIcon;
    }

    public class_6880<class_1291> method_5579() {
        return this.type;
    }

    public int method_5584() {
        return this.duration;
    }

    public int method_5578() {
        return this.amplifier;
    }

    public boolean method_5591() {
        return this.ambient;
    }

    public boolean method_5581() {
        return this.showParticles;
    }

    /** Counts one tick off the duration; false once it has run out. */
    boolean tick() {
        return --this.duration > 0;
    }

    /** Whether the duration is infinite (-1). */
    public boolean method_48559() {
        return this.duration == -1;
    }
}
