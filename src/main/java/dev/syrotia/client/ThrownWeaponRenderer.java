package dev.syrotia.client;

import dev.syrotia.entity.ReturningWeaponEntity;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_4608;
import net.minecraft.class_5617;
import net.minecraft.class_7833;
import net.minecraft.class_811;
import net.minecraft.class_897;
import net.minecraft.class_918;

/**
 * Draws a thrown returning weapon (thunder mace, hammer) as its item, facing the flight direction
 * and spinning end over end.
 */
@Environment(EnvType.CLIENT)
public class ThrownWeaponRenderer extends class_897<ReturningWeaponEntity> {

    /**
     * The item is drawn from the block atlas, so that is the entity's texture.
     */
    private static final class_2960 ATLAS = class_2960.method_60655("minecraft", "textures/atlas/blocks.png");
    /** Render scale of the item; 1.0 would be the size of a dropped item. */
    private static final float SCALE = 1.5F;
    /** Spin in degrees per tick. */
    private static final float SPIN_PER_TICK = 36.0F;

    private final class_918 itemRenderer;

    public ThrownWeaponRenderer(class_5617.class_5618 context) {
        super(context);
        this.itemRenderer = context.method_32168();
        this.field_4673 = 0.15F;
    }

    @Override
    public void method_3888(ReturningWeaponEntity entity, float yaw, float tickDelta, class_4587 matrices,
            class_4597 vertexConsumers, int light) {
        // The push/pop pair keeps the turn, spin and scale from reaching anything drawn after
        // this entity.
        matrices.method_22903();
        matrices.method_22907(class_7833.field_40716.rotationDegrees(yaw - 90.0F));
        // The spin follows the entity's age, so it keeps going on the way back as well.
        matrices.method_22907(class_7833.field_40718.rotationDegrees(-(entity.field_6012 + tickDelta) * SPIN_PER_TICK));
        matrices.method_22905(SCALE, SCALE, SCALE);
        // getRenderStack falls back to the weapon item, so something is drawn even before the
        // synced stack arrives.
        this.itemRenderer.method_23178(entity.getRenderStack(), class_811.field_4318, light,
                class_4608.field_21444, matrices, vertexConsumers, entity.method_37908(), entity.method_5628());
        matrices.method_22909();
        super.method_3888(entity, yaw, tickDelta, matrices, vertexConsumers, light);
    }

    @Override
    public class_2960 method_3931(ReturningWeaponEntity entity) {
        return ATLAS;
    }
}
