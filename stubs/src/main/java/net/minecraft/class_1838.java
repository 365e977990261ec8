/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

/** Where and how an item is used on a block: the player, the hand holding the item, and the hit. */
public class class_1838 {
    final class_1657 player;
    final class_1268 hand;
    final class_3965 hit;

    public class_1838(class_1657 player, class_1268 hand, class_3965 hit) {
        this.player = player;
        this.hand = hand;
        this.hit = hit;
    }

    /** The player's world. */
    public class_1937 method_8045() {
        return player.method_37908();
    }

    /** The clicked block. */
    public class_2338 method_8037() {
        return hit.method_17777();
    }

    /** The clicked face. */
    public class_2350 method_8038() {
        return hit.method_17780();
    }

    /** The player using the item; may be null. */
    public class_1657 method_8036() {
        return player;
    }

    /** The stack in the hand. */
    public class_1799 method_8041() {
        return player.method_5998(hand);
    }

    public class_1268 method_20287() {
        return hand;
    }
}
