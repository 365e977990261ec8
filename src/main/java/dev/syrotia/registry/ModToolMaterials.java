/*
 * Supplies the Storm tool stats from a single enum constant: the constructor stores four values,
 * and the interface getters return them. The mineable-block tag and the repair ingredient are not
 * constructor values, so they are the same for any constant.
 */
package dev.syrotia.registry;

import net.minecraft.class_1832;
import net.minecraft.class_1856;
import net.minecraft.class_2248;
import net.minecraft.class_3481;
import net.minecraft.class_6862;

/**
 * Custom tool material for Storm tools. Accepts {@link ModItems#STORM_SHARD} or
 * {@link ModItems#THUNDER_CORE} as repair items.
 */
public enum ModToolMaterials implements class_1832 {
    /**
     * Arguments map in order to durability, speed, attackDamage and enchantability.
     */
    STORM(2500, 10.0F, 4.5F, 18);

    private final int durability;
    private final float speed;
    private final float attackDamage;
    private final int enchantability;

    ModToolMaterials(int durability, float speed, float attackDamage, int enchantability) {
        this.durability = durability;
        this.speed = speed;
        this.attackDamage = attackDamage;
        this.enchantability = enchantability;
    }

    @Override public int method_8025() { return this.durability; }
    @Override public float method_8027() { return this.speed; }
    @Override public float method_8028() { return this.attackDamage; }
    /**
     * A fixed class_3481 tag that no constructor argument can change.
     */
    @Override public class_6862<class_2248> method_58419() { return class_3481.field_49925; }
    @Override public int method_8026() { return this.enchantability; }

    @Override
    public class_1856 method_8023() {
        // Calls class_1856.method_8091 with the two ModItems entries each time this is asked for,
        // and does not cache the result.
        return class_1856.method_8091(ModItems.STORM_SHARD, ModItems.THUNDER_CORE);
    }
}
