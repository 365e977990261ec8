/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** The attribute-modifiers item component: entries and whether the tooltip shows them. */
public record class_9285(List<class_9285.class_9287> comp_2393, boolean comp_2394) {
    /** No modifiers. */
    public static final class_9285 field_49326 = new class_9285(List.of(), true);

    public static class_9286 method_57480() {
        return new class_9286();
    }

    /** A copy with the given tooltip flag. */
    public class_9285 method_58423(boolean showInTooltip) {
        return new class_9285(this.comp_2393, showInTooltip);
    }

    /** Builds a class_9285 from added entries. */
    public static class class_9286 {
        private final List<class_9287> entries = new ArrayList<>();

        public class_9286 method_57487(class_6880<class_1320> attribute, class_1322 modifier, class_9274 slot) {
            this.entries.add(new class_9287(attribute, modifier, slot));
            return this;
        }

        public class_9285 method_57486() {
            return new class_9285(List.copyOf(this.entries), true);
        }
    }

    /** One modifier for one attribute in one slot group. */
    public record class_9287(class_6880<class_1320> comp_2395, class_1322 comp_2396, class_9274 comp_2397) {
    }
}
