/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/** The server's online players. */
public class class_3324 {
    private final List<class_3222> players = new ArrayList<>();

    /** The online players. */
    public List<class_3222> method_14571() {
        return players;
    }

    /** The online player with this id, or null. */
    public class_3222 method_14602(UUID uuid) {
        for (class_3222 player : players) {
            if (player.method_5667().equals(uuid)) return player;
        }
        return null;
    }
}
