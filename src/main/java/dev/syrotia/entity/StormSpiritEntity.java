/*
 * Runs a small hovering mob that applies no gravity and damps its own velocity. Its fighting all
 * happens in SpiritAttackGoal, which counts down melee and spark cooldowns, charges a spark for
 * SPARK_TELEGRAPH_TICKS when a visible target is 3 to 14 blocks away, and then calls zap.
 * Otherwise it melees within reach and steers toward the target. The goal writes the tracked
 * CHARGING flag, and the client branch of method_5773 reads it to add particles. naturalSpawn is
 * fixed at spawn from the reason and saved, and only natural spawns can dissipate.
 */
package dev.syrotia.entity;

import dev.syrotia.Fx;
import dev.syrotia.ability.StormEffects;
import dev.syrotia.realm.ModDimensions;
import dev.syrotia.registry.ModDamageTypes;

import java.util.EnumSet;
import java.util.UUID;

import net.minecraft.class_1266;
import net.minecraft.class_1267;
import net.minecraft.class_1268;
import net.minecraft.class_1282;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1313;
import net.minecraft.class_1315;
import net.minecraft.class_1331;
import net.minecraft.class_1352;
import net.minecraft.class_1361;
import net.minecraft.class_1376;
import net.minecraft.class_1395;
import net.minecraft.class_1399;
import net.minecraft.class_1400;
import net.minecraft.class_1407;
import net.minecraft.class_1408;
import net.minecraft.class_1538;
import net.minecraft.class_1588;
import net.minecraft.class_1657;
import net.minecraft.class_1936;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2680;
import net.minecraft.class_2902;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_3218;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3730;
import net.minecraft.class_4538;
import net.minecraft.class_5132;
import net.minecraft.class_5134;
import net.minecraft.class_5425;
import net.minecraft.class_5819;
import net.minecraft.class_7924;
import net.minecraft.class_8111;

import org.jetbrains.annotations.Nullable;

/**
 * Small flying storm mob. It attacks in melee up close and with a telegraphed spark at a distance. Naturally
 * spawned spirits may dissipate outside the Storm Realm when there is no thunderstorm.
 */
public class StormSpiritEntity extends class_1588 {

    public static final float MAX_HEALTH = 14.0f;
    public static final float MELEE_DAMAGE = 4.0f;
    public static final float SPARK_DAMAGE = 3.0f;
    public static final int SPARK_TELEGRAPH_TICKS = 15;
    public static final double SPARK_MIN_RANGE = 3.0;
    public static final double SPARK_MAX_RANGE = 14.0;
    public static final int SPARK_COLOR = 0xC9B6FF;

    /**
     * Registered with a default of false in method_5693. SpiritAttackGoal writes it, and the
     * client branch of method_5773 reads it.
     */
    private static final class_2940<Boolean> CHARGING = class_2945.method_12791(
            StormSpiritEntity.class, class_2943.field_13323);

    /** Spawned naturally; such spirits may dissipate when no thunderstorm is active. */
    private boolean naturalSpawn;

    /** The player that summoned this spirit, if any. */
    @Nullable
    private UUID summoner;

    public StormSpiritEntity(class_1299<? extends StormSpiritEntity> type, class_1937 world) {
        super(type, world);
        this.field_6207 = new class_1331(this, 20, true); // hovers
        this.field_6194 = 6;
    }

    public static class_5132.class_5133 createStormSpiritAttributes() {
        return class_1588.method_26918()
                .method_26868(class_5134.field_23716, MAX_HEALTH)
                .method_26868(class_5134.field_23721, MELEE_DAMAGE)
                .method_26868(class_5134.field_23720, 0.04)
                .method_26868(class_5134.field_23719, 0.3)
                .method_26868(class_5134.field_23717, 32.0);
    }

    /**
     * Never in peaceful. Natural and chunk-generation spawns are allowed only inside the Storm Realm, or elsewhere
     * during a thunderstorm at or above the surface; then the default mob spawn check applies.
     */
    public static boolean canSpawn(class_1299<StormSpiritEntity> type, class_5425 world, class_3730 reason,
                                 class_2338 pos, class_5819 random) {
        // Peaceful is checked first for every reason. The realm-or-thunder rule below applies only
        // to the two reasons tested, and any other reason goes straight to the default check.
        if (world.method_8407() == class_1267.field_5801) {
            return false;
        }
        if (reason == class_3730.field_16459 || reason == class_3730.field_16472) {
            // Passes in the Storm Realm, or elsewhere when the world reports a thunderstorm and
            // the position's Y is at least the heightmap top at its x and z. For example, with a
            // top of 64, Y 70 passes and Y 60 fails.
            if (!ModDimensions.isStormRealm(world.method_8410())
                    && !(world.method_8410().method_8546() && pos.method_10264() >= world.method_8624(
                            class_2902.class_2903.field_13197, pos.method_10263(), pos.method_10260()))) {
                return false;
            }
        }
        return method_20636(type, world, reason, pos, random);
    }

