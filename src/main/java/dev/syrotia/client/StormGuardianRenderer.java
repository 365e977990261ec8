/*
 * Renders StormGuardianEntity with a class_572 model built from the field_27638 layer, a 0.6
 * shadow argument and one fixed texture. method_4042 scales the model by 1.25 on every axis.
 */
package dev.syrotia.client;

import dev.syrotia.SyroTia;
import dev.syrotia.entity.StormGuardianEntity;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_5602;
import net.minecraft.class_5617;
import net.minecraft.class_572;
import net.minecraft.class_909;

@Environment(EnvType.CLIENT)
public class StormGuardianRenderer extends class_909<StormGuardianEntity, class_572<StormGuardianEntity>> {

    private static final class_2960 TEXTURE = SyroTia.id("textures/entity/storm_guardian.png");

    public StormGuardianRenderer(class_5617.class_5618 context) {
        super(context, new class_572<>(context.method_32167(class_5602.field_27638)), 0.6f);
    }

    @Override
    protected void method_4042(StormGuardianEntity entity, class_4587 matrices, float amount) {
        // Uniform scale, so the model keeps its proportions while growing by a quarter.
        matrices.method_22905(1.25f, 1.25f, 1.25f);
    }

    @Override
    public class_2960 method_3931(StormGuardianEntity entity) {
        return TEXTURE;
    }
}
