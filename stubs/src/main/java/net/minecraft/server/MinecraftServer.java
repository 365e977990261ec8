/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft.server;

import java.util.LinkedHashMap;
import java.util.Map;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_1845;
import net.minecraft.class_1937;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.minecraft.class_5455;
import net.minecraft.class_2989;
import net.minecraft.class_3218;
import net.minecraft.class_3324;
import net.minecraft.class_5321;
import net.minecraft.class_7923;

/** The game server: its worlds, its players and its tick count. */
public class MinecraftServer {
    private final Map<class_5321<class_1937>, class_3218> worlds = new LinkedHashMap<>();
    private final class_3324 playerManager = new class_3324();
    private final class_2989 advancementLoader = new class_2989();
    /** Ticks run since the server started. */
    private int ticks;
    /** The brewing recipes, built when the server starts. */
    private final class_1845 brewingRecipes = class_1845.build();
    /** The registries of the running game (data loaded by the host), shared by all worlds. */
    public final class_5455 registries = new class_5455();
    /** The kind of entity a joining player is, under the game's id. */
    private static final class_1299<class_3222> PLAYER = class_2378.method_10230(class_7923.field_41177, class_2960.method_60654("player"),
            class_1299.class_1300.method_5903(class_3222::new, class_1311.field_17715).method_17687(0.6f, 1.8f).build());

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

    // ----- the host's part: worlds, joining players, the tick loop and stopping -----

    /** The brewing recipes (what brewing stands use). */
    public class_1845 brewingRecipes() {
        return brewingRecipes;
    }

    /** Creates and loads the world with this key. */
    public class_3218 createWorld(class_5321<class_1937> key) {
        class_3218 world = new class_3218(this, key);
        worlds.put(key, world);
        return world;
    }

    /** Every loaded world. */
    public Iterable<class_3218> worlds() {
        return worlds.values();
    }

    /** A player joins: placed in the overworld and announced to the JOIN listeners. */
    public class_3222 join() {
        class_3222 player = new class_3222(PLAYER, method_30002());
        method_30002().method_8649(player);
        playerManager.method_14571().add(player);
        ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(new class_3244(player), new PacketSender() {}, this);
        return player;
    }

    /** A player leaves: announced to the DISCONNECT listeners, then removed. */
    public void leave(class_3222 player) {
        ServerPlayConnectionEvents.DISCONNECT.invoker().onPlayDisconnect(new class_3244(player), this);
        playerManager.method_14571().remove(player);
        player.method_31472();
    }

    /** One server tick: every world ticks, then the end-of-tick listeners run. */
    public void tick() {
        ticks++;
        for (class_3218 world : worlds.values()) world.tick();
        ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this);
    }

    /** Stops the server: the stopping listeners run while the worlds are loaded, then the stopped ones. */
    public void stop() {
        ServerLifecycleEvents.SERVER_STOPPING.invoker().onServerStopping(this);
        worlds.clear();
        ServerLifecycleEvents.SERVER_STOPPED.invoker().onServerStopped(this);
    }
}
