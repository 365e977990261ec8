/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

/** Default attribute values of an entity type. */
public class class_5132 {

    /** Collects default attribute base values. */
    public static class class_5133 {
        private final java.util.Map<class_6880<class_1320>, Double> baseValues = new java.util.LinkedHashMap<>();

        public class_5133 method_26868(class_6880<class_1320> attribute, double baseValue) {
            this.baseValues.put(attribute, baseValue);
            return this;
        }

        /** The default base value of {@code attribute}, or {@code fallback} when none was given. */
        public double base(class_6880<class_1320> attribute, double fallback) {
            return this.baseValues.getOrDefault(attribute, fallback);
        }
    }
}
