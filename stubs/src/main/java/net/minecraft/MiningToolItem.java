/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

/**
 * Stand-in common base of the axe, pickaxe and shovel (the mod never names it); it holds their
 * shared {@link #method_57346}.
 */
public class MiningToolItem extends class_1792 {
    private final class_1832 material;

    public MiningToolItem(class_1832 material, class_1792.class_1793 settings) {
        super(settings);
        this.material = material;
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
