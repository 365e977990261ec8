/*
 * Implements a single-use item whose server-side method_7836 spawns one ThunderGolemEntity and
 * takes one item, but only when serverWorld.method_8546() is true and method_8407() is not
 * class_1267.field_5801. findSpawnPos walks candidate blocks in front of the user and asks fits
 * about each one; fits moves the golem to the candidate to test it, so the golem is positioned
 * during the search and again for the final spawn. A successful summon then runs
 * StormEffects.visualBolt, a sound, a message, the statistic and TotemPopPayload.broadcast, in
 * that order, before the stack shrinks.
 */
package dev.syrotia.item;

import dev.syrotia.ability.StormEffects;
import dev.syrotia.entity.ThunderGolemEntity;
import dev.syrotia.network.TotemPopPayload;
import dev.syrotia.registry.ModEntities;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1267;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3468;

import org.jetbrains.annotations.Nullable;

/**
 * Griaustinio totemas — vienkartinis griaustinio golemo iškvietimas.
 *
 * <p>Veikia tik perkūnijos metu ir ne taikiame režime.</p>
 */
public class ThunderTotemItem extends class_1792 {

    public ThunderTotemItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);
        // Off a class_3218 world the method returns method_22428 without running any check.
        if (!(world instanceof class_3218 serverWorld)) {
            return class_1271.method_22428(stack);
        }

        if (!serverWorld.method_8546()) {
            user.method_7353(class_2561.method_43471("message.syrotia.need_thunderstorm")
                    .method_27692(class_124.field_1065), true);
            return class_1271.method_22431(stack);
        }

        if (serverWorld.method_8407() == class_1267.field_5801) {
            user.method_7353(class_2561.method_43471("message.syrotia.peaceful")
                    .method_27692(class_124.field_1061), true);
            return class_1271.method_22431(stack);
        }

        // method_5883 may give null, in which case nothing is spawned and the item is kept.
        ThunderGolemEntity golem = ModEntities.THUNDER_GOLEM.method_5883(serverWorld);
        if (golem == null) {
            return class_1271.method_22431(stack);
        }

        class_243 spawnPos = findSpawnPos(serverWorld, user, golem);
        // The angle is the user's method_36454() plus 180, and method_5847 and method_5636 are
        // then given that same value so all three match.
        golem.method_5808(spawnPos.field_1352, spawnPos.field_1351, spawnPos.field_1350,
                user.method_36454() + 180.0F, 0.0F);
        golem.method_5847(golem.method_36454());
        golem.method_5636(golem.method_36454());
        golem.method_5971();

        serverWorld.method_8649(golem);

        StormEffects.visualBolt(serverWorld, spawnPos);
        serverWorld.method_43128(null, spawnPos.field_1352, spawnPos.field_1351, spawnPos.field_1350,
                class_3417.field_14792, class_3419.field_15251, 1.0F, 1.4F);

        user.method_7353(class_2561.method_43471("message.syrotia.golem_summoned")
                .method_27692(class_124.field_1064), true);
        user.method_7259(class_3468.field_15372.method_14956(this));

        // Broadcast runs before method_57008, so the payload is built while the stack still holds
        // the item.
        TotemPopPayload.broadcast(user, stack);

        stack.method_57008(1, user);
        return class_1271.method_22427(stack);
    }

    /**
     * Ieško vietos žaidėjo priekyje (4–2 blokai, aukštis nuo +2 iki -3);
     * neradus tinkamos, grąžina žaidėjo poziciją.
     */
    private static class_243 findSpawnPos(class_3218 world, class_1657 user, ThunderGolemEntity golem) {
        class_2350 facing = user.method_5735();
        class_2338 base = user.method_24515();
        // The farthest distance is tried first, and within each distance the highest dy. For
        // example, dist 4 with dy 2 comes first and dist 2 with dy -3 comes last, for 18
        // candidates in all.
        for (int dist = 4; dist >= 2; dist--) {
            for (int dy = 2; dy >= -3; dy--) {
                class_2338 pos = base.method_10079(facing, dist).method_10086(dy);
                class_243 candidate = fits(world, golem, pos);
                if (candidate != null) {
                    return candidate;
                }
            }
        }
        // If none of the 18 candidates fits, the golem goes to the user's own position, which fits
        // has not tested.
        return user.method_19538();
    }

    @Nullable
    private static class_243 fits(class_3218 world, ThunderGolemEntity golem, class_2338 pos) {
        // The block below pos must pass method_26212, or the candidate is dropped before the golem
        // is moved.
        if (!world.method_8320(pos.method_10074()).method_26212(world, pos.method_10074())) {
            return null;
        }
        class_243 candidate = class_243.method_24955(pos);
        golem.method_5808(candidate.field_1352, candidate.field_1351, candidate.field_1350, 0.0F, 0.0F);
        // Both tests must agree: method_17892 must be true for the golem, and method_22345 must be
        // false for its box at this candidate.
        if (world.method_17892(golem) && !world.method_22345(golem.method_5829())) {
            return candidate;
        }
        return null;
    }

    @Override
    public void method_7851(class_1799 stack, class_1792.class_9635 context,
                            List<class_2561> tooltip, class_1836 type) {
        tooltip.add(class_2561.method_43471("tooltip.syrotia.thunder_totem")
                .method_27692(class_124.field_1080));
    }
}
