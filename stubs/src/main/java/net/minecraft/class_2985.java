/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/** A server player's advancement progress. */
public class class_2985 {
    private final Map<class_8779, Set<String>> granted = new HashMap<>();

    /** Grants a criterion of the advancement; true when it was not granted before. */
    public boolean method_12878(class_8779 advancement, String criterion) {
        if (!advancement.criteria.contains(criterion)) return false;
        return granted.computeIfAbsent(advancement, a -> new HashSet<>()).add(criterion);
    }

    /** The criteria of the advancement granted so far (the host's view, for its screens and tests). */
    public Set<String> granted(class_8779 advancement) {
        return Set.copyOf(granted.getOrDefault(advancement, Set.of()));
    }
}
