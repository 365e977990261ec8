/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

/** A chat/tooltip text. */
public interface class_2561 {
    /** What the text shows before styling and appended texts. */
    TextContent method_10851();

    /** A mutable copy. */
    class_5250 method_27661();

    /** Empty text. */
    static class_5250 method_43473() {
        return new class_5250("", new Object[0], true);
    }

    /** Plain (untranslated) text. */
    static class_5250 method_43470(String string) {
        return new class_5250(string, new Object[0], true);
    }

    /** Translatable text: the string is the translation key. */
    static class_5250 method_43471(String key) {
        return new class_5250(key, new Object[0]);
    }

    /** Translatable text with arguments. */
    static class_5250 method_43469(String key, Object... args) {
        return new class_5250(key, args);
    }

    /** Text naming a key binding: the string is the binding's name. */
    static class_5250 method_43472(String keybind) {
        return new class_5250(keybind, new Object[0]);
    }
}
