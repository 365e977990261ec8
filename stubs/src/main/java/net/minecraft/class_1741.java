/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

/** An armor material. */
public class class_1741 {
    final Map<class_1738.class_8051, Integer> defense;
    private final int enchantability;
    private final class_6880<class_3414> equipSound;
    private final Supplier<class_1856> repairIngredient;
    private final List<class_9196> layers;
    final float toughness;
    private final float knockbackResistance;

    public class_1741(Map<class_1738.class_8051, Integer> defense, int enchantability,
                      class_6880<class_3414> equipSound, Supplier<class_1856> repairIngredient,
                      List<class_9196> layers, float toughness, float knockbackResistance) {
        this.defense = defense;
        this.enchantability = enchantability;
        this.equipSound = equipSound;
        this.repairIngredient = repairIngredient;
        this.layers = layers;
        this.toughness = toughness;
        this.knockbackResistance = knockbackResistance;
    }

    /** A texture layer of the material, named by id. */
    public static class class_9196 {
        private final class_2960 id;

        public class_9196(class_2960 id) {
            this.id = id;
        }
    }
}
