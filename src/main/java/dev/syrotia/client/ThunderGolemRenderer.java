/*
 * Renders the thunder golem with ThunderGolemModel from SyroTiaClient.THUNDER_GOLEM_LAYER and
 * scales it up evenly. After the superclass's setup transforms, it adds a sideways rock that
 * follows the walk cycle.
 */
package dev.syrotia.client;

import dev.syrotia.SyroTia;
import dev.syrotia.entity.ThunderGolemEntity;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_5617;
import net.minecraft.class_7833;
import net.minecraft.class_927;

@Environment(EnvType.CLIENT)
public class ThunderGolemRenderer extends class_927<ThunderGolemEntity, ThunderGolemModel> {
    private static final class_2960 TEXTURE =
            SyroTia.id("textures/entity/thunder_golem.png");
    private static final float SCALE = 1.15F;

    public ThunderGolemRenderer(class_5617.class_5618 context) {
        super(context, new ThunderGolemModel(
                context.method_32167(SyroTiaClient.THUNDER_GOLEM_LAYER)), 0.8F);
    }

    @Override
    public class_2960 method_3931(ThunderGolemEntity entity) {
        return TEXTURE;
    }

    @Override
    protected void method_4042(ThunderGolemEntity entity, class_4587 matrices, float amount) {
        // Scales by 1.15 on all three axes.
        matrices.method_22905(SCALE, SCALE, SCALE);
    }

    @Override
    protected void method_4058(ThunderGolemEntity entity, class_4587 matrices,
            float animationProgress, float bodyYaw, float tickDelta, float scale) {
        // The superclass transforms run first, so the sway rotation is stacked on top of them.
        super.method_4058(entity, matrices, animationProgress, bodyYaw, tickDelta, scale);
        // When method_48566 returns less than 0.01, no sway is added.
        if (entity.field_42108.method_48566() < 0.01) return;
        // Side-to-side body sway following the walk cycle
        float pos = entity.field_42108.method_48572(tickDelta) + 6.0F;
        // A triangle wave with period 13, in [-1, 1] for non-negative pos. For pos 6, |6 - 6.5| =
        // 0.5 and (0.5 - 3.25) / 3.25 is about -0.85, giving about -5.5 degrees. For pos 0.5, |0.5
        // - 6.5| = 6, giving about +0.85. Times 6.5, the tilt stays within plus or minus 6.5
        // degrees.
        float sway = (Math.abs(pos % 13.0F - 6.5F) - 3.25F) / 3.25F;
        matrices.method_22907(class_7833.field_40718.rotationDegrees(6.5F * sway));
    }
}
