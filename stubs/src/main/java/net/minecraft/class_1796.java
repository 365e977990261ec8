/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/** A player's item cooldowns. */
public class class_1796 {
    private final Map<class_1792, Integer> cooldowns = new HashMap<>();

    /** Puts the item on cooldown for the given number of ticks. */
    public void method_7906(class_1792 item, int ticks) {
        cooldowns.put(item, ticks);
    }
}
