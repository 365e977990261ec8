/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

/** A particle effect showing a block state (dust, debris). */
public class class_2388 implements class_2394 {
    private final class_2394 type;
    private final class_2680 state;

    public class_2388(class_2394 type, class_2680 state) {
        this.type = type;
        this.state = state;
    }
}
