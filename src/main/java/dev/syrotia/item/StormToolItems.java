package dev.syrotia.item;

import net.minecraft.class_1743;
import net.minecraft.class_1792;
import net.minecraft.class_1810;
import net.minecraft.class_1821;
import net.minecraft.class_1832;

/**
 * The storm pickaxe, axe and shovel. Their area mining (3x3 for the pickaxe and shovel, tree felling
 * for the axe) is AreaMining's, keyed on these items.
 */
public final class StormToolItems {

    /** Mines 3x3 with the blocks a pickaxe suits. */
    public static class Pickaxe extends class_1810 {
        public Pickaxe(class_1832 material, class_1792.class_1793 settings) {
            super(material, settings);
        }
    }

    /** Fells a whole tree. */
    public static class Axe extends class_1743 {
        public Axe(class_1832 material, class_1792.class_1793 settings) {
            super(material, settings);
        }
    }

    /** Digs 3x3 with the blocks a shovel suits. */
    public static class Shovel extends class_1821 {
        public Shovel(class_1832 material, class_1792.class_1793 settings) {
            super(material, settings);
        }
    }

    private StormToolItems() {}
}
