/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

/** The pickaxe. */
public class class_1810 extends MiningToolItem {
    public class_1810(class_1832 material, class_1792.class_1793 settings) {
        super(material, "pickaxe", settings);
    }
}
