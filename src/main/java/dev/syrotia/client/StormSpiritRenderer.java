/*
 * Draws the storm spirit with StormSpiritModel, baked from SyroTiaClient.STORM_SPIRIT_LAYER; the
 * texture follows isCharging in the same way the model's pose does.
 */
package dev.syrotia.client;

import dev.syrotia.SyroTia;
import dev.syrotia.entity.StormSpiritEntity;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2338;
import net.minecraft.class_2960;
import net.minecraft.class_5617;
import net.minecraft.class_927;

@Environment(EnvType.CLIENT)
public class StormSpiritRenderer extends class_927<StormSpiritEntity, StormSpiritModel> {
    private static final class_2960 TEXTURE = SyroTia.id("textures/entity/storm_spirit.png");
    private static final class_2960 CHARGING_TEXTURE = SyroTia.id("textures/entity/storm_spirit_charging.png");

    public StormSpiritRenderer(class_5617.class_5618 context) {
        super(context, new StormSpiritModel(context.method_32167(SyroTiaClient.STORM_SPIRIT_LAYER)), 0.3F);
    }

    @Override
    protected int method_24087(StormSpiritEntity entity, class_2338 pos) {
        // Returns 15 whatever the entity or position, so neither argument affects the result.
        return 15;
    }

    @Override
    public class_2960 method_3931(StormSpiritEntity entity) {
        // isCharging is read on each call, so the texture swap and the charging pose in
        // StormSpiritModel change together.
        return entity.isCharging() ? CHARGING_TEXTURE : TEXTURE;
    }
}
