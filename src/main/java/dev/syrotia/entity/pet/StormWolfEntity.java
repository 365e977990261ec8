/*
 * Adds a wolf variant with its own taming, healing, targeting and damage rules. Untamed ones
 * ignore bones and take storm shards, which tame them on a 1-in-3 roll, while tamed ones take
 * shards as healing when below max health. Each successful hit through method_6121 runs
 * chainSpark, which strikes the nearest visible candidate near the struck entity for CHAIN_DAMAGE.
 * method_5679 accepts extra damage sources, method_5800 is empty, and fall handling is
 * neutralised. Breeding is limited to its own kind, and offspring of a tamed parent inherit its
 * method_6139 value and a collar color.
 */
package dev.syrotia.entity.pet;

import dev.syrotia.Fx;
import dev.syrotia.SyroTia;
import dev.syrotia.ability.StormEffects;
import dev.syrotia.ability.Targeting;
import dev.syrotia.mixin.WolfEntityAccessor;
import dev.syrotia.realm.ModDimensions;
import dev.syrotia.registry.ModDamageTypes;
import dev.syrotia.registry.ModEntities;
import dev.syrotia.registry.ModItems;

import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1282;
import net.minecraft.class_1296;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1321;
import net.minecraft.class_1429;
import net.minecraft.class_1493;
import net.minecraft.class_1496;
import net.minecraft.class_1531;
import net.minecraft.class_1538;
import net.minecraft.class_1548;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3730;
import net.minecraft.class_5132;
import net.minecraft.class_5134;
import net.minecraft.class_5425;
import net.minecraft.class_5819;
import net.minecraft.class_8111;

import org.jetbrains.annotations.Nullable;

public class StormWolfEntity extends class_1493 {

    /**
     * method_56996 applies this as both the attribute base and method_6033 value once tamed; wild
     * ones keep WILD_HEALTH, which is also the attribute default.
     */
    public static final float TAMED_HEALTH = 40.0f;
    public static final float WILD_HEALTH = 20.0f;
    public static final double ATTACK_DAMAGE = 5.0;
    public static final float CHAIN_DAMAGE = 4.0f;
    /**
     * Used both to grow the struck entity's box and as a squared cap (6 * 6 = 36), so corner
     * entities of that box beyond 6 blocks are dropped.
     */
    public static final double CHAIN_RANGE = 6.0;
    /**
     * Passed to method_6025 for each shard fed to a tamed wolf below max health.
     */
    public static final float SHARD_HEAL = 8.0f;
    public static final int ARC_COLOR = 0x9FD8FF;

    private static final class_2960 WILD_TEXTURE = SyroTia.id("textures/entity/storm_wolf/storm_wolf.png");
    private static final class_2960 TAME_TEXTURE = SyroTia.id("textures/entity/storm_wolf/storm_wolf_tame.png");
    private static final class_2960 ANGRY_TEXTURE = SyroTia.id("textures/entity/storm_wolf/storm_wolf_angry.png");

    public StormWolfEntity(class_1299<? extends StormWolfEntity> type, class_1937 world) {
        super(type, world);
    }

    public static class_5132.class_5133 createStormWolfAttributes() {
        return class_1493.method_26897()
                .method_26868(class_5134.field_23716, WILD_HEALTH)
                .method_26868(class_5134.field_23721, ATTACK_DAMAGE)
                .method_26868(class_5134.field_23719, 0.33);
    }

    /**
     * Only the two listed reasons are limited to the storm realm, and any other reason skips that
     * check. Every reason still needs the block below pos to pass method_26206 for the
     * class_2350.field_11036 side.
     */
    public static boolean canSpawn(class_1299<StormWolfEntity> type, class_5425 world, class_3730 reason,
                                   class_2338 pos, class_5819 random) {
        // Natural spawns only happen in the storm realm
        if ((reason == class_3730.field_16459 || reason == class_3730.field_16472)
                && !ModDimensions.isStormRealm(world.method_8410())) {
            return false;
        }
        class_2338 below = pos.method_10074();
        return world.method_8320(below).method_26206(world, below, class_2350.field_11036);
    }

