/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

/** The bow. */
public class class_1753 extends RangedWeaponItem {
    public class_1753(class_1792.class_1793 settings) {
        super(settings);
    }
}
