/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

/** How a server player interacts with the world: game mode and block breaking. */
public class class_3225 {
    private final class_3222 player;
    private class_1934 gameMode = class_1934.field_9215;

    public class_3225(class_3222 player) {
        this.player = player;
    }

    public class_1934 method_14257() {
        return gameMode;
    }

    /** Breaks the block as the player would; true when it was broken (never here). */
    public boolean method_14266(class_2338 pos) {
        return false;
    }
}
