/*
 * Builds a settings screen that edits the ModConfig instance in place: each widget callback writes
 * straight into the object returned by ModConfig.get(). Nothing is saved until the screen closes,
 * when ModConfig.save() runs and the parent screen comes back. The layout method stacks the
 * widgets in a centred column 200 wide that starts a sixth of the way down, with 24 pixels per
 * row. The slider helper maps each config range onto the widget's 0 to 1 value and back again.
 */
package dev.syrotia.client;

import dev.syrotia.ModConfig;

import java.util.Locale;
import java.util.function.DoubleConsumer;
import java.util.function.DoubleFunction;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_3532;
import net.minecraft.class_357;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_5244;
import net.minecraft.class_5676;
import net.minecraft.class_7919;

import org.jetbrains.annotations.Nullable;

/** Settings screen: sliders and switches, saved on close. */
@Environment(EnvType.CLIENT)
public class SyroTiaConfigScreen extends class_437 {

    /**
     * May be null; method_25419 hands it back to the client when closing.
     */
    @Nullable private final class_437 parent;

    public SyroTiaConfigScreen(@Nullable class_437 parent) {
        super(class_2561.method_43471("config.syrotia.title"));
        this.parent = parent;
    }

    @Override
    protected void method_25426() {
        ModConfig c = ModConfig.get();
        int w = 200;
        // Centres the column: on a 320-wide screen, x = 160 - 100 = 60.
        int x = field_22789 / 2 - w / 2;
        int y = field_22790 / 6;
        int step = 24;

        method_37063(slider(x, y, w, "particle_density", 0.25, 1.0, c.particleDensity,
                v -> c.particleDensity = v, v -> Math.round(v * 100) + "%"));
        y += step;
        method_37063(slider(x, y, w, "server_particle_density", 0.25, 1.0, c.serverParticleDensity,
                v -> c.serverParticleDensity = v, v -> Math.round(v * 100) + "%"));
        y += step;
        method_37063(slider(x, y, w, "steed_flight_speed", 0.5, 2.0, c.steedFlightSpeed,
                v -> c.steedFlightSpeed = v, v -> String.format(Locale.ROOT, "x%.2f", v)));
        y += step;

        method_37063(class_5676.method_32613(c.shakeEnabled)
                .method_32617(x, y, w, 20, class_2561.method_43471("config.syrotia.shake_enabled"),
                        (btn, v) -> c.shakeEnabled = v));
        y += step;
        method_37063(class_5676.method_32613(c.totemAnimationEnabled)
                .method_32617(x, y, w, 20, class_2561.method_43471("config.syrotia.totem_animation"),
                        (btn, v) -> c.totemAnimationEnabled = v));
        y += step;
        method_37063(class_5676.method_32613(c.showUltHud)
                .method_32617(x, y, w, 20, class_2561.method_43471("config.syrotia.show_ult_hud"),
                        (btn, v) -> c.showUltHud = v));
        y += step;
        // Boss difficulty, with a tooltip.
        method_37063(class_5676.method_32606((ModConfig.BossDifficulty d) ->
                        class_2561.method_43471("config.syrotia.boss_difficulty." + d.name().toLowerCase(Locale.ROOT)))
                .method_32624(ModConfig.BossDifficulty.values())
                .method_32619(c.bossDifficulty)
                .method_32618(d -> class_7919.method_47407(class_2561.method_43471("config.syrotia.boss_difficulty.tip")))
                .method_32617(x, y, w, 20, class_2561.method_43471("config.syrotia.boss_difficulty"),
                        (btn, v) -> c.bossDifficulty = v));
        // Adds an extra 8 pixels of space before the done button.
        y += step + 8;

        method_37063(class_4185.method_46430(class_5244.field_24334, b -> method_25419())
                .method_46434(x, y, w, 20).method_46431());
    }

    private static class_357 slider(int x, int y, int w, String key, double min, double max,
                                    double initial, DoubleConsumer set,
                                    DoubleFunction<String> format) {
        // Normalises the starting value into 0 to 1: a density of 0.5 in the range 0.25 to 1 gives
        // (0.5 - 0.25) / 0.75 = 1/3.
        return new class_357(x, y, w, 20, class_2561.method_43473(), (initial - min) / (max - min)) {
            {
                // Sets the label once at creation so it shows the current value before the first
                // drag.
                method_25346();
            }
            // Maps the widget value back: 1/3 gives 0.25 + 0.75 / 3 = 0.5.
            private double real() { return min + (max - min) * field_22753; }
            @Override protected void method_25346() {
                method_25355(class_2561.method_43471("config.syrotia." + key)
                        .method_27693(": " + format.apply(real())));
            }
            // Clamps to min and max before writing, so the config never gets a value outside the
            // slider's range.
            @Override protected void method_25344() { set.accept(class_3532.method_15350(real(), min, max)); }
        };
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float deltaTicks) {
        super.method_25394(context, mouseX, mouseY, deltaTicks);
        // Draws the title at y 15 and the grey server note 20 pixels above the bottom, on top of
        // the widgets drawn by super.
        context.method_27534(this.field_22793, this.field_22785, field_22789 / 2, 15, 0xFFFFFF);
        context.method_27534(this.field_22793,
                class_2561.method_43471("config.syrotia.server_note"), field_22789 / 2, field_22790 - 20, 0xA0A0A0);
    }

    @Override
    public void method_25419() {
        // Saving happens before the parent is restored, so every route that closes the screen
        // through this method saves the edited values.
        ModConfig.save();
        if (this.field_22787 != null) this.field_22787.method_1507(this.parent);
    }
}
