/*
 * Renders the storm trader with model class_620, baked from layer class_5602.field_27627, using a
 * single texture, and attaches two features.
 */
package dev.syrotia.client;

import dev.syrotia.SyroTia;
import dev.syrotia.entity.npc.StormTraderEntity;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2960;
import net.minecraft.class_4004;
import net.minecraft.class_5602;
import net.minecraft.class_5617;
import net.minecraft.class_620;
import net.minecraft.class_927;
import net.minecraft.class_976;

@Environment(EnvType.CLIENT)
public class StormTraderRenderer extends class_927<StormTraderEntity, class_620<StormTraderEntity>> {
    private static final class_2960 TEXTURE =
            SyroTia.id("textures/entity/storm_trader.png");

    public StormTraderRenderer(class_5617.class_5618 context) {
        super(context, new class_620<>(
                context.method_32167(class_5602.field_27627)), 0.5F);
        // Features are added in this order: first class_976, which takes the context's
        // method_32170 and method_43338 results, then class_4004, which takes only method_43338.
        this.method_4046(new class_976<>(
                this, context.method_32170(), context.method_43338()));
        this.method_4046(new class_4004<>(this, context.method_43338()));
    }

    @Override
    public class_2960 method_3931(StormTraderEntity entity) {
        // Every trader shares this texture.
        return TEXTURE;
    }
}
