package dev.syrotia.item;

import static org.junit.jupiter.api.Assertions.*;

import dev.syrotia.TestServer;
import dev.syrotia.entity.StormZombieEntity;
import dev.syrotia.registry.ModEntities;
import dev.syrotia.registry.ModItems;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.Test;

class BowTest {
    @Test
    void stormArrowsAreTaggedAndBurstOnceWhereTheyStop() {
        MinecraftServer server = TestServer.get();
        class_3218 world = server.method_30002();
        class_3222 player = server.join();
        player.method_5808(-10000, 64, 0, 0, 0);
        StormBowItem bow = (StormBowItem) ModItems.STORM_BOW;
        StormCrossbowItem crossbow = (StormCrossbowItem) ModItems.STORM_CROSSBOW;
        class_1799 arrows = new class_1799(class_1802.field_8102);
        class_1665 full = (class_1665) bow.method_57344(world, player, new class_1799(bow), arrows, true);
        class_1665 weak = (class_1665) bow.method_57344(world, player, new class_1799(bow), arrows, false);
        class_1665 bolt = (class_1665) crossbow.method_57344(world, player, new class_1799(crossbow), arrows, true);
        assertTrue(StormBowItem.isStormArrow(full) && StormBowItem.isStormArrow(weak) && StormBowItem.isStormArrow(bolt));
        assertEquals(StormBowItem.FULL_CHARGE_PIERCE, full.method_7447());
        assertEquals(0, weak.method_7447() + bolt.method_7447());

        StormZombieEntity[] z = new StormZombieEntity[3];
        double[] dx = {0, 3, 4.5};
        for (int i = 0; i < 3; i++) {
            z[i] = ModEntities.STORM_ZOMBIE.method_5883(world);
            z[i].method_5808(-10000 + dx[i], 64, 10, 0, 0);
            world.method_8649(z[i]);
        }
        // the entity-hit hook hands over the struck mob's center
        class_243 center = z[0].method_5829().method_1005();
        assertEquals(2, StormBowItem.onImpact(full, center));
        assertEquals(20 - StormBowItem.AREA_DAMAGE, z[0].method_6032());
        assertEquals(20 - StormBowItem.AREA_DAMAGE, z[1].method_6032());
        assertEquals(20, z[2].method_6032());
        assertEquals(0, StormBowItem.onImpact(full, center)); // once per arrow
        weak.method_5752().remove(StormBowItem.ARROW_TAG);
        assertEquals(0, StormBowItem.onImpact(weak, center)); // plain arrows never burst
        assertEquals(2, StormBowItem.onImpact(bolt, center));
        for (StormZombieEntity e : z) e.method_31472();
        server.leave(player);
    }
}
