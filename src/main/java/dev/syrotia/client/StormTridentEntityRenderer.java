package dev.syrotia.client;

import dev.syrotia.SyroTia;
import dev.syrotia.entity.ThrownStormTridentEntity;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_4608;
import net.minecraft.class_5602;
import net.minecraft.class_5617;
import net.minecraft.class_613;
import net.minecraft.class_7833;
import net.minecraft.class_897;
import net.minecraft.class_918;

/**
 * Draws a thrown storm trident with the trident model and the storm trident texture, pointing
 * along its flight.
 */
@Environment(EnvType.CLIENT)
public class StormTridentEntityRenderer extends class_897<ThrownStormTridentEntity> {

    /** Texture of the trident model, shared with the item renderer. */
    public static final class_2960 TEXTURE = SyroTia.id("textures/entity/storm_trident.png");

    private final class_613 model;

    public StormTridentEntityRenderer(class_5617.class_5618 context) {
        super(context);
        this.model = new class_613(context.method_32167(class_5602.field_27668));
    }

    @Override
    public void method_3888(ThrownStormTridentEntity entity, float yaw, float tickDelta, class_4587 matrices,
            class_4597 vertexConsumers, int light) {
        // The push/pop pair keeps the turn from reaching anything drawn after this entity.
        matrices.method_22903();
        // The model points up, so it is turned to the flight yaw and then tipped by the pitch
        // plus 90 degrees.
        matrices.method_22907(class_7833.field_40716.rotationDegrees(yaw - 90.0F));
        matrices.method_22907(class_7833.field_40718.rotationDegrees(entity.method_36455() + 90.0F));
        // An enchanted trident gets the glint.
        class_4588 consumer = class_918.method_29711(
                vertexConsumers, this.model.method_23500(TEXTURE), false, entity.isEnchanted());
        this.model.method_60879(matrices, consumer, light, class_4608.field_21444);
        matrices.method_22909();
        super.method_3888(entity, yaw, tickDelta, matrices, vertexConsumers, light);
    }

    @Override
    public class_2960 method_3931(ThrownStormTridentEntity entity) {
        return TEXTURE;
    }
}
