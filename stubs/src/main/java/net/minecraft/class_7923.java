/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

/** The game's static registries. */
public class class_7923 {
    /**
     * Named "status_effect" in this stub, unlike the game, whose status effect registry is named
     * "mob_effect".
     */
    public static final class_2378<class_1291> field_41174 = new class_2378.Simple<>(class_5321.registryKey("status_effect"));
    public static final class_2378<class_2248> field_41175 = new class_2378.Simple<>(class_7924.field_41254);
    public static final class_2378<class_1299<?>> field_41177 = new class_2378.Simple<>(class_5321.registryKey("entity_type"));
    public static final class_2378<class_1792> field_41178 = new class_2378.Simple<>(class_5321.registryKey("item"));
    public static final class_2378<class_1842> field_41179 = new class_2378.Simple<>(class_5321.registryKey("potion"));
    public static final class_2378<class_2591<?>> field_41181 = new class_2378.Simple<>(class_5321.registryKey("block_entity_type"));
    public static final class_2378<class_1761> field_44687 = new class_2378.Simple<>(class_7924.field_44688);
    public static final class_2378<class_1741> field_48976 = new class_2378.Simple<>(class_5321.registryKey("armor_material"));
    public static final class_2378<class_9331<?>> field_49658 = new class_2378.Simple<>(class_5321.registryKey("data_component_type"));
}
