/*
 * Defines a tameable mount whose movement switches between the inherited ground travel and a
 * custom flight model whenever isFlightControlled holds. method_6091 turns the controlling
 * player's stick, jump and sneak input into a target velocity that the steed eases toward, scaled
 * by the steedFlightSpeed config value. method_5773 keeps the method_5875 flag matched to flight
 * on the server, clears fall distance, and spawns trail particles on the client. A rider who
 * dismounts mid-air gets fall immunity through UltManager. Storm apples tame the steed, and it
 * ignores fall damage, lightning and three damage tags.
 */
package dev.syrotia.entity.mount;

import dev.syrotia.ModConfig;
import dev.syrotia.ability.UltManager;
import dev.syrotia.mixin.LivingEntityJumpingAccessor;
import dev.syrotia.realm.ModDimensions;
import dev.syrotia.registry.ModEntities;
import dev.syrotia.registry.ModItems;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1282;
import net.minecraft.class_1296;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1313;
import net.minecraft.class_1496;
import net.minecraft.class_1538;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1924;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3532;
import net.minecraft.class_3730;
import net.minecraft.class_5132;
import net.minecraft.class_5134;
import net.minecraft.class_5425;
import net.minecraft.class_5819;
import net.minecraft.class_8103;

import org.jetbrains.annotations.Nullable;

/**
 * The Storm Steed: a mount that walks on the ground but, when tamed, saddled and
 * controlled by a player, gains free full 3D flight. Tamed with storm apples.
 */
public class StormSteedEntity extends class_1496 {

    /** Movement speeds for ordinary ground travel and for flight. */
    public static final double GROUND_SPEED = 0.30;
    /**
     * FLY_SPEED is multiplied by steedFlightSpeed, while CLIMB_SPEED is multiplied by its square
     * root; a config value of 4 gives 3.4 horizontal and 0.9 vertical.
     */
    public static final double FLY_SPEED = 0.85;
    public static final double CLIMB_SPEED = 0.45;

    /** Fall-damage immunity (ticks) granted when a player dismounts the steed mid-air. */
    public static final int DISMOUNT_FALL_IMMUNITY = 200;

    public StormSteedEntity(class_1299<? extends StormSteedEntity> type, class_1937 world) {
        super(type, world);
    }

    public static class_5132.class_5133 createStormSteedAttributes() {
        return class_1496.method_26899()
                .method_26868(class_5134.field_23716, 30.0)
                .method_26868(class_5134.field_23719, GROUND_SPEED)
                .method_26868(class_5134.field_23728, 0.8)
                .method_26868(class_5134.field_49079, 1024.0);
    }

    protected void method_6001(class_5819 random) {
        // No randomly rolled attributes
    }

    /**
     * Natural and chunk-generation spawns only happen inside the storm realm; other
     * spawn reasons are allowed anywhere. Always needs a solid top face below.
     */
    public static boolean canSpawn(class_1299<StormSteedEntity> type, class_5425 world,
            class_3730 reason, class_2338 pos, class_5819 random) {
        // Java groups the && before the ||, so the check passes when the reason is neither
        // field_16459 nor field_16472, or when the world is the storm realm; either way, the block
        // below must then have a solid top face.
        if (reason != class_3730.field_16459 && reason != class_3730.field_16472
                || ModDimensions.isStormRealm(world.method_8410())) {
            class_2338 below = pos.method_10074();
            return world.method_8320(below).method_26206(world, below, class_2350.field_11036);
        }
        return false;
    }

    /** Whether a player controls the tamed, saddled steed (enables flight). */
    public boolean isFlightControlled() {
        return this.method_6727() && this.method_6725() && this.method_5642() instanceof class_1657;
    }

    public boolean method_6153() {
        return false;
    }

