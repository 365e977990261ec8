/*
 * Spawns occasional visual lightning near players in the Storm Realm on each server tick. Each
 * non-spectator player gets a 1-in-140 roll. On success it picks a point 20 to 60 blocks away in a
 * random direction and strikes the surface there, provided that chunk is loaded.
 */
package dev.syrotia.realm;

import dev.syrotia.ability.StormEffects;

import net.minecraft.class_243;
import net.minecraft.class_2902;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5819;
import net.minecraft.server.MinecraftServer;

/**
 * World-level ambience for the Storm Realm, ticked once per server tick:
 * visual lightning bolts at random spots around players.
 */
public final class RealmAmbience {

    /** Average ticks between bolts per player. */
    public static final int AVERAGE_INTERVAL = 140;

    public static void tick(MinecraftServer server) {
        class_3218 realm = server.method_3847(ModDimensions.STORM_REALM);
        if (realm == null || realm.method_18456().isEmpty()) {
            return;
        }
        class_5819 random = realm.field_9229;
        for (class_3222 player : realm.method_18456()) {
            // One roll per player per tick, so at 20 ticks per second a player sees a bolt about
            // every 7 seconds on average.
            if (player.method_7325() || random.method_43048(AVERAGE_INTERVAL) != 0) {
                continue;
            }
            double angle = random.method_43058() * Math.PI * 2.0;
            double dist = 20.0 + random.method_43058() * 40.0;
            // Flooring before the cast keeps negative coordinates right: -3.2 becomes -4, where a
            // plain cast would give -3.
            int x = (int) Math.floor(player.method_23317() + Math.cos(angle) * dist);
            int z = (int) Math.floor(player.method_23321() + Math.sin(angle) * dist);
            // Shifting by 4 turns block coordinates into chunk coordinates, and unloaded chunks
            // are skipped instead of being loaded.
            if (!realm.method_8393(x >> 4, z >> 4)) {
                continue;
            }
            int y = realm.method_8624(class_2902.class_2903.field_13197, x, z);
            // A heightmap result at or below the world's bottom means the column has no surface,
            // so no bolt is drawn.
            if (y <= realm.method_31607()) {
                continue;
            }
            // Adding 0.5 centres the bolt on the block column.
            StormEffects.visualBolt(realm, new class_243(x + 0.5, y, z + 0.5));
        }
    }

    private RealmAmbience() {}
}
