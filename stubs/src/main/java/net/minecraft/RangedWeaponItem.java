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

    /** The kind of arrow the weapons fire (the mod never names it). */
    private static final class_1299<class_1665> ARROW =
            class_1299.class_1300.<class_1665>method_5903(class_1665::new, class_1311.field_17715).method_17687(0.5f, 0.5f).build();

    /** Creates the arrow the weapon fires: shot by the shooter, carrying the projectile stack. */
    protected class_1676 method_57344(class_1937 world, class_1309 shooter, class_1799 weaponStack,
                                      class_1799 projectileStack, boolean critical) {
        return new class_1665(ARROW, shooter, world, projectileStack, weaponStack);
    }
}
