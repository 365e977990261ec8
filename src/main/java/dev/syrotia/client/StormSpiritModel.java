/*
 * Poses a client-side model whose body carries two arms and two wings, with body and head under a
 * part named "root": the head follows the look input, the arms bob over time, and the entity's
 * isCharging flag switches the body, arm and wing poses and the wing flap rate. Degree values are
 * turned into radians by multiplying with 0.017453292 (pi/180).
 */
package dev.syrotia.client;

import dev.syrotia.entity.StormSpiritEntity;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1921;
import net.minecraft.class_3532;
import net.minecraft.class_5597;
import net.minecraft.class_630;

@Environment(EnvType.CLIENT)
public class StormSpiritModel extends class_5597<StormSpiritEntity> {
    private final class_630 root;
    private final class_630 body;
    private final class_630 rightArm;
    private final class_630 leftArm;
    private final class_630 rightWing;
    private final class_630 leftWing;
    private final class_630 head;

    public StormSpiritModel(class_630 root) {
        super(class_1921::method_23580);
        // The "root" child has to be found first, because body and head are looked up under it;
        // the arms and wings hang off body, while head sits directly on root.
        this.root = root.method_32086("root");
        this.body = this.root.method_32086("body");
        this.rightArm = this.body.method_32086("right_arm");
        this.leftArm = this.body.method_32086("left_arm");
        this.rightWing = this.body.method_32086("right_wing");
        this.leftWing = this.body.method_32086("left_wing");
        this.head = this.root.method_32086("head");
    }

    @Override
    public void method_2819(StormSpiritEntity entity, float limbAngle, float limbDistance, float age, float headYaw, float headPitch) {
        // Runs method_41923 on every part reached from method_32008 before any angle is written,
        // so this frame's assignments start from that state; the non-charging branch never writes
        // the arms' field_3654 or field_3675.
        this.method_32008().method_32088().forEach(class_630::method_41923);
        this.head.field_3675 = headYaw * 0.017453292F;
        this.head.field_3654 = headPitch * 0.017453292F;

        // Slow idle bob of the arms
        float idle = class_3532.method_15362(age * 5.5F * 0.017453292F) * 0.1F;
        // The arms are mirrored: the right arm gets 0.62831855 rad (36 degrees) plus the bob, and
        // the left arm gets the exact negative.
        this.rightArm.field_3674 = 0.62831855F + idle;
        this.leftArm.field_3674 = -(0.62831855F + idle);

        // Charging sets body pitch to 0; otherwise the body leans 0.15707964 rad (9 degrees).
        if (entity.isCharging()) {
            this.body.field_3654 = 0.0F;
            // In the charging pose both arms pitch to -1.2217305 (-70 degrees) and yaw to plus or
            // minus 15 degrees, and their roll flips to minus or plus 27 degrees with the bob
            // still applied.
            this.rightArm.field_3654 = -1.2217305F;
            this.rightArm.field_3675 = 0.2617994F;
            this.rightArm.field_3674 = -0.47123888F - idle;
            this.leftArm.field_3654 = -1.2217305F;
            this.leftArm.field_3675 = -0.2617994F;
            this.leftArm.field_3674 = 0.47123888F + idle;
        } else {
            this.body.field_3654 = 0.15707964F;
        }

        // Charging advances the flap phase by 70 degrees per age unit; otherwise it advances by
        // 45.836624 degrees, which is 0.8 radians.
        float flap = entity.isCharging() ? 70.0F : 45.836624F;
        // Yaw swings around 1.0995574 (63 degrees) by 16.2 degrees times the wave; the right wing
        // copies the negative of the left, so the left wing has to be computed first.
        this.leftWing.field_3675 = 1.0995574F + class_3532.method_15362(age * flap * 0.017453292F) * 0.017453292F * 16.2F;
        this.rightWing.field_3675 = -this.leftWing.field_3675;
        this.leftWing.field_3654 = 0.47123888F;
        this.leftWing.field_3674 = -0.47123888F;
        this.rightWing.field_3654 = 0.47123888F;
        this.rightWing.field_3674 = 0.47123888F;
    }

    @Override
    public class_630 method_32008() {
        return this.root;
    }
}