    @Override
    public class_2960 method_58061() {
        if (this.method_6181()) {
            return TAME_TEXTURE;
        }
        return this.method_29511() ? ANGRY_TEXTURE : WILD_TEXTURE;
    }

    @Override
    public class_1269 method_5992(class_1657 player, class_1268 hand) {
        class_1799 stack = player.method_5998(hand);
        boolean shard = stack.method_31574(ModItems.STORM_SHARD);
        if (!this.method_6181()) {
            if (stack.method_31574(class_1802.field_8606)) {
                // Bones don't work on storm wolves
                return class_1269.field_5811;
            }
            if (shard && !this.method_29511()) {
                if (this.method_37908().field_9236) {
                    return class_1269.field_21466;
                }
                // The shard is spent even when the taming roll fails, and the boolean result of
                // tryTameWithShard is not used here.
                stack.method_57008(1, player);
                this.tryTameWithShard(player);
                return class_1269.field_5812;
            }
        } else if (shard) {
            if (this.method_6032() < this.method_6063()) {
                if (this.method_37908().field_9236) {
                    return class_1269.field_21466;
                }
                stack.method_57008(1, player);
                this.method_6025(SHARD_HEAL);
                Fx.particles((class_3218) this.method_37908(), class_2398.field_29644,
                        this.method_23317(), this.method_23323(0.6), this.method_23321(),
                        10, 0.3, 0.3, 0.3, 0.1);
                return class_1269.field_5812;
            }
        }
        return super.method_5992(player, hand);
    }

    /** Tries to tame the wolf with a storm shard; succeeds with a 1-in-3 chance. */
    public boolean tryTameWithShard(class_1657 player) {
        // Failure sends status byte 6 and returns false; nothing is consumed here.
        if (this.field_5974.method_43048(3) == 0) {
            this.tameBy(player);
            return true;
        }
        this.method_37908().method_8421(this, (byte) 6); // smoke particles
        return false;
    }

    /**
     * Does no roll and consumes nothing, so callers handle both before calling it.
     */
    public void tameBy(class_1657 player) {
        this.method_6170(player);
        this.field_6189.method_6340();
        this.method_5980(null);
        this.method_24346(true);
        this.method_37908().method_8421(this, (byte) 7); // heart particles
    }

    @Override
    public boolean method_6481(class_1799 stack) {
        return super.method_6481(stack);
    }

    @Override
    protected void method_56996() {
        // Only the tamed branch also calls method_6033 with TAMED_HEALTH; the wild branch changes
        // just the attribute base.
        if (this.method_6181()) {
            this.method_5996(class_5134.field_23716).method_6192(TAMED_HEALTH);
            this.method_6033(TAMED_HEALTH);
        } else {
            this.method_5996(class_5134.field_23716).method_6192(WILD_HEALTH);
        }
    }

    @Override
    public boolean method_18395(class_1309 target) {
        if (Targeting.isProtected(target)) {
            return false;
        }
        if (this.method_6181()) {
            if (target instanceof class_1657) {
                return false;
            }
            if (target instanceof class_1321 t && t.method_6181()) {
                return false;
            }
        }
        return super.method_18395(target);
    }

    @Override
    public boolean method_6178(class_1309 target, class_1309 owner) {
        if (target instanceof class_1548 || target instanceof class_1531 || target instanceof class_1657
                || Targeting.isProtected(target)) {
            return false;
        }
        if (target instanceof class_1321 t && t.method_6181()) {
            return false;
        }
        if (target instanceof class_1496 horse && horse.method_6727()) {
            return false;
        }
        return super.method_6178(target, owner);
    }

    @Override
    public boolean method_6121(class_1297 target) {
        boolean hit = super.method_6121(target);
        if (hit && this.method_37908() instanceof class_3218 world && target instanceof class_1309 living) {
            this.chainSpark(world, living);
        }
        return hit;
    }

