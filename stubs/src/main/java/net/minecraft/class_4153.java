/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Stream;

/** Points of interest of a world: the positions of blocks of a registered point of interest type. */
public class class_4153 {
    private final List<class_4156> points = new ArrayList<>();

    /** Makes sure the area around {@code center} is indexed; nothing to load in the stand-in. */
    public void method_22439(class_4538 world, class_2338 center, int radius) {
    }

    /** Points whose type passes {@code typePredicate}, within {@code radius} of {@code center}. */
    public Stream<class_4156> method_22383(Predicate<class_6880<class_4158>> typePredicate, class_2338 center, int radius,
            class_4155 occupation) {
        List<class_4156> found = new ArrayList<>();
        for (class_4156 p : points) {
            if (typePredicate.test(p.type()) && p.method_19141().method_10262(center) <= (double) radius * radius) {
                found.add(p);
            }
        }
        return found.stream();
    }

    /** The block at {@code pos} became {@code state}: its point goes, and one of the state's type comes (the world's part). */
    void update(class_2338 pos, class_2680 state) {
        points.removeIf(p -> p.method_19141().equals(pos));
        class_6880<class_4158> type = class_4158.forBlock(state.method_26204());
        if (type != null) points.add(new class_4156(pos.method_10062(), type));
    }

    /** Which points a search accepts by how occupied they are. */
    public static enum class_4155 {
        /** Any point. */
        field_18489
    }
}
