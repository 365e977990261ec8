/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft.server;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.class_1937;
import net.minecraft.class_2989;
import net.minecraft.class_3218;
import net.minecraft.class_3324;
import net.minecraft.class_5321;

/** The game server: its worlds, its players and its tick count. */
public class MinecraftServer {
    private final Map<class_5321<class_1937>, class_3218> worlds = new LinkedHashMap<>();
    private final class_3324 playerManager = new class_3324();
    private final class_2989 advancementLoader = new class_2989();
    /** Ticks run since the server started. */
    private int ticks;

    /** The player manager. */
    public class_3324 method_3760() {
        return playerManager;
    }

    /** Ticks run since the server started. */
    public int method_3780() {
        return ticks;
    }

    /** The loaded world with this key, or null. */
    public class_3218 method_3847(class_5321<class_1937> key) {
        return worlds.get(key);
    }

    /** The overworld. */
    public class_3218 method_30002() {
        return worlds.get(class_1937.field_25179);
    }

    /** The loaded advancements. */
    public class_2989 method_3851() {
        return advancementLoader;
    }
}
