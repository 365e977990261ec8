/*
 * Tests the magic staff's fireball, heal and teleport spells on the line x 8300.5. Each test holds
 * a staff with its spell component set, calls use and checks mob health and fire, positions, the
 * count of owned fireballs, durability damage and message keys. The heal test also checks the
 * shared limit on casts per second across spells.
 */
package dev.syrotia.item;

import static dev.syrotia.TestServer.ticks;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.syrotia.ability.StaffSpell;
import dev.syrotia.entity.StaffFireballEntity;
import dev.syrotia.entity.pet.StormWolfEntity;
import dev.syrotia.registry.ModComponents;
import dev.syrotia.registry.ModEntities;
import dev.syrotia.registry.ModItems;

import java.util.List;

import net.minecraft.class_1642;
import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_3222;

import org.junit.jupiter.api.Test;

class StaffTest extends HammerStaffBase {
    StaffTest() {
        super(8300.5);
    }

    private class_1799 staff(double z, float pitch, StaffSpell spell) {
        class_1799 staff = hold(ModItems.MAGIC_STAFF, z, pitch);
        staff.method_57379(ModComponents.STAFF_SPELL, spell);
        return staff;
    }

    @Test
    void fireballStopsAtAWallBurnsTheTargetItHitsAtMostFiveOwned() {
        class_1799 staff = staff(0.5, 0, StaffSpell.FIREBALL);
        class_1642 zombie = zombie(0, 8.5);
        // The stone wall at z 5.5 stands between the player at 0.5 and the zombie at 8.5.
        class_2338 wall = stone(101, 5.5);
        use();
        ticks(8);
        assertEquals(20.0F, zombie.method_6032()); // the wall took it, and it is gone
        // The fireball that struck the wall is gone, so the player owns none.
        assertEquals(0, MagicStaffItem.countFireballs(world, player));
        world.method_8652(wall, class_2246.field_10124.method_9564(), 3);
        use();
        ticks(8);
        assertEquals(20.0F - StaffFireballEntity.DAMAGE, zombie.method_6032());
        assertTrue(zombie.method_5809());
        // MAX_FIREBALLS + 1 more casts: the last is refused, so the wall shot, the hit and
        // MAX_FIREBALLS more make MAX_FIREBALLS + 2 paid casts.
        for (int i = 0; i < MagicStaffItem.MAX_FIREBALLS + 1; i++) use();
        assertEquals(MagicStaffItem.MAX_FIREBALLS, MagicStaffItem.countFireballs(world, player));
        assertEquals((MagicStaffItem.MAX_FIREBALLS + 2) * MagicStaffItem.FIREBALL_COST, staff.method_7919());
    }

    @Test
    void healRestoresCasterAndPlayersWithinEightBlocksSharingTheCastLimit() {
        class_1799 staff = staff(300.5, 0, StaffSpell.HEAL);
        // The near player is 5 blocks away, the far one 10, the zombie 2; the pet wolf is owned by
        // the player and the stray has no owner.
        class_3222 near = join(305.5);
        class_3222 far = join(310.5);
        class_1642 zombie = zombie(0, 302.5);
        StormWolfEntity pet = mob(ModEntities.STORM_WOLF, 1, 302.5);
        StormWolfEntity stray = mob(ModEntities.STORM_WOLF, -1, 302.5);
        pet.method_6170(player);
        for (var e : List.of(player, near, far, zombie, pet, stray)) e.method_6033(5.0F);
        use();
        // Heal lifts the caster, the near player and the owned pet from 5 to 11, while the far
        // player beyond eight blocks, the zombie and the stray stay at 5.
        assertEquals(List.of(11.0F, 11.0F, 5.0F, 5.0F, 11.0F, 5.0F), List.of(player.method_6032(), near.method_6032(),
                far.method_6032(), zombie.method_6032(), pet.method_6032(), stray.method_6032()));
        use();
        staff.method_57379(ModComponents.STAFF_SPELL, StaffSpell.TELEPORT);
        // Two heals and then a teleport inside one second: the third cast is refused with no
        // message, and only 2 × HEAL_COST is charged.
        use();
        assertTrue(player.messages().isEmpty(), "a third cast in the second is refused before the spell runs");
        assertEquals(2 * MagicStaffItem.HEAL_COST, staff.method_7919());
        ticks(20);
        // After 20 ticks the limit has cleared, so the teleport runs and finds no spot from here.
        use();
        assertEquals("message.syrotia.staff_no_spot", lastMessage());
    }

    @Test
    void teleportLandsOnSafeGroundAlongTheLook() {
        class_1799 staff = staff(600.5, 0, StaffSpell.TELEPORT);
        // The stone at y 101 is a wall at z 610 and the one at y 99 is ground at z 609, so the
        // teleport lands at z 609.5 on that ground and clears the fall distance.
        stone(101, 610);
        stone(99, 609);
        player.field_6017 = 5.0F;
        use();
        class_243 p = player.method_19538();
        assertEquals(List.of(8300.5, 100.0, 609.5), List.of(p.field_1352, p.field_1351, p.field_1350));
        assertEquals(0.0F, player.field_6017);
        assertEquals(MagicStaffItem.TELEPORT_COST, staff.method_7919());

        // Looking straight up finds no spot: the player stays at z 600.5, gets the message and the
        // fresh staff takes no damage.
        staff = staff(600.5, -90, StaffSpell.TELEPORT);
        use();
        assertEquals(600.5, player.method_23321());
        assertEquals("message.syrotia.staff_no_spot", lastMessage());
        assertEquals(0, staff.method_7919());
    }
}
