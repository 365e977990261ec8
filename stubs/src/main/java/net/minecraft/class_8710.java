/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

/** A custom network payload. */
public interface class_8710 {
    class_8710.class_9154<? extends class_8710> method_56479();

    /** A payload type's id. */
    public static class class_9154<T extends class_8710> {
        private final class_2960 id;

        public class_9154(class_2960 id) {
            this.id = id;
        }
    }
}
