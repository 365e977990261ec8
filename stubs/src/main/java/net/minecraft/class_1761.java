/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Supplier;

/** A creative tab. */
public class class_1761 {
    private final Supplier<class_1799> icon;
    private final class_2561 displayName;
    private final BiConsumer<DisplayContext, Entries> entries;

    private class_1761(Supplier<class_1799> icon, class_2561 displayName,
                       BiConsumer<DisplayContext, Entries> entries) {
        this.icon = icon;
        this.displayName = displayName;
        this.entries = entries;
    }

    /** The stacks the tab shows, collected with this registry lookup (the host's part when a player opens it). */
    public List<class_1799> displayStacks(class_7225.class_7874 lookup) {
        Entries collected = new Entries();
        entries.accept(new DisplayContext(lookup), collected);
        return collected.stacks;
    }

    /** A tab builder. */
    public static class class_7913 {
        private Supplier<class_1799> icon;
        private class_2561 displayName;
        private BiConsumer<DisplayContext, Entries> entries;

        public class_7913() {
        }

        public class_7913 method_47320(Supplier<class_1799> icon) {
            this.icon = icon;
            return this;
        }

        public class_7913 method_47321(class_2561 displayName) {
            this.displayName = displayName;
            return this;
        }

        /** What fills the tab: called with the display context and the entries to add to. */
        public class_7913 method_47317(BiConsumer<DisplayContext, Entries> entries) {
            this.entries = entries;
            return this;
        }

        public class_1761 method_47324() {
            return new class_1761(this.icon, this.displayName, this.entries);
        }
    }

    /**
     * Stand-in type of what a tab is filled with (the mod never names it): the registry lookup
     * among others.
     */
    public record DisplayContext(class_7225.class_7874 comp_1253) {
    }

    /** Stand-in type of a tab's entry list (the mod never names it). */
    public static class Entries {
        private final List<class_1799> stacks = new ArrayList<>();

        public void method_45420(class_1799 stack) {
            this.stacks.add(stack);
        }

        public void method_45421(class_1935 item) {
            this.method_45420(new class_1799(item));
        }
    }
}
