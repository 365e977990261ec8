/*
 * Renders the storm steed with the stock model class_549, baked from layer class_5602.field_27602,
 * using one fixed texture, and adds a feature that draws an extra pass with a separate glow
 * texture.
 */
package dev.syrotia.client;

import dev.syrotia.SyroTia;
import dev.syrotia.entity.mount.StormSteedEntity;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_4606;
import net.minecraft.class_549;
import net.minecraft.class_5602;
import net.minecraft.class_5617;
import net.minecraft.class_875;

@Environment(EnvType.CLIENT)
public class StormSteedRenderer extends class_875<StormSteedEntity, class_549<StormSteedEntity>> {
    private static final class_2960 TEXTURE = SyroTia.id("textures/entity/storm_steed.png");
    /**
     * Built once when the class loads, from the glow texture via class_1921.method_23026, and
     * shared by every renderer instance.
     */
    private static final class_1921 GLOW =
            class_1921.method_23026(SyroTia.id("textures/entity/storm_steed_glow.png"));

    public StormSteedRenderer(class_5617.class_5618 context) {
        super(context, new class_549<>(
                context.method_32167(class_5602.field_27602)), 1.1F);
        // The anonymous class_4606 overrides only method_23193 to supply GLOW; everything else
        // comes from its superclass.
        this.method_4046(new class_4606<>(this) {
            @Override
            public class_1921 method_23193() {
                return GLOW;
            }
        });
    }

    @Override
    public class_2960 method_3931(StormSteedEntity entity) {
        // Every steed gets the same texture; nothing varies per entity.
        return TEXTURE;
    }
}
