/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

/**
 * Stand-in common base of the bow and crossbow (the mod never names it); it holds their shared
 * {@link #method_57344}.
 */
public class RangedWeaponItem extends class_1792 {
    public RangedWeaponItem(class_1792.class_1793 settings) {
        super(settings);
    }

    /** Creates the projectile the weapon fires (the stand-in creates none). */
    protected class_1676 method_57344(class_1937 world, class_1309 shooter, class_1799 weaponStack,
                                      class_1799 projectileStack, boolean critical) {
        return null;
    }
}