    @Override
    protected void method_5693(class_2945.class_9222 builder) {
        super.method_5693(builder);
        builder.method_56912(CHARGING, false);
    }

    public boolean isCharging() {
        return field_6011.method_12789(CHARGING);
    }

    public void setCharging(boolean charging) {
        this.field_6011.method_12778(CHARGING, charging);
    }

    public boolean isNaturalSpawn() {
        return naturalSpawn;
    }

    @Nullable
    public UUID getSummoner() {
        return summoner;
    }

    public void setSummoner(@Nullable UUID summoner) {
        this.summoner = summoner;
    }

    @Override
    protected void method_5959() {
        // Priority 1 goes to the one goal that attacks; it claims the two controls set in its
        // constructor.
        this.field_6201.method_6277(1, new SpiritAttackGoal());
        this.field_6201.method_6277(6, new class_1395(this, 0.6));
        this.field_6201.method_6277(8, new class_1361(this, class_1657.class, 8.0f));
        this.field_6201.method_6277(9, new class_1376(this));
        this.field_6185.method_6277(1, new class_1399(this).method_6318());
        this.field_6185.method_6277(2, new class_1400<>(this, class_1657.class, true));
    }

    @Override
    protected class_1408 method_5965(class_1937 world) {
        class_1407 navigation = new class_1407(this, world);
        navigation.method_6332(false);
        navigation.method_6354(true);
        navigation.method_6331(true);
        return navigation;
    }

    @Override
    public void method_6091(class_243 movementInput) {
        // When method_5787 is false, the spirit does not move itself.
        if (!method_5787()) {
            method_29242(false);
            return;
        }
        // Each branch applies input, moves by the velocity, then scales it: 0.8 in the first case,
        // 0.5 in the second, 0.91 otherwise. With no input, an airborne speed of 1.0 drops to
        // about 0.91, 0.83, 0.75 over three ticks. No branch pulls the spirit down.
        if (method_5799()) {
            method_5724(0.02f, movementInput);
            method_5784(class_1313.field_6308, method_18798());
            method_18799(method_18798().method_1021(0.8));
        } else if (method_5771()) {
            method_5724(0.02f, movementInput);
            method_5784(class_1313.field_6308, method_18798());
            method_18799(method_18798().method_1021(0.5));
        } else {
            method_5724(method_6029(), movementInput);
            method_5784(class_1313.field_6308, method_18798());
            method_18799(method_18798().method_1021(0.91));
        }
        method_29242(false);
    }

    @Override
    @Nullable
    public class_1315 method_5943(class_5425 world, class_1266 difficulty, class_3730 spawnReason,
                                @Nullable class_1315 entityData) {
        // Only field_16459 counts as natural. Spirits made any other way, including the Guardian's
        // summons, keep this false and never dissipate.
        this.naturalSpawn = spawnReason == class_3730.field_16459;
        if (this.naturalSpawn) {
            // Natural spawns start a little above the ground.
            method_5808(method_23317(), method_23318() + 1.5, method_23321(), method_36454(), 0.0f);
        }
        return super.method_5943(world, difficulty, spawnReason, entityData);
    }

    @Override
    public void method_5773() {
        super.method_5773();
        method_5875(true); // no gravity
        class_1937 world = method_37908();
        // The client side only draws particles. Dissipation is decided only on the other side.
        if (world.method_8608()) {
            // Ambient sparks, with extra ones while charging.
            if (this.field_5974.method_43048(4) == 0) {
                world.method_8406(class_2398.field_29644, method_23322(0.5), method_23319(), method_23325(0.5),
                        0.0, 0.0, 0.0);
            }
            if (isCharging() && this.field_5974.method_43056()) {
                world.method_8406(class_2398.field_29644, method_23322(0.8), method_23319(), method_23325(0.8),
                        0.0, 0.05, 0.0);
            }
        } else if (this.naturalSpawn && !world.method_8546() && this.field_5974.method_43048(400) == 0
                && !method_16914() && !ModDimensions.isStormRealm(world)) {
            // Each tick, a natural spawn outside the Storm Realm with no thunderstorm and
            // method_16914 false has a 1-in-400 chance, so about 400 ticks pass on average. The
            // cast relies on a non-client world being a class_3218.
            dissipate((class_3218) world);
        }
    }

