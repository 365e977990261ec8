/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

/** Picks the model to draw for a stack (by its predicates); the stand-in has no overrides. */
public class class_806 {
    /** The model to draw for the stack: the given model, as no override applies. */
    public class_1087 method_3495(class_1087 model, class_1799 stack, class_638 world, class_1309 entity,
            int seed) {
        return model;
    }
}
