/*
 * Exercises the storm backpack end to end on the test server. A player joins at x 6000 holding a
 * bag preloaded with 5 shards, uses it to open the stash menu, moves items with quick-move calls,
 * then closes it and reopens it through the open-backpack network payload. The bag's contents
 * component is read back after each step, so the saved count goes from 5 to 15 to 18. Finally a
 * copy of the bag is spawned as a dropped item and damaged, and the shards it spills nearby are
 * counted.
 */
package dev.syrotia.item;

import static org.junit.jupiter.api.Assertions.*;

import dev.syrotia.TestServer;
import dev.syrotia.network.OpenBackpackPayload;
import dev.syrotia.registry.ModItems;

import java.util.List;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.Test;

class BackpackTest {
    private final MinecraftServer server = TestServer.get();
    private final class_3218 world = server.method_30002();

    /**
     * Adds up the counts of every stack in the bag's contents component, so a bag holding 5 shards
     * plus 10 more yields 15; only what has been written back into the bag is seen.
     */
    private static int shardsIn(class_1799 bag) {
        int n = 0;
        for (class_1799 s : bag.method_57824(class_9334.field_49622).method_59714()) n += s.method_7947();
        return n;
    }

    @Test
    void useOpensTheStashWhichSavesIntoTheBagAndSpillsWhenDestroyed() {
        class_3222 p = server.join();
        p.method_5808(6000, 100, 0, 0, 0);
        class_1799 bag = new class_1799(ModItems.STORM_BACKPACK);
        bag.method_57379(class_9334.field_49622, class_9288.method_57493(List.of(new class_1799(ModItems.STORM_SHARD, 5))));
        class_1661 inv = p.method_31548();
        inv.field_7547.set(0, bag);
        inv.field_7547.set(9, new class_1799(ModItems.STORM_SHARD, 10));
        inv.field_7547.set(10, new class_1799(ModItems.STORM_BACKPACK));

        ModItems.STORM_BACKPACK.method_7836(world, p, class_1268.field_5808);
        BackpackScreenHandler menu = (BackpackScreenHandler) p.openMenu();
        // The stash's first slot shows the 5 shards preloaded into the bag's component.
        assertEquals(5, menu.getInventory().field_5828.get(0).method_7947());
        // Menu indices after the stash map onto the player inventory: 27 is inventory slot 9, 28
        // is slot 10, and 54 is hotbar slot 0.
        menu.method_7601(p, 27); // shift-click the shards (player slot 9) into the stash
        assertTrue(inv.field_7547.get(9).method_7960());
        assertEquals(15, shardsIn(bag), "saved on the change");
        menu.method_7601(p, 28); // no backpack inside another
        assertFalse(inv.field_7547.get(10).method_7960());
        menu.method_7601(p, 54); // the open bag's own slot is locked
        assertSame(bag, inv.field_7547.get(0));

        // Writing straight into a stash slot bypasses quick-move, so the 18 after closing shows
        // that the stash is also saved on close.
        menu.getInventory().field_5828.set(1, new class_1799(ModItems.STORM_SHARD, 3));
        p.closeMenu();
        assertEquals(18, shardsIn(bag), "saved on close");
        // The bag sits in slot 0 and an empty bag in slot 10, so a reopened menu reporting slot 0
        // shows that the first bag found is opened.
        ServerPlayNetworking.receive(p, OpenBackpackPayload.INSTANCE); // the B key: the first bag
        assertEquals(0, ((BackpackScreenHandler) p.openMenu()).getBackpackSlot());
        p.closeMenu();

        // A copy is dropped, so the inventory stack is untouched; 10 damage destroys the item
        // entity.
        class_1542 dropped = new class_1542(world, 6010, 100, 0, bag.method_7972());
        world.method_8649(dropped);
        dropped.method_5643(world.method_48963().method_48809(), 10);
        assertTrue(dropped.method_31481());
        // The box reaches five blocks around the drop point and leaves out the destroyed entity,
        // so only spilled stacks are counted, and they must total the 18 saved shards.
        var spilled = world.method_8390(class_1542.class, new class_238(6005, 95, -5, 6015, 105, 5), e -> e != dropped);
        assertEquals(18, spilled.stream().mapToInt(e -> e.method_6983().method_7947()).sum());
        // Discarding the spilled items keeps them from lingering on the shared server.
        spilled.forEach(class_1297::method_31472);
        server.leave(p);
    }
}