    /** Removes the spirit with a burst of particles and a sound. */
    public void dissipate(class_3218 world) {
        Fx.particles(world, class_2398.field_29644, method_23317(), method_23323(0.5), method_23321(),
                20, 0.3, 0.3, 0.3, 0.2);
        Fx.particles(world, class_2398.field_11204, method_23317(), method_23323(0.5), method_23321(),
                6, 0.2, 0.2, 0.2, 0.02);
        world.method_43128(null, method_23317(), method_23318(), method_23321(),
                class_3417.field_14964, class_3419.field_15251, 0.6f, 1.8f);
        // Removed last, so the effects above use the spirit's current position.
        method_31472();
    }

    @Override
    public void method_5800(class_3218 world, class_1538 lightning) {
        method_6025(4.0f); // lightning heals it
    }

    @Override
    public boolean method_5679(class_1282 source) {
        // Returns true for field_42336 damage and for STORM_SPARK, the type zap deals, so one
        // spirit's spark never hurts another. Other sources go to the parent.
        if (source.method_49708(class_8111.field_42336)) {
            return true;
        }
        if (source.method_49708(ModDamageTypes.STORM_SPARK)) {
            return true;
        }
        return super.method_5679(source);
    }

    @Override
    public boolean method_5747(float fallDistance, float damageMultiplier, class_1282 damageSource) {
        return false;
    }

    @Override
    protected void method_5623(double heightDifference, boolean onGround, class_2680 state, class_2338 landedPosition) {
        // Weightless.
    }

    @Override
    public float method_6144(class_2338 pos, class_4538 world) {
        return 0.0f;
    }

    @Override
    public boolean method_5979(class_1936 world, class_3730 spawnReason) {
        return true;
    }

    @Override
    protected class_3414 method_5994() {
        return class_3417.field_14812;
    }

    @Override
    protected class_3414 method_6011(class_1282 source) {
        return class_3417.field_15072;
    }

    @Override
    protected class_3414 method_6002() {
        return class_3417.field_14964;
    }

    @Override
    public float method_6017() {
        // With a value in [0,1) from method_43057, the pitch spans 1.25 to just under 1.45.
        return 1.35f + (this.field_5974.method_43057() - 0.5f) * 0.2f;
    }