    @Override
    public void method_6091(class_243 movementInput) {
        // The pattern binding repeats the controller check so that passenger is typed as a player
        // for reading its jump and sneak state.
        if (this.method_5805() && this.isFlightControlled()
                && this.method_5642() instanceof class_1657 passenger) {
            // --- Free 3D flight while ridden ---
            boolean ascend = ((LivingEntityJumpingAccessor) passenger).syrotia$isJumping();
            boolean descend = passenger.method_5715();
            // Landed means on the ground and not jumping, which selects GROUND_SPEED and a firmer
            // downward push that keeps the steed settled.
            boolean land = this.method_24828() && !ascend;

            double speed = land ? GROUND_SPEED : FLY_SPEED * ModConfig.get().steedFlightSpeed;
            // Horizontal: steer along the movement stick, rotated to the heading.
            class_243 input = new class_243(movementInput.field_1352, 0.0, movementInput.field_1350);
            // Only inputs longer than 1 are normalized, so diagonal (1, 0, 1) becomes about 0.707
            // per axis, while partial stick input keeps its smaller size.
            if (input.method_1027() > 1.0) input = input.method_1029();
            float yaw = this.method_36454() * ((float) Math.PI / 180);
            float sin = class_3532.method_15374(yaw);
            float cos = class_3532.method_15362(yaw);
            // Rotates the input by the steed's yaw; at a yaw of 0, sin is 0 and cos is 1, so mx
            // and mz are just the input x and z times speed.
            double mx = (input.field_1352 * cos - input.field_1350 * sin) * speed;
            double mz = (input.field_1350 * cos + input.field_1352 * sin) * speed;
            // Vertical: climb/descend, or hover & fall slowly when idle.
            double climb = CLIMB_SPEED * Math.sqrt(ModConfig.get().steedFlightSpeed);
            // Jump wins over sneak. With neither held, the steed sinks slowly at -0.02 in the air
            // or -0.08 on the ground.
            double my = ascend ? climb : descend ? -climb : (land ? -0.08 : -0.02);

            class_243 motion = new class_243(mx, my, mz);
            // Each call keeps 70% of the old velocity and adds 30% of the target. Holding forward
            // from rest at a speed of 0.85 gives 0.255, then 0.4335, approaching 0.85.
            this.method_18799(this.method_18798().method_1021(0.7).method_1019(motion.method_1021(0.3)));
            this.method_5784(class_1313.field_6308, this.method_18798());
            // Fall distance of both mount and rider is reset on every flight step, so no fall
            // damage builds up during flight.
            this.field_6017 = 0.0f;
            passenger.field_6017 = 0.0f;
            this.method_29242(false);
            // Returning here skips the inherited ground travel entirely while flying.
            return;
        }

        // --- Ordinary ground travel ---
        super.method_6091(movementInput);
    }
    @Override
    public void method_5773() {
        super.method_5773();
        class_1937 world = this.method_37908();
        boolean flying = this.method_5782() && this.isFlightControlled();

        if (!world.field_9236) {
            // method_5875 is called only when its current value differs from the flight state.
            if (this.method_5740() != flying) {
                this.method_5875(flying);
            }
            if (flying) {
                // Flight ignores fall damage for mount and rider.
                this.field_6017 = 0.0f;
                for (class_1297 passenger : this.method_5685()) {
                    passenger.field_6017 = 0.0f;
                }
            }
        } else if (flying && !this.method_24828()) {
            // Storm trail while airborne.
            for (int i = 0; i < 2; i++) {
                // The config density acts as a chance: each of the two attempts spawns only when
                // the random value is at or below it, so a density of 0.5 averages one particle
                // per call.
                if (world.field_9229.method_43058() > ModConfig.density()) continue;
                // Particles drift opposite to the horizontal motion at 20% of its speed, with a
                // slight downward drift.
                world.method_8406(class_2398.field_29644,
                        this.method_23322(0.6),
                        this.method_23319(),
                        this.method_23325(0.6),
                        -this.method_18798().field_1352 * 0.2, -0.02, -this.method_18798().field_1350 * 0.2);
            }
        }
    }

    @Override
    protected void method_5793(class_1297 passenger) {
        super.method_5793(passenger);
        // Only when a player leaves while the steed is off the ground.
        if (!this.method_37908().field_9236 && passenger instanceof class_1657 && !this.method_24828()) {
            // Leaving mid-air grants a safe fall.
            UltManager.setFallImmunity(passenger.method_5667(), DISMOUNT_FALL_IMMUNITY);
            // Besides the DISMOUNT_FALL_IMMUNITY ticks stored under the rider's UUID, resetting
            // the fall distance also discards any height already gathered.
            passenger.field_6017 = 0.0f;
        }
    }

    @Override
    public class_1269 method_5992(class_1657 player, class_1268 hand) {
        class_1799 stack = player.method_5998(hand);
        // Storm apples tame an untamed, unridden adult.
        if (!this.method_6727() && !this.method_5782() && !this.method_6109()
                && stack.method_31574(ModItems.STORM_APPLE)) {
            // The apple is used up and the owner is set only on the server. The client still
            // reports the interaction as handled, so the inherited interaction never runs for the
            // apple.
            if (!this.method_37908().field_9236) {
                stack.method_57008(1, player);
                this.method_6752(player);
                this.method_37908().method_43128(null, this.method_23317(), this.method_23318(), this.method_23321(),
                        class_3417.field_15099, class_3419.field_15254, 1.0f, 1.2f);
            }
            return class_1269.method_29236(this.method_37908().field_9236);
        }
        return super.method_5992(player, hand);
    }

    // --- Immunities ---

    @Override
    public boolean method_5747(float fallDistance, float damageMultiplier, class_1282 damageSource) {
        // Fall damage is never applied to the steed, whether or not it is flying.
        return false;
    }

    @Override
    public boolean method_5679(class_1282 source) {
        // The steed is immune to any of the three tags, plus anything the inherited check already
        // rejects.
        return source.method_48789(class_8103.field_42250)
                || source.method_48789(class_8103.field_42253)
                || source.method_48789(class_8103.field_42246)
                || super.method_5679(source);
    }

    public void method_5800(class_3218 world, class_1538 lightning) {
        // Lightning has no effect on the steed.
    }

    // --- No breeding item ---

    public boolean method_6481(class_1799 stack) {
        // No item counts as breeding food, yet method_5613 still creates a fresh STORM_STEED if it
        // is called.
        return false;
    }

    @Nullable
    public class_1296 method_5613(class_3218 world, class_1296 entity) {
        return ModEntities.STORM_STEED.method_5883(world);
    }

    protected class_3414 method_5994() {
        return class_3417.field_14947;
    }

    protected class_3414 method_6747() {
        return class_3417.field_15043;
    }

    protected class_3414 method_6011(class_1282 source) {
        return class_3417.field_14923;
    }

    protected class_3414 method_6002() {
        return class_3417.field_15166;
    }

    /**
     * Returns the same world as method_37908, typed as class_1924.
     */
    public class_1924 method_48926() {
        return super.method_37908();
    }
}
