/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

/** The model of each item. */
public class class_763 {
    private final class_1092 modelManager;

    public class_763(class_1092 modelManager) {
        this.modelManager = modelManager;
    }

    public class_1092 method_3303() {
        return modelManager;
    }

    /** The model of the stack's item: the missing model, as the stand-in loads no item models. */
    public class_1087 method_3308(class_1799 stack) {
        return modelManager.method_4744();
    }
}
