/*
 * Keeps all of class_969's rendering and adds one feature that draws an extra pass with the storm
 * wolf glow texture.
 */
package dev.syrotia.client;

import dev.syrotia.SyroTia;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1493;
import net.minecraft.class_1921;
import net.minecraft.class_4606;
import net.minecraft.class_5617;
import net.minecraft.class_624;
import net.minecraft.class_969;

@Environment(EnvType.CLIENT)
public class StormWolfRenderer extends class_969 {
    private static final class_1921 GLOW =
            class_1921.method_23026(
                    SyroTia.id("textures/entity/storm_wolf/storm_wolf_glow.png"));

    public StormWolfRenderer(class_5617.class_5618 context) {
        super(context);
        // The type arguments are written out because an anonymous subclass cannot infer them; only
        // method_23193 is overridden, and it returns the shared static GLOW layer.
        this.method_4046(new class_4606<class_1493, class_624<class_1493>>(this) {
            @Override
            public class_1921 method_23193() {
                return GLOW;
            }
        });
    }
}