    /**
     * Arcs from the struck entity to the nearest visible valid target within
     * {@value CHAIN_RANGE} blocks, dealing {@value CHAIN_DAMAGE} damage.
     */
    @Nullable
    public class_1309 chainSpark(class_3218 world, class_1309 from) {
        // When tamed and method_35057 is non-null, that entity stands as attacker for validity
        // checks and the damage source; otherwise the wolf does.
        class_1297 attacker = this.method_6181() && this.method_35057() != null
                ? this.method_35057() : this;
        // A candidate must pass Targeting.isValidTarget for both the attacker and the wolf, so it
        // has to be valid for each.
        List<class_1309> candidates = world.method_8390(class_1309.class,
                from.method_5829().method_1014(CHAIN_RANGE),
                e -> e != from && e != this
                        && Targeting.isValidTarget(attacker, e)
                        && Targeting.isValidTarget(this, e)
                        && e.method_5858(from) <= CHAIN_RANGE * CHAIN_RANGE);
        class_1309 best = null;
        double bestDist = Double.MAX_VALUE;
        for (class_1309 e : candidates) {
            double d = e.method_5858(from);
            // The visibility test runs only for candidates nearer than the current best, and ties
            // keep the earlier list entry.
            if (d < bestDist && from.method_6057(e)) {
                best = e;
                bestDist = d;
            }
        }
        if (best == null) {
            return null;
        }
        // Arc endpoints sit at 60% of each entity's height above its position, e.g. 1.2 blocks up
        // for a 2-block-tall entity.
        class_243 a = from.method_19538().method_1031(0, from.method_17682() * 0.6, 0);
        class_243 b = best.method_19538().method_1031(0, best.method_17682() * 0.6, 0);
        StormEffects.arc(world, a, b, ARC_COLOR);
        best.field_6008 = 0; // reset invulnerability ticks so the spark always lands
        best.method_5643(ModDamageTypes.source(world, ModDamageTypes.CHAIN_LIGHTNING, this, attacker), CHAIN_DAMAGE);
        Fx.particles(world, class_2398.field_29644,
                b.field_1352, b.field_1351, b.field_1350, 8, 0.2, 0.3, 0.2, 0.2);
        world.method_43128(null, b.field_1352, b.field_1351, b.field_1350,
                class_3417.field_14956, class_3419.field_15254, 0.4f, 1.8f);
        return best;
    }

    @Override
    public boolean method_5679(class_1282 source) {
        return source.method_49708(class_8111.field_42336)
                || source.method_48789(ModDamageTypes.IS_LIGHTNING)
                || source.method_49708(class_8111.field_42345)
                || super.method_5679(source);
    }

    @Override
    public void method_5800(class_3218 world, class_1538 lightning) {
        // Lightning strikes have no effect on it.
    }

    @Override
    public boolean method_5747(float fallDistance, float damageMultiplier, class_1282 damageSource) {
        return false;
    }

    @Override
    protected void method_5623(double heightDifference, boolean onGround, class_2680 state, class_2338 landedPosition) {
        this.field_6017 = 0.0f;
    }

    @Override
    public void method_5773() {
        super.method_5773();
        // Runs only on the client, on roughly one call in six (method_43048(6) == 0).
        if (this.method_37908().field_9236 && this.field_5974.method_43048(6) == 0) {
            this.method_37908().method_8406(class_2398.field_29644,
                    this.method_23322(0.6), this.method_23319(), this.method_23325(0.6),
                    0.0, 0.02, 0.0);
        }
    }

    @Override
    public boolean method_6474(class_1429 other) {
        // Both wolves must be StormWolfEntity, so a pair with any other class_1429 fails before
        // super is asked.
        return other instanceof StormWolfEntity && super.method_6474(other);
    }

    @Nullable
    @Override
    public class_1493 method_6717(class_3218 world, class_1296 mate) {
        StormWolfEntity child = ModEntities.STORM_WOLF.method_5883(world);
        if (child != null && this.method_6181()) {
            child.method_6174(this.method_6139());
            child.method_6173(true, true);
            ((WolfEntityAccessor) child).syrotia$setCollarColor(
                    this.field_5974.method_43056() || !(mate instanceof class_1493 w)
                            ? this.method_6713() : w.method_6713());
        }
        return child;
    }
}
