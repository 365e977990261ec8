/*
 * Tests the two armor sets by dressing a newly joined player at y 100 and ticking to set multiples
 * of the server's tick counter, then reading the effects, the ability flag and the damage to
 * nearby mobs. The thunder set gives a speed effect that ends once a piece breaks; the Storm Lord
 * set turns on field_7478, grants field_5918, puts out fire and strikes the three nearest mobs
 * each AURA_INTERVAL_TICKS. Each test leaves its own player on the server when it ends.
 */
package dev.syrotia.item;

import static org.junit.jupiter.api.Assertions.*;

import dev.syrotia.TestServer;
import dev.syrotia.registry.ModEntities;
import dev.syrotia.registry.ModItems;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.Test;

class ArmorTest {
    /**
     * SLOTS[i] receives pieces[i], so the pieces are passed in this order, helmet to boots, as
     * both tests do.
     */
    private static final class_1304[] SLOTS = {class_1304.field_6169, class_1304.field_6174, class_1304.field_6172,
            class_1304.field_6166};
    private final MinecraftServer server = TestServer.get();

    private class_3222 wearing(double x, class_1792... pieces) {
        class_3222 p = server.join();
        p.method_5808(x, 100, 0, 0, 0);
        // Exactly four pieces are expected; fewer throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < 4; i++) p.method_5673(SLOTS[i], new class_1799(pieces[i]));
        return p;
    }

    /** Ticks until the tick count is a multiple of {@code every}. */
    private void tickTo(int every) {
        // The do-while always ticks at least once, so from 20 with every 10 it goes on to 30
        // rather than stopping.
        do server.tick(); while (server.method_3780() % every != 0);
    }

    @Test
    void thunderSetGivesEndlessSpeedUntilItBreaks() {
        class_3222 p = wearing(2000, ModItems.THUNDER_HELMET, ModItems.THUNDER_CHESTPLATE, ModItems.THUNDER_LEGGINGS,
                ModItems.THUNDER_BOOTS);
        tickTo(10);
        // A full set gives the set-bonus speed, but not the field_5918 effect the Storm Lord set
        // grants.
        assertTrue(ThunderArmorItem.isSetBonusSpeed(p.method_6112(class_1294.field_5904)));
        assertNull(p.method_6112(class_1294.field_5918), "no Storm Lord bonus");

        class_1799 boots = p.method_6118(class_1304.field_6166);
        // Damage equal to method_7936 breaks the boots; on the next multiple of 10 the speed is
        // gone.
        boots.method_7970(boots.method_7936(), p, class_1304.field_6166); // worn out
        tickTo(10);
        assertNull(p.method_6112(class_1294.field_5904));
        server.leave(p);
    }

    @Test
    void stormLordSetFliesBurnsNotAndZapsTheThreeNearest() {
        class_3222 p = wearing(2100, ModItems.STORM_LORD_HELMET, ModItems.STORM_LORD_CHESTPLATE,
                ModItems.STORM_LORD_LEGGINGS, ModItems.STORM_LORD_BOOTS);
        // The player is set on fire first, so the method_5809 check below shows the set putting it
        // out.
        p.method_5639(5);
        List<class_1308> mobs = new ArrayList<>();
        // Zombies at 2, 3, 4, 5 and 12 blocks east. Only the first three should take AURA_DAMAGE;
        // the one at 5 and the one at 12 keep their values.
        for (double dx : new double[] {2, 3, 4, 5, 12}) {
            class_1308 z = ModEntities.STORM_ZOMBIE.method_5883(p.method_51469());
            z.method_5808(2100 + dx, 100, 0, 0, 0);
            p.method_51469().method_8649(z);
            mobs.add(z);
        }
        tickTo(10);
        assertTrue(p.method_31549().field_7478);
        assertTrue(p.method_6059(class_1294.field_5918));
        assertFalse(p.method_5809());

        float[] before = new float[5];
        for (int i = 0; i < 5; i++) before[i] = mobs.get(i).method_6032();
        tickTo(StormLordArmorItem.AURA_INTERVAL_TICKS);
        for (int i = 0; i < 5; i++) {
            float expected = i < 3 ? before[i] - StormLordArmorItem.AURA_DAMAGE : before[i];
            assertEquals(expected, mobs.get(i).method_6032(), "mob " + i);
        }

        // Emptying the field_6174 slot breaks the set: field_7478 and field_5918 go, and
        // field_5906 is given for the landing.
        p.method_5673(class_1304.field_6174, class_1799.field_8037);
        tickTo(10);
        assertFalse(p.method_31549().field_7478);
        assertTrue(p.method_6059(class_1294.field_5906), "landing slow falling");
        assertFalse(p.method_6059(class_1294.field_5918));
        mobs.forEach(class_1297::method_31472);
        server.leave(p);
    }
}
