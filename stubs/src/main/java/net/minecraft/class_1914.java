/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

/** A merchant trade offer. */
public class class_1914 {
    private final class_9306 firstBuyItem;
    private final class_1799 sellItem;
    private final int maxUses;
    private final int merchantExperience;
    private final float priceMultiplier;
    private int uses;

    public class_1914(class_9306 firstBuyItem, class_1799 sellItem, int maxUses, int merchantExperience,
                      float priceMultiplier) {
        this.firstBuyItem = firstBuyItem;
        this.sellItem = sellItem;
        this.maxUses = maxUses;
        this.merchantExperience = merchantExperience;
        this.priceMultiplier = priceMultiplier;
    }

    /** The item the offer sells. */
    public class_1799 method_8250() {
        return this.sellItem;
    }

    /** A player makes this trade once (the host's part: the trade screen). */
    public void use() {
        this.uses++;
    }

    /** How often the offer was used since the last restock. */
    public int uses() {
        return uses;
    }

    /** Resets the use count (restock). */
    public void method_19275() {
        this.uses = 0;
    }
}
