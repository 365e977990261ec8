/*
 * Gives the hammer, staff, trident and sword tests a common fixture on one line of x fixed by each
 * subclass. Helpers join players, spawn mobs and place stone at that x, recording every entity and
 * block they create. After each test cleanUp runs 120 ticks, turns the recorded blocks back to air
 * and removes the entities, with players leaving the server. The main player is joined lazily by
 * the first hold, and later holds only move it.
 */
package dev.syrotia.item;

import static dev.syrotia.TestServer.ticks;

import dev.syrotia.TestServer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1642;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2588;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.AfterEach;

/** Shared set-up of the hammer, staff, trident and sword tests: players, zombies and blocks at y 100 on a line x. */
abstract class HammerStaffBase {
    final MinecraftServer server = TestServer.get();
    final class_3218 world = server.method_30002();
    /**
     * Every player joined and mob spawned here, removed after each test.
     */
    private final List<class_1297> spawned = new ArrayList<>();
    /**
     * Positions of placed stone, set back to air after each test.
     */
    private final List<class_2338> blocks = new ArrayList<>();
    private final double x;
    class_3222 player;

    HammerStaffBase(double x) {
        this.x = x;
    }

    class_3222 join(double z) {
        class_3222 joined = server.join();
        joined.method_5808(x, 100, z, 0, 0);
        spawned.add(joined);
        return joined;
    }

    /** The player (joined on first use) at (x, 100, z) facing +z with the pitch, a fresh stack in the main hand. */
    class_1799 hold(class_1792 item, double z, float pitch) {
        // The first hold joins the main player at that z; later calls reuse it, so one test keeps
        // the same player across items.
        if (player == null) player = join(z);
        player.method_5808(x, 100, z, 0, pitch);
        class_1799 stack = new class_1799(item);
        player.method_6122(class_1268.field_5808, stack);
        return stack;
    }

    void use() {
        // Calls the held item's use method directly with the main hand, with no input or tick in
        // between.
        player.method_6047().method_7909().method_7836(world, player, class_1268.field_5808);
    }

    class_1642 zombie(double dx, double z) {
        return mob(class_1299.field_6051, dx, z);
    }

    <T extends class_1297> T mob(class_1299<T> type, double dx, double z) {
        T mob = type.method_5883(world);
        mob.method_5808(x + dx, 100, z, 0, 0);
        world.method_8649(mob);
        spawned.add(mob);
        return mob;
    }

    class_2338 stone(int y, double z) {
        // Tests place stone at y 101 to stand in front of players and mobs at y 100, or at y 99 as
        // ground.
        class_2338 pos = class_2338.method_49637(x, y, z);
        world.method_8652(pos, class_2246.field_28892.method_9564(), 3);
        blocks.add(pos);
        return pos;
    }

    String lastMessage() {
        return ((class_2588) player.messages().get(player.messages().size() - 1).method_10851()).method_11022();
    }

    @AfterEach
    void cleanUp() {
        // Runs 120 ticks first so anything the test set moving plays out before the blocks and
        // entities are removed.
        ticks(120);
        blocks.forEach(pos -> world.method_8652(pos, class_2246.field_10124.method_9564(), 3));
        for (class_1297 e : spawned) {
            // Players leave through the server rather than being discarded like mobs.
            if (e instanceof class_3222 p) server.leave(p);
            else e.method_31472();
        }
    }
}
