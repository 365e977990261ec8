package dev.syrotia.client;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1074;
import net.minecraft.class_124;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_2588;
import net.minecraft.class_437;
import net.minecraft.class_7923;
import net.minecraft.class_9285;
import net.minecraft.class_9334;

/**
 * Collapsed item tooltips: while Shift isn't held, a mod item shows a short
 * summary line, its dynamic lines and one muted hold-Shift hint instead of the
 * full text. Holding Shift shows everything.
 */
@Environment(EnvType.CLIENT)
public final class ShortTooltips {

    /** Lines whose key marks them as live item status rather than flavor text. */
    private static final String[] DYNAMIC_SUFFIXES = {".mode", ".contents"};

    private ShortTooltips() {
    }

    public static boolean isModItem(class_1799 stack) {
        return !stack.method_7960()
                && "syrotia".equals(class_7923.field_41178.method_10221(stack.method_7909()).method_12836());
    }

    /** Whether this stack's tooltip should be collapsed right now. */
    public static boolean collapse(class_1799 stack) {
        return isModItem(stack) && !class_437.method_25442();
    }

    public static String shortKey(class_1799 stack) {
        // Built from the item's registry path. For example, syrotia:storm_shield looks up
        // tooltip.syrotia.short.storm_shield.
        return "tooltip.syrotia.short." + class_7923.field_41178.method_10221(stack.method_7909()).method_12832();
    }

    /**
     * Renders the collapsed tooltip in place of the full one: the short line
     * (or the first full line), every dynamic line, then a hold-Shift hint if
     * anything is hidden.
     */
    public static void appendShort(class_1799 stack, List<class_2561> full, List<class_2561> out) {
        List<class_2561> shown = new ArrayList<>();
        String key = shortKey(stack);
        // Counts down for each full line that is shown. The hint appears only if any remain.
        int hidden = full.size();

        // Prefer a dedicated short translation; otherwise fall back to the first full line.
        if (class_1074.method_4663(key)) {
            shown.add(class_2561.method_43471(key).method_27692(class_124.field_1080));
        } else if (!full.isEmpty()) {
            shown.add(full.get(0).method_27661().method_27692(class_124.field_1080));
            // Only the fallback uses up a full line; a short translation replaces none of them.
            hidden--;
        }
        for (int i = 0; i < full.size(); i++) {
            class_2561 line = full.get(i);
            // Without a short translation, line 0 is already shown as the fallback.
            if (isDynamic(line) && (i != 0 || class_1074.method_4663(key))) {
                shown.add(line);
                hidden--;
            }
        }
        // Append to `out` (not rewrite it) so rows already in it survive.
        out.addAll(shown);

        // Enchantments and attribute modifiers aren't summarized, so they still
        // need the Shift hint.
        if (hidden > 0 || hasHiddenComponents(stack)) {
            out.add(class_2561.method_43471("tooltip.syrotia.hold_shift")
                    .method_27695(class_124.field_1063, class_124.field_1056));
        }
    }

    private static boolean isDynamic(class_2561 line) {
        // Only translatable lines can be dynamic. Literal text never matches a suffix.
        if (line.method_10851() instanceof class_2588 t) {
            for (String suffix : DYNAMIC_SUFFIXES) {
                if (t.method_11022().endsWith(suffix)) return true;
            }
        }
        return false;
    }

    /** Whether the stack carries client-visible data the collapsed view leaves out. */
    private static boolean hasHiddenComponents(class_1799 stack) {
        // Attribute modifiers are read with an empty default, so a stack without that component
        // counts as having none.
        return stack.method_7942()
                || !stack.method_57825(class_9334.field_49636, class_9285.field_49326).comp_2393().isEmpty();
    }
}
