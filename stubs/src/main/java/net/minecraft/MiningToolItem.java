/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

/**
 * Stand-in common base of the axe, pickaxe and shovel (the mod never names it); it holds their
 * shared {@link #method_57346}.
 */
public class MiningToolItem extends class_1792 {
    private final class_1832 material;
    /** The blocks the tool is made for: the block tag {@code minecraft:mineable/<kind>}. */
    private final class_6862<class_2248> effectiveBlocks;

    /** A tool of {@code kind} (pickaxe, axe, shovel); it lasts as long as its material's durability. */
    MiningToolItem(class_1832 material, String kind, class_1792.class_1793 settings) {
        super(settings.method_7895(material.method_8025()));
        this.material = material;
        this.effectiveBlocks = class_6862.method_40092(class_7924.field_41254, class_2960.method_60656("mineable/" + kind));
    }

    /** Whether the tool suits the block: made for it, and its material is not too weak for it. */
    boolean suits(class_2680 state) {
        return state.method_26164(effectiveBlocks) && !state.method_26164(material.method_58419());
    }

    /**
     * The tool's main-hand attribute modifiers: attack damage (the given value plus the
     * material's bonus) and attack speed.
     */
    public static class_9285 method_57346(class_1832 material, float attackDamage, float attackSpeed) {
        return class_9285.method_57480()
                .method_57487(class_5134.field_23721, new class_1322(field_8006,
                        attackDamage + material.method_8028(), class_1322.class_1323.field_6328), class_9274.field_49217)
                .method_57487(class_5134.field_23723, new class_1322(field_8001,
                        attackSpeed, class_1322.class_1323.field_6328), class_9274.field_49217)
                .method_57486();
    }
}
