package dev.syrotia.item;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1743;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1810;
import net.minecraft.class_1821;
import net.minecraft.class_1832;
import net.minecraft.class_1836;
import net.minecraft.class_2561;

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

        @Override
        public void method_7851(class_1799 stack, class_1792.class_9635 context,
                                List<class_2561> tooltip, class_1836 type) {
            tooltip.add(class_2561.method_43471("tooltip.syrotia.storm_pickaxe").method_27692(class_124.field_1080));
        }
    }

    /** Fells a whole tree. */
    public static class Axe extends class_1743 {
        public Axe(class_1832 material, class_1792.class_1793 settings) {
            super(material, settings);
        }

        @Override
        public void method_7851(class_1799 stack, class_1792.class_9635 context,
                                List<class_2561> tooltip, class_1836 type) {
            tooltip.add(class_2561.method_43471("tooltip.syrotia.storm_axe").method_27692(class_124.field_1080));
        }
    }

    /** Digs 3x3 with the blocks a shovel suits. */
    public static class Shovel extends class_1821 {
        public Shovel(class_1832 material, class_1792.class_1793 settings) {
            super(material, settings);
        }

        @Override
        public void method_7851(class_1799 stack, class_1792.class_9635 context,
                                List<class_2561> tooltip, class_1836 type) {
            tooltip.add(class_2561.method_43471("tooltip.syrotia.storm_shovel").method_27692(class_124.field_1080));
        }
    }

    private StormToolItems() {}
}
