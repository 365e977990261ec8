/*
 * Tests the storm shield's retaliation and arrow reflection. Before each test a player at x -10500
 * facing +z raises the shield in its off hand and holds it for 20 ticks, and a storm zombie stands
 * 1.5 blocks in front; after each test both are removed. retaliate, reflects and the deflect call
 * are invoked directly instead of through real hits.
 */
package dev.syrotia.item;

import static org.junit.jupiter.api.Assertions.*;

import dev.syrotia.TestServer;
import dev.syrotia.entity.StormZombieEntity;
import dev.syrotia.entity.pet.StormWolfEntity;
import dev.syrotia.registry.ModEntities;
import dev.syrotia.registry.ModItems;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.*;

class ShieldTest {
    private static final double X = -10500;
    private final MinecraftServer server = TestServer.get();
    private final class_3218 world = server.method_30002();
    private class_3222 player;
    private StormZombieEntity zombie;

    @BeforeEach
    void raiseShield() {
        player = server.join();
        player.method_5808(X, 64, 0, 0, 0); // faces +z
        player.method_6122(class_1268.field_5810, new class_1799(ModItems.STORM_SHIELD));
        ModItems.STORM_SHIELD.method_7836(world, player, class_1268.field_5810);
        TestServer.ticks(20); // stays raised while used
        zombie = ModEntities.STORM_ZOMBIE.method_5883(world);
        zombie.method_5808(X, 64, 1.5, 0, 0);
        world.method_8649(zombie);
    }

    @AfterEach
    void leave() {
        zombie.method_31472();
        server.leave(player);
    }

    @Test
    void aMeleeHitOnTheRaisedShieldStrikesAndPushesTheAttackerButSparesOwnPets() {
        // A hit on the raised shield returns true, costs the zombie RETALIATION_DAMAGE and pushes
        // it along +z, away from the player.
        assertTrue(StormShieldItem.retaliate(player, zombie));
        assertEquals(20 - StormShieldItem.RETALIATION_DAMAGE, zombie.method_6032());
        assertTrue(zombie.method_18798().field_1350 > 0.5, "pushed " + zombie.method_18798());
        StormWolfEntity pet = ModEntities.STORM_WOLF.method_5883(world);
        pet.method_5808(X + 1, 64, 1, 0, 0);
        world.method_8649(pet);
        // A wolf tamed by the player is spared: retaliate returns false and its health stays the
        // same.
        pet.tameBy(player);
        float health = pet.method_6032();
        assertFalse(StormShieldItem.retaliate(player, pet));
        assertEquals(health, pet.method_6032());
        pet.method_31472();
    }

    @Test
    void aPlainArrowFromTheFrontIsSentBackAtItsShooter() {
        StormBowItem bow = (StormBowItem) ModItems.STORM_BOW;
        class_1799 arrows = new class_1799(class_1802.field_8102);
        zombie.method_5808(X, 64, 20, 0, 0);
        // Both arrows are fired by the zombie, moved to z 20, through the storm bow; only the one
        // made with the flag set to true is not reflected.
        class_1665 arrow = (class_1665) bow.method_57344(world, zombie, new class_1799(bow), arrows, false);
        class_1665 piercing = (class_1665) bow.method_57344(world, zombie, new class_1799(bow), arrows, true);
        // Both arrows are placed one block in front at z 1, and the first moves toward the player
        // along −z at 0.2.
        arrow.method_5814(X, 65, 1);
        piercing.method_5814(X, 65, 1);
        arrow.method_18799(new class_243(0, 0, -0.2));
        assertTrue(StormShieldItem.reflects(player, arrow));
        assertFalse(StormShieldItem.reflects(player, piercing));
        StormShieldItem.REFLECT.deflect(arrow, player, world.method_8409());
        class_243 v = arrow.method_18798();
        class_243 toShooter = zombie.method_33571().method_1020(arrow.method_19538()).method_1029();
        assertEquals(0.6, v.method_1033(), 1e-6); // slow arrows come back at 0.6
        // A dot product of 1 with the unit vector from the arrow to the shooter's eye means the
        // arrow flies straight back at it.
        assertEquals(1.0, v.method_1029().method_1026(toShooter), 1e-6);
        // An arrow behind the player at z −1 is not reflected, nor is one in front once the shield
        // is lowered.
        arrow.method_5814(X, 65, -1); // from behind
        assertFalse(StormShieldItem.reflects(player, arrow));
        arrow.method_5814(X, 65, 1);
        player.releaseUse(); // shield lowered
        assertFalse(StormShieldItem.reflects(player, arrow));
    }
}
