/*
 * Holds the per-test set-up shared by the Tempest Blade and Zeus Gauntlet tests on the shared
 * server. Before each test a new player joins at the subclass's x, facing +z and holding a fresh
 * stack of the subclass's item. zombie() spawns storm zombies and records them in made, and use()
 * fires the held item's use directly. After each test the subclass's clear hook runs first, then
 * each recorded zombie is discarded and the player leaves.
 */
package dev.syrotia.ability;

import dev.syrotia.TestServer;
import dev.syrotia.entity.StormZombieEntity;
import dev.syrotia.registry.ModEntities;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.*;

/** Shared set-up of the Tempest Blade and Zeus Gauntlet tests: a player at (x, 64, 0) holding the item, storm zombies on the line x. */
abstract class TempestZeusBase {
    final MinecraftServer server = TestServer.get();
    final class_3218 world = server.method_30002();
    final List<class_1297> made = new ArrayList<>();
    private final double x;
    private final class_1792 item;
    private final Runnable clear;
    class_3222 player;
    class_1799 held;

    TempestZeusBase(double x, class_1792 item, Runnable clear) {
        this.x = x;
        this.item = item;
        this.clear = clear;
    }

    @BeforeEach
    void join() {
        player = server.join();
        player.method_5808(x, 64, 0, 0, 0); // looks toward +z
        // held is the same stack object put in the hand, so tests read its durability straight
        // from it.
        held = new class_1799(item);
        player.method_6122(class_1268.field_5808, held);
    }

    @AfterEach
    void leave() {
        // The clear hook runs while the player and zombies still exist.
        clear.run();
        made.forEach(class_1297::method_31472);
        server.leave(player);
    }

    StormZombieEntity zombie(double dx, double z) {
        StormZombieEntity e = ModEntities.STORM_ZOMBIE.method_5883(world);
        // dx offsets from the subclass's x line, and z is absolute.
        e.method_5808(x + dx, 64, z, 0, 0);
        world.method_8649(e);
        made.add(e);
        return e;
    }

    void use() {
        // Calls the item's use hook on the server world directly, without going through the
        // network.
        held.method_7909().method_7836(world, player, class_1268.field_5808);
    }
}
