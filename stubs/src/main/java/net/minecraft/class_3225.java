/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;

/** How a server player interacts with the world: game mode and block breaking. */
public class class_3225 {
    private final class_3222 player;
    private class_1934 gameMode = class_1934.field_9215;

    public class_3225(class_3222 player) {
        this.player = player;
    }

    public class_1934 method_14257() {
        return gameMode;
    }

    /**
     * The player uses the stack in {@code hand} on the block the hit names (the host's right-click):
     * the block's use with the item; when that passes on, the block's empty-hand use (main hand
     * only); when that passes too, the item's use on the block.
     */
    public class_1269 useBlock(class_1268 hand, class_3965 hit) {
        class_3218 world = player.method_51469();
        class_2338 pos = hit.method_17777();
        class_2680 state = world.method_8320(pos);
        class_1799 stack = player.method_5998(hand);
        class_9062 withItem = state.method_26204().method_55765(stack, state, world, pos, player, hand, hit);
        if (withItem == class_9062.field_47728 || withItem == class_9062.field_47729) {
            return class_1269.method_29236(withItem == class_9062.field_47728);
        }
        if (withItem == class_9062.field_47731 && hand == class_1268.field_5808) {
            class_1269 bare = state.method_26204().method_55766(state, world, pos, player, hit);
            if (bare != class_1269.field_5811) return bare;
        }
        return stack.method_7960() ? class_1269.field_5811 : stack.method_7909().method_7884(new class_1838(player, hand, hit));
    }

    /**
     * Breaks the block as the player would: the block goes, the main-hand item of a player not in
     * creative wears by one (not for blocks of hardness 0), then the after-break listeners run.
     * False when there was nothing to break.
     */
    public boolean method_14266(class_2338 pos) {
        class_3218 world = player.method_51469();
        class_2680 state = world.method_8320(pos);
        if (state.method_26215()) return false;
        class_2586 blockEntity = world.method_8321(pos);
        world.method_8652(pos, class_2246.field_10124.method_9564(), 3);
        if (!player.method_7337() && state.method_26214(world, pos) != 0.0F) {
            player.method_6047().method_7970(1, player, class_1304.field_6173);
        }
        PlayerBlockBreakEvents.AFTER.invoker().afterBlockBreak(world, player, pos.method_10062(), state, blockEntity);
        return true;
    }
}
