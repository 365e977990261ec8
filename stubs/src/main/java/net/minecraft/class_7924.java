/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

/** Keys of registries. */
public class class_7924 {
    public static final class_5321<class_2378<class_4158>> field_41212 = class_5321.registryKey("point_of_interest_type");
    public static final class_5321<class_2378<class_1937>> field_41223 = class_5321.registryKey("world");
    public static final class_5321<class_2378<class_5363>> field_41224 = class_5321.registryKey("dimension");
    public static final class_5321<class_2378<class_1959>> field_41236 = class_5321.registryKey("biome");
    public static final class_5321<class_2378<class_3195>> field_41246 = class_5321.registryKey("structure");
    public static final class_5321<class_2378<class_2248>> field_41254 = class_5321.registryKey("block");
    public static final class_5321<class_2378<class_1887>> field_41265 = class_5321.registryKey("enchantment");
    public static final class_5321<class_2378<class_8110>> field_42534 = class_5321.registryKey("damage_type");
    /**
     * Named "item_group" in this stub, unlike the game, which names the creative tab registry
     * "creative_mode_tab".
     */
    public static final class_5321<class_2378<class_1761>> field_44688 = class_5321.registryKey("item_group");
}
