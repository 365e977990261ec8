/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.fabricmc.fabric.api.registry.FabricBrewingRecipeRegistryBuilder;

/** The brewing recipes. */
public class class_1845 {
    private final List<class_9665.Recipe> recipes;

    private class_1845(List<class_9665.Recipe> recipes) {
        this.recipes = recipes;
    }

    /** Builds the recipes: the build listeners add theirs to the builder (the server's part at start). */
    public static class_1845 build() {
        class_9665 builder = new class_9665();
        FabricBrewingRecipeRegistryBuilder.BUILD.invoker().build(builder);
        return new class_1845(List.copyOf(builder.recipes));
    }

    /** The potion brewing {@code ingredient} into {@code input} gives, or empty when no recipe takes them. */
    public Optional<class_6880<class_1842>> craft(class_6880<class_1842> input, class_1792 ingredient) {
        for (class_9665.Recipe r : recipes) {
            if (r.input() == input && r.ingredient() == ingredient) return Optional.of(r.output());
        }
        return Optional.empty();
    }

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
