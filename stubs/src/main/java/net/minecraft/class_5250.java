/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** Text that can be styled and appended to. */
public class class_5250 implements class_2561 {
    private final String string;
    private final Object[] args;
    private final List<class_2561> siblings = new ArrayList<>();
    private class_124 formatting;

    class_5250(String string, Object[] args) {
        this.string = string;
        this.args = args;
    }

    @Override
    public class_5250 method_27661() {
        class_5250 copy = new class_5250(string, args);
        copy.siblings.addAll(siblings);
        copy.formatting = formatting;
        return copy;
    }

    /** Appends {@code text}; returns this. */
    public class_5250 method_10852(class_2561 text) {
        siblings.add(text);
        return this;
    }

    /** Sets the formatting; returns this. */
    public class_5250 method_27692(class_124 formatting) {
        this.formatting = formatting;
        return this;
    }
}
