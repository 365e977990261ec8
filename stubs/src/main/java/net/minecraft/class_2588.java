/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

/** Text content given by a translation key and its arguments. */
public final class class_2588 implements TextContent {
    private final String key;
    private final Object[] args;

    public class_2588(String key, Object[] args) {
        this.key = key;
        this.args = args;
    }

    /** The translation key. */
    public String method_11022() {
        return key;
    }

    /** The arguments filled into the translation. */
    public Object[] args() {
        return args;
    }
}
