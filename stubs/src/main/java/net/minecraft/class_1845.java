/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** The brewing recipes. */
public class class_1845 {
    /** Collects brewing recipes. */
    public static class class_9665 {
        private final List<Recipe> recipes = new ArrayList<>();

        /** Adds a recipe: {@code ingredient} brewed into {@code input} gives {@code output}. */
        public void method_59705(class_6880<class_1842> input, class_1792 ingredient, class_6880<class_1842> output) {
            recipes.add(new Recipe(input, ingredient, output));
        }

        private record Recipe(class_6880<class_1842> input, class_1792 ingredient, class_6880<class_1842> output) {
        }
    }
}
