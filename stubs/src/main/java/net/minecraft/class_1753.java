/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

/** The bow. */
public class class_1753 extends RangedWeaponItem {
    /** Ticks of drawing to a full pull (the figure the mod's "pull" model reads). */
    static final float FULL_PULL_TICKS = 20.0F;

    public class_1753(class_1792.class_1793 settings) {
        super(settings);
    }

    /** Starts drawing when the player carries arrows. */
    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);
        if (arrows(user).method_7960()) return class_1271.method_22431(stack);
        user.method_6019(hand);
        return class_1271.method_22428(stack);
    }

    /**
     * Letting go shoots an arrow with the pull of the time drawn (a full pull after 20 ticks), at
     * that share of the full speed; a full pull is a critical shot.
     */
    @Override
    public void method_7840(class_1799 stack, class_1937 world, class_1309 user, int remainingUseTicks) {
        float pull = Math.min(1.0F, (method_7881(stack, user) - remainingUseTicks) / FULL_PULL_TICKS);
        if (!(user instanceof class_1657 player) || pull <= 0.0F || world.method_8608()) return;
        class_1799 arrow = takeArrow(player);
        if (!arrow.method_7960()) shoot(world, player, player.method_6058(), arrow, pull * FULL_SPEED, pull == 1.0F);
    }
}
