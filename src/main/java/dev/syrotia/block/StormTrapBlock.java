package dev.syrotia.block;

import dev.syrotia.Fx;
import dev.syrotia.registry.ModDamageTypes;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_4970;

/**
 * Storm Trap: a block that periodically zaps players touching it.
 */
public class StormTrapBlock extends class_2248 {

    /** Damage dealt per zap. */
    public static final float DAMAGE = 3.0f;

    public StormTrapBlock(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    public void method_9591(class_1937 world, class_2338 pos, class_2680 state, class_1297 entity) {
        // Server only; vulnerable, living, non-spectator players are zapped once every
        // 10 ticks, offset by entity id so players don't all get hit on the same tick.
        if (world instanceof class_3218 serverWorld
                && entity instanceof class_1657 player
                && !player.method_31549().field_7477 && !player.method_7325()
                && player.method_5805()
                && (world.method_8510() + player.method_5628()) % 10 == 0) {
            zap(serverWorld, pos, player);
        }
        // The base behaviour still runs for every entity touching the block, zapped or not.
        super.method_9591(world, pos, state, entity);
    }

    @Override
    public void method_9568(class_1799 stack, class_1792.class_9635 context,
                            List<class_2561> tooltip, class_1836 options) {
        tooltip.add(class_2561.method_43471("tooltip.syrotia.storm_trap")
                .method_27692(class_124.field_1080));
    }

    /** Deliver one zap to {@code player}; returns whether damage actually applied. */
    public static boolean zap(class_3218 world, class_2338 pos, class_1657 player) {
        // Particles and sound play before the damage call, so they show even when the hit is
        // refused.
        Fx.particles(world, class_2398.field_29644,
                pos.method_10263() + 0.5, pos.method_10264() + 1.1, pos.method_10260() + 0.5,
                20, 0.4, 0.3, 0.4, 0.2);
        world.method_8396(null, pos, class_3417.field_14956,
                class_3419.field_15245, 0.6f, 1.6f);
        // The source has no attacking entity. The result is false when the damage does not apply,
        // for example while the player is still immune from a recent hit.
        return player.method_5643(
                ModDamageTypes.source(world, ModDamageTypes.STORM_TRAP, null), DAMAGE);
    }
}
