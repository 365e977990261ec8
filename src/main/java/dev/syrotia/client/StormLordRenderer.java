/*
 * Renders StormLordEntity with a class_555 model from the field_27684 layer, a 1.2 shadow argument
 * and one base texture. It adds a feature layer that redraws the model with GLOW or RAGE_GLOW,
 * chosen each frame from getPhase(). The block light override returns 15 whatever the position,
 * and the label check also passes while isTransitioning() is true.
 */
package dev.syrotia.client;

import dev.syrotia.SyroTia;
import dev.syrotia.entity.boss.StormLordEntity;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1921;
import net.minecraft.class_2338;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_4606;
import net.minecraft.class_4608;
import net.minecraft.class_555;
import net.minecraft.class_5602;
import net.minecraft.class_5617;
import net.minecraft.class_927;

/**
 * Storm Lord renderer: the model scaled by {@link #SCALE}, with an emissive glow
 * layer that switches to the rage texture from phase 3 on.
 */
@Environment(EnvType.CLIENT)
public class StormLordRenderer extends class_927<StormLordEntity, class_555<StormLordEntity>> {

    public static final float SCALE = 2.2F;

    private static final class_2960 TEXTURE =
            SyroTia.id("textures/entity/storm_lord/storm_lord.png");
    private static final class_2960 GLOW =
            SyroTia.id("textures/entity/storm_lord/storm_lord_glow.png");
    private static final class_2960 RAGE_GLOW =
            SyroTia.id("textures/entity/storm_lord/storm_lord_rage_glow.png");

    public StormLordRenderer(class_5617.class_5618 context) {
        super(context, new class_555<>(context.method_32167(class_5602.field_27684)), 1.2f);
        // Emissive glow layer; phase 3 and up uses the rage texture.
        this.method_4046(new class_4606<StormLordEntity, class_555<StormLordEntity>>(this) {
            // Both glow layers are built once per feature instance with method_23026 and reused
            // every frame.
            private final class_1921 normal = class_1921.method_23026(GLOW);
            private final class_1921 rage = class_1921.method_23026(RAGE_GLOW);

            @Override
            public class_1921 method_23193() {
                // This always reports the normal layer; the rage choice is made only in
                // method_4199 below.
                return normal;
            }

            @Override
            public void method_4199(class_4587 matrices,
                    class_4597 vertexConsumers,
                    int light, StormLordEntity entity, float limbAngle, float limbDistance,
                    float tickDelta, float animationProgress, float headYaw, float headPitch) {
                // Phase 2 gets the normal glow, and phases 3, 4 and higher get the rage glow.
                class_4588 consumer = vertexConsumers.getBuffer(
                        entity.getPhase() >= 3 ? rage : normal);
                // The incoming light argument is ignored; the fixed 15728640 value and field_21444
                // are passed on every draw.
                this.method_17165().method_60879(matrices, consumer, 15728640,
                        class_4608.field_21444);
            }
        });
    }

    @Override
    public class_2960 method_3931(StormLordEntity entity) {
        return TEXTURE;
    }

    /** Always rendered at full block light. */
    @Override
    protected int method_24087(StormLordEntity entity, class_2338 pos) {
        return 15;
    }

    @Override
    protected void method_4042(StormLordEntity entity, class_4587 matrices, float amount) {
        // SCALE is 2.2, applied equally on x, y and z.
        matrices.method_22905(SCALE, SCALE, SCALE);
    }

    @Override
    protected boolean method_25450(StormLordEntity entity) {
        // The label also shows while the boss is transitioning.
        return entity.isTransitioning() || super.method_25450(entity);
    }
}
