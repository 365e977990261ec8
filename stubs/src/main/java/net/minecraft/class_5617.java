/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

/** Makes the renderer of one entity type. */
@FunctionalInterface
public interface class_5617<T extends class_1297> {
    class_897<T> method_32166(class_5618 ctx);

    /** What a new renderer may use: the item renderers and the entity model parts. */
    class class_5618 {
        private final class_918 itemRenderer;
        private final class_759 heldItemRenderer;
        private final class_5599 modelLoader;

        public class_5618(class_918 itemRenderer, class_759 heldItemRenderer, class_5599 modelLoader) {
            this.itemRenderer = itemRenderer;
            this.heldItemRenderer = heldItemRenderer;
            this.modelLoader = modelLoader;
        }

        public class_918 method_32168() {
            return itemRenderer;
        }

        public class_759 method_43338() {
            return heldItemRenderer;
        }

        public class_5599 method_32170() {
            return modelLoader;
        }

        /** A new root part of the given model layer. */
        public class_630 method_32167(class_5601 layer) {
            return modelLoader.method_32072(layer);
        }
    }
}
