/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

/** What a text shows before styling and appended texts: a translation key or plain text. */
public interface TextContent {
    /** Plain, untranslated text. */
    record Literal(String string) implements TextContent {
    }
}
