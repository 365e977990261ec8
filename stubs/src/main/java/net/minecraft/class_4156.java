/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

/** One point of interest: a position and its type. */
public class class_4156 {
    private final class_2338 pos;
    private final class_6880<class_4158> type;

    public class_4156(class_2338 pos, class_6880<class_4158> type) {
        this.pos = pos;
        this.type = type;
    }

    public class_2338 method_19141() {
        return pos;
    }

    class_6880<class_4158> type() {
        return type;
    }
}
