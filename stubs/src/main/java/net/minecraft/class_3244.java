/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

/** The server's end of one player's play connection. */
public class class_3244 {
    private final class_3222 player;

    public class_3244(class_3222 player) {
        this.player = player;
    }

    /** The player of this connection. */
    public class_3222 method_32311() {
        return player;
    }
}
