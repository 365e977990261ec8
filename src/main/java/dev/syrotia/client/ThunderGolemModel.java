/*
 * Poses the thunder golem's parts. method_2819 sets the head angles from the look input and swings
 * the legs with the walk cycle. method_2816, which also receives partialTick, drives the arms
 * either from the attack countdown or from the walk cycle.
 */
package dev.syrotia.client;

import dev.syrotia.entity.ThunderGolemEntity;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_3532;
import net.minecraft.class_5597;
import net.minecraft.class_630;

@Environment(EnvType.CLIENT)
public class ThunderGolemModel extends class_5597<ThunderGolemEntity> {
    private final class_630 root;
    private final class_630 head;
    private final class_630 rightArm;
    private final class_630 leftArm;
    private final class_630 rightLeg;
    private final class_630 leftLeg;

    /**
     * Returns the constructor's argument itself; all five child parts are looked up directly on
     * it.
     */
    public class_630 method_32008() {
        return this.root;
    }

    public ThunderGolemModel(class_630 root) {
        this.root = root;
        this.head = root.method_32086("head");
        this.rightArm = root.method_32086("right_arm");
        this.leftArm = root.method_32086("left_arm");
        this.rightLeg = root.method_32086("right_leg");
        this.leftLeg = root.method_32086("left_leg");
    }

    @Override
    public void method_2819(ThunderGolemEntity entity, float limbAngle, float limbDistance,
            float animationProgress, float headYaw, float headPitch) {
        this.head.field_3675 = headYaw * 0.017453292F;
        this.head.field_3654 = headPitch * 0.017453292F;
        // The legs use the same wave with opposite signs and an amplitude of 1.5 scaled by
        // limbDistance, so both are 0 when limbDistance is 0; their yaw is reset to 0 on each
        // call.
        this.rightLeg.field_3654 =
                -1.5F * class_3532.method_24504(limbAngle, 13.0F) * limbDistance;
        this.leftLeg.field_3654 =
                1.5F * class_3532.method_24504(limbAngle, 13.0F) * limbDistance;
        this.rightLeg.field_3675 = 0.0F;
        this.leftLeg.field_3675 = 0.0F;
    }

    @Override
    public void method_2816(ThunderGolemEntity entity, float limbAngle,
            float limbDistance, float partialTick) {
        // Arms swing down from overhead while an attack is playing, otherwise follow the walk cycle
        int attackTicks = entity.getAttackTicksLeft();
        // Subtracting partialTick makes the countdown change smoothly between ticks; both arms get
        // the same pitch, -2.0 plus 1.5 times the wave with period 10.
        if (attackTicks > 0) {
            this.rightArm.field_3654 = -2.0F + 1.5F * class_3532.method_24504(attackTicks - partialTick, 10.0F);
            this.leftArm.field_3654 = -2.0F + 1.5F * class_3532.method_24504(attackTicks - partialTick, 10.0F);
        } else {
            // The arms swing opposite to each other, and the -0.2 offset is also multiplied by
            // limbDistance, so a golem standing still has both arms at 0.
            this.rightArm.field_3654 = (-0.2F + 1.5F * class_3532.method_24504(limbAngle, 13.0F)) * limbDistance;
            this.leftArm.field_3654 = (-0.2F - 1.5F * class_3532.method_24504(limbAngle, 13.0F)) * limbDistance;
        }
    }
}