    @Override
    public void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
        nbt.method_10556("NaturalSpawn", naturalSpawn);
        if (summoner != null) {
            nbt.method_25927("Summoner", summoner);
        }
    }

    @Override
    public void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        this.naturalSpawn = nbt.method_10577("NaturalSpawn");
        // The key check makes a spirit saved without a summoner load with null.
        this.summoner = nbt.method_25928("Summoner") ? nbt.method_25926("Summoner") : null;
    }

    /** Hits {@code target} with a spark arc for {@link #SPARK_DAMAGE}, with particles and sound. */
    public void zap(class_1309 target) {
        // On a client world nothing happens: no arc, no damage.
        if (!(method_37908() instanceof class_3218 world)) {
            return;
        }
        // Both ends sit at 60% of each entity's height, e.g. 1.2 above the feet of a 2-block-tall
        // target, so the arc runs body to body.
        class_243 from = method_19538().method_1031(0.0, method_17682() * 0.6, 0.0);
        class_243 to = target.method_19538().method_1031(0.0, target.method_17682() * 0.6, 0.0);
        StormEffects.arc(world, from, to, SPARK_COLOR);
        // This spirit is passed as the damage source's entity. The STORM_SPARK type is the one
        // method_5679 turns away for spirits.
        class_1282 source = new class_1282(
                world.method_30349().method_30530(class_7924.field_42534)
                        .method_40290(ModDamageTypes.STORM_SPARK), this);
        // The result is not checked, so the particles and sound play even when no damage is dealt.
        target.method_5643(source, SPARK_DAMAGE);
        Fx.particles(world, class_2398.field_29644, to.field_1352, to.field_1351, to.field_1350, 10, 0.2, 0.3, 0.2, 0.2);
        world.method_43128(null, to.field_1352, to.field_1351, to.field_1350,
                class_3417.field_14956, class_3419.field_15251, 0.4f, 1.8f);
    }

    /** Melee at touching range, a telegraphed spark at a distance, hovering toward the target in between. */
    final class SpiritAttackGoal extends class_1352 {
        /**
         * Tick counters held by the one goal instance. method_6270 resets only telegraph, so the
         * cooldowns carry over when the goal stops and restarts. sparkCooldown starting at 40
         * delays the first spark, and repath starting at 0 makes the first unseen tick ask for a
         * path at once.
         */
        private int meleeCooldown;
        private int sparkCooldown = 40;
        private int telegraph;
        private int repath;

        SpiritAttackGoal() {
            method_6265(EnumSet.of(class_1352.class_4134.field_18405, class_1352.class_4134.field_18406));
        }

        @Override
        public boolean method_6264() {
            class_1309 target = StormSpiritEntity.this.method_5968();
            // Needs a live target that method_18395 accepts. method_6266 reuses this check, so the
            // goal ends as soon as it fails.
            return target != null && target.method_5805() && StormSpiritEntity.this.method_18395(target);
        }

        @Override
        public boolean method_6266() {
            return method_6264();
        }

        @Override
        public boolean method_38846() {
            return true;
        }

        @Override
        public void method_6270() {
            // Clears a charge cut short by losing the target, so it neither fires later nor leaves
            // the client showing charging particles.
            this.telegraph = 0;
            StormSpiritEntity.this.setCharging(false);
        }

        @Override
        public void method_6268() {
            StormSpiritEntity self = StormSpiritEntity.this;
            class_1309 target = self.method_5968();
            if (target == null) {
                return;
            }
            self.method_5988().method_6226(target, 30.0f, 30.0f);
            double distSq = self.method_5858(target);
            boolean canSee = self.method_5985().method_6369(target);

            // Both cooldowns keep counting down during a telegraph.
            if (this.meleeCooldown > 0) {
                this.meleeCooldown--;
            }
            if (this.sparkCooldown > 0) {
                this.sparkCooldown--;
            }

            // While charging, the path is stopped and velocity is cut to 60% each tick. When the
            // count reaches 0, the spark fires only if the target is still visible and within 16
            // blocks, two beyond SPARK_MAX_RANGE. The cooldown is reset whether or not it fired.
            if (this.telegraph > 0) {
                // Holds still while charging.
                self.method_5942().method_6340();
                self.method_18799(self.method_18798().method_1021(0.6));
                if (--this.telegraph == 0) {
                    self.setCharging(false);
                    double d = Math.sqrt(distSq);
                    if (canSee && d <= SPARK_MAX_RANGE + 2.0) {
                        self.zap(target);
                    }
                    this.sparkCooldown = 60 + self.field_5974.method_43048(31);
                }
                return;
            }

            double d = Math.sqrt(distSq);
            // Starting a charge needs the cooldown spent, sight, and 3 ≤ d ≤ 14. For example, a
            // target 10 blocks away starts the charge, and this tick returns before melee and
            // steering.
            if (this.sparkCooldown == 0 && canSee && d >= SPARK_MIN_RANGE && d <= SPARK_MAX_RANGE) {
                this.telegraph = SPARK_TELEGRAPH_TICKS;
                self.setCharging(true);
                self.method_5783(class_3417.field_14898, 1.0f, 1.6f);
                return;
            }

            // Squared reach is (2 × own width)² plus the target's width plus 1. With widths 0.5
            // and 0.6 that is 1.0 + 0.6 + 1 = 2.6, a melee range of about 1.61 blocks.
            double reach = self.method_17681() * 2.0F * self.method_17681() * 2.0F + target.method_17681() + 1.0;
            if (distSq <= reach && this.meleeCooldown == 0) {
                self.method_6104(class_1268.field_5808);
                self.method_6121(target);
                this.meleeCooldown = 20;
            }

            // Melee does not stop steering; both can happen in one tick. In sight, the spirit
            // heads straight for a point 0.3 below the target's eyes, at speed 1.0 within 3 blocks
            // (distSq under 9) and 1.4 farther out. Out of sight, it asks navigation for a path at
            // most once every 10 ticks.
            if (canSee) {
                class_243 eye = target.method_33571();
                self.method_5962().method_6239(eye.field_1352, eye.field_1351 - 0.3, eye.field_1350,
                        distSq < 9.0 ? 1.0 : 1.4);
            } else if (--this.repath <= 0) {
                this.repath = 10;
                self.method_5942().method_6335(target, 1.4);
            }
        }
    }
}
