/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** Text that can be styled and appended to. */
public class class_5250 implements class_2561 {
    private final String string;
    private final Object[] args;
    /** Whether {@code string} is plain text rather than a translation key. */
    private final boolean literal;
    private final List<class_2561> siblings = new ArrayList<>();
    private class_124 formatting;

    class_5250(String string, Object[] args) {
        this(string, args, false);
    }

    class_5250(String string, Object[] args, boolean literal) {
        this.string = string;
        this.args = args;
        this.literal = literal;
    }

    @Override
    public TextContent method_10851() {
        return literal ? new TextContent.Literal(string) : new class_2588(string, args);
    }

    @Override
    public class_5250 method_27661() {
        class_5250 copy = new class_5250(string, args, literal);
        copy.siblings.addAll(siblings);
        copy.formatting = formatting;
        return copy;
    }

    /** Appends {@code text}; returns this. */
    public class_5250 method_10852(class_2561 text) {
        siblings.add(text);
        return this;
    }

    /** Appends plain text; returns this. */
    public class_5250 method_27693(String text) {
        return method_10852(class_2561.method_43470(text));
    }

    /** Applies each formatting in turn (the stand-in keeps the last one); returns this. */
    public class_5250 method_27695(class_124... formattings) {
        for (class_124 f : formattings) method_27692(f);
        return this;
    }

    /** Sets the formatting; returns this. */
    public class_5250 method_27692(class_124 formatting) {
        this.formatting = formatting;
        return this;
    }
}
