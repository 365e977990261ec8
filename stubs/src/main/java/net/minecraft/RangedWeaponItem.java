/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

import java.util.List;

/**
 * Stand-in common base of the bow and crossbow (the mod never names it); it holds their shared
 * {@link #method_57344}, the arrows they take from the player and the shot itself.
 */
public class RangedWeaponItem extends class_1792 {
    /** Speed of a shot at full power, in blocks per tick (a stand-in figure). */
    static final float FULL_SPEED = 3.0F;
    /** How long the bow and crossbow can be used: until the user lets go. */
    static final int USE_TICKS = 72000;

    public RangedWeaponItem(class_1792.class_1793 settings) {
        super(settings);
    }

    /** The kind of arrow the weapons fire (the mod never names it). */
    private static final class_1299<class_1665> ARROW =
            class_1299.class_1300.<class_1665>method_5903(class_1665::new, class_1311.field_17715).method_17687(0.5f, 0.5f).build();

    /** Creates the arrow the weapon fires: shot by the shooter, carrying the projectile stack. */
    protected class_1676 method_57344(class_1937 world, class_1309 shooter, class_1799 weaponStack,
                                      class_1799 projectileStack, boolean critical) {
        return new class_1665(ARROW, shooter, world, projectileStack, weaponStack);
    }

    /** How long the weapon can be used. */
    @Override
    public int method_7881(class_1799 stack, class_1309 user) {
        return USE_TICKS;
    }

    /** The first stack of arrows the player carries: the offhand, then the inventory; empty when none. */
    static class_1799 arrows(class_1657 player) {
        for (List<class_1799> slots : List.of(player.method_31548().field_7544, player.method_31548().field_7547)) {
            for (class_1799 stack : slots) {
                if (stack.method_31574(class_1802.ARROW)) return stack;
            }
        }
        return class_1799.field_8037;
    }

    /** One arrow from the player's arrows (a player in creative keeps them); empty when it has none. */
    static class_1799 takeArrow(class_1657 player) {
        class_1799 arrows = arrows(player);
        if (arrows.method_7960()) return arrows;
        class_1799 one = arrows.method_46651(1);
        if (!player.method_7337()) arrows.method_7934(1);
        return one;
    }

    /**
     * Shoots the projectile from the weapon in {@code hand} on the server: the arrow it makes flies
     * along the shooter's look at {@code speed}, and the weapon wears by one.
     */
    void shoot(class_1937 world, class_1657 shooter, class_1268 hand, class_1799 projectile, float speed,
               boolean critical) {
        if (world.method_8608()) return;
        class_1799 weapon = shooter.method_5998(hand);
        class_1676 arrow = method_57344(world, shooter, weapon, projectile, critical);
        arrow.method_18799(shooter.method_5720().method_1021(speed));
        world.method_8649(arrow);
        weapon.method_7970(1, shooter, class_1309.method_56079(hand));
    }
}
