/*
 * Builds and registers one object per public static final field, so all registration happens once,
 * top to bottom, when the class is first initialized. Most fields go through register, which
 * stores a SyroTia.id name and the object in class_7923.field_41178 via class_2378.method_10230.
 * registerArmor, registerLordArmor and registerRing only fix shared settings before calling
 * register, while registerBlockItem builds a class_1747 keyed by its block. init registers one
 * class_1761 tab under GROUP_KEY whose entry lambda lists these fields, some as stacks from
 * PreEnchants.create, plus ModPotions.ALL in four forms. It also hooks two vanilla tabs so
 * isModPotion strips those potions back out.
 */
package dev.syrotia.registry;

import dev.syrotia.SyroTia;
import dev.syrotia.item.MagicStaffItem;
import dev.syrotia.item.PreEnchants;
import dev.syrotia.item.RingOfPowerItem;
import dev.syrotia.item.StormBackpackItem;
import dev.syrotia.item.StormBowItem;
import dev.syrotia.item.StormContractItem;
import dev.syrotia.item.StormCrossbowItem;
import dev.syrotia.item.StormHornItem;
import dev.syrotia.item.StormIgniterItem;
import dev.syrotia.item.StormLinkItem;
import dev.syrotia.item.StormLordArmorItem;
import dev.syrotia.item.StormRune;
import dev.syrotia.item.StormRuneItem;
import dev.syrotia.item.StormShieldItem;
import dev.syrotia.item.StormShipItem;
import dev.syrotia.item.StormSwordItem;
import dev.syrotia.item.StormToolItems;
import dev.syrotia.item.StormTotemItem;
import dev.syrotia.item.StormTridentItem;
import dev.syrotia.item.StormWingsItem;
import dev.syrotia.item.TempestBladeItem;
import dev.syrotia.item.ThorsHammerItem;
import dev.syrotia.item.ThunderArmorItem;
import dev.syrotia.item.SyroTiaItem;
import dev.syrotia.item.ThunderTotemItem;
import dev.syrotia.item.TooltipItem;
import dev.syrotia.item.TooltipSpawnEggItem;
import dev.syrotia.item.TotemOfLifeItem;
import dev.syrotia.item.ZeusGauntletItem;

import java.util.List;

import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroup;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1738;
import net.minecraft.class_1743;
import net.minecraft.class_1747;
import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1810;
import net.minecraft.class_1814;
import net.minecraft.class_1821;
import net.minecraft.class_1826;
import net.minecraft.class_1842;
import net.minecraft.class_1844;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_4174;
import net.minecraft.class_5321;
import net.minecraft.class_6880;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.minecraft.class_9278;
import net.minecraft.class_9307;
import net.minecraft.class_9334;
import net.minecraft.class_9362;

/**
 * Holds only static state. Static fields run in textual order, so GROUP_KEY, declared after the
 * helpers, is assigned only after every item field. Calling init forces that initialization first,
 * so every field is set before the tab is registered.
 */
public final class ModItems {

    /**
     * The settings chain is evaluated once, so createThunderAttributeModifiers runs a single time
     * and its result is handed to method_57348. The field is also the tab icon in init and the
     * first stack given to PreEnchants.create, so changing it changes both.
     */
    public static final class_1792 THUNDER_MACE = register("thunder_mace",
            new SyroTiaItem(new class_1792.class_1793()
                    .method_7894(class_1814.field_8904)
                    .method_7895(SyroTiaItem.DURABILITY)
                    .method_24359()
                    .method_57349(class_9334.field_50077, class_9362.method_58412())
                    .method_57348(SyroTiaItem.createThunderAttributeModifiers())));

    /**
     * Sets class_9334.field_49641 to true. HEART_OF_THE_STORM, TEMPEST_BLADE and
     * ENCHANTED_STORM_APPLE set the same component, so a change to how it is read touches all
     * four.
     */
    public static final class_1792 THUNDER_CORE = register("thunder_core",
            new TooltipItem(new class_1792.class_1793()
                    .method_7894(class_1814.field_8904)
                    .method_24359()
                    .method_57349(class_9334.field_49641, true), "tooltip.syrotia.thunder_core"));

    /**
     * Passes 16 to method_7889, whereas STORM_TOTEM and TOTEM_OF_LIFE pass 1.
     */
    public static final class_1792 THUNDER_TOTEM = register("thunder_totem",
            new ThunderTotemItem(new class_1792.class_1793()
                    .method_7894(class_1814.field_8903)
                    .method_7889(16)));

    /**
     * Reading ModEntities.THUNDER_GOLEM initializes ModEntities if it has not run yet. If that
     * class read fields of this one during its own setup, it would see null for any not yet
     * assigned. The two int arguments are passed straight through to class_1826.
     */
    public static final class_1792 THUNDER_GOLEM_SPAWN_EGG = register("thunder_golem_spawn_egg",
            new class_1826(ModEntities.THUNDER_GOLEM, 11823162, 9323775, new class_1792.class_1793()));

    /**
     * Unlike THUNDER_CORE, it sets neither method_24359 nor field_49641, only the class_1814 value
     * field_8907 and a tooltip key for TooltipItem.
     */
    public static final class_1792 STORM_SHARD = register("storm_shard",
            new TooltipItem(new class_1792.class_1793()
                    .method_7894(class_1814.field_8907), "tooltip.syrotia.storm_shard"));

    /**
     * Durability and modifiers both come from StormTridentItem, and createAttributeModifiers runs
     * once here, at class initialization.
     */
    public static final class_1792 STORM_TRIDENT = register("storm_trident",
            new StormTridentItem(new class_1792.class_1793()
                    .method_7894(class_1814.field_8904)
                    .method_7895(StormTridentItem.DURABILITY)
                    .method_24359()
                    .method_57348(StormTridentItem.createAttributeModifiers())));

    /**
     * Gets durability from StormWingsItem.DURABILITY but no attribute modifiers.
     */
    public static final class_1792 STORM_WINGS = register("storm_wings",
            new StormWingsItem(new class_1792.class_1793()
                    .method_7894(class_1814.field_8904)
                    .method_7895(StormWingsItem.DURABILITY)
                    .method_24359()));

    /**
     * Appears in the tab's spawn-egg block, second after THUNDER_GOLEM_SPAWN_EGG.
     */
    public static final class_1792 STORM_SPIRIT_SPAWN_EGG = register("storm_spirit_spawn_egg",
            new class_1826(ModEntities.STORM_SPIRIT, 6175372, 15909198, new class_1792.class_1793()));


    // Thunder armor pieces
    public static final class_1792 THUNDER_HELMET     = registerArmor("thunder_helmet",      class_1738.class_8051.field_41934);
    /**
     * All four Thunder pieces share one ModArmorMaterials.THUNDER multiplier. Their durabilities
     * differ only through the class_8051 constant passed in.
     */
    public static final class_1792 THUNDER_CHESTPLATE = registerArmor("thunder_chestplate",  class_1738.class_8051.field_41935);
    public static final class_1792 THUNDER_LEGGINGS   = registerArmor("thunder_leggings",    class_1738.class_8051.field_41936);
    public static final class_1792 THUNDER_BOOTS      = registerArmor("thunder_boots",       class_1738.class_8051.field_41937);

    // Storm Igniter
    public static final class_1792 STORM_IGNITER = register("storm_igniter",
            new StormIgniterItem(new class_1792.class_1793().method_7894(class_1814.field_8903).method_7895(StormIgniterItem.DURABILITY).method_24359()));

    // Crafting items
    public static final class_1792 HEART_OF_THE_STORM = register("heart_of_the_storm",
            new TooltipItem(new class_1792.class_1793()
                    .method_7894(class_1814.field_8904).method_24359().method_7889(16)
                    .method_57349(class_9334.field_49641, true), "tooltip.syrotia.heart_of_the_storm"));

    /**
     * Uses a default class_1793 with no class_1814 value, durability or components, unlike every
     * other plain class_1792 field here.
     */
    public static final class_1792 STORM_ORB = register("storm_orb",
            new class_1792(new class_1792.class_1793()));

    /**
     * Has the same field_50077 component as THUNDER_MACE and, like it, is shown in the tab only as
     * a PreEnchants.create stack.
     */
    public static final class_1792 THORS_HAMMER = register("thors_hammer",
            new ThorsHammerItem(new class_1792.class_1793()
                    .method_7894(class_1814.field_8904).method_7895(ThorsHammerItem.DURABILITY).method_24359()
                    .method_57349(class_9334.field_50077, class_9362.method_58412())
                    .method_57348(ThorsHammerItem.createAttributeModifiers())));

    // Storm Tools
    public static final class_1792 STORM_PICKAXE = register("storm_pickaxe",
            new StormToolItems.Pickaxe(ModToolMaterials.STORM,
                    new class_1792.class_1793().method_7894(class_1814.field_8903).method_24359()
                            .method_57348(class_1810.method_57346(
                                    ModToolMaterials.STORM, 1.0F, -2.8F))));

    /**
     * The tools differ only in the two floats passed with ModToolMaterials.STORM: pickaxe 1.0F and
     * -2.8F, axe 5.0F and -3.0F, shovel 1.5F and -3.0F.
     */
    public static final class_1792 STORM_AXE = register("storm_axe",
            new StormToolItems.Axe(ModToolMaterials.STORM,
                    new class_1792.class_1793().method_7894(class_1814.field_8903).method_24359()
                            .method_57348(class_1743.method_57346(
                                    ModToolMaterials.STORM, 5.0F, -3.0F))));

    /**
     * Each tool gets its modifiers from its own base class's method_57346, not from
     * StormToolItems.
     */
    public static final class_1792 STORM_SHOVEL = register("storm_shovel",
            new StormToolItems.Shovel(ModToolMaterials.STORM,
                    new class_1792.class_1793().method_7894(class_1814.field_8903).method_24359()
                            .method_57348(class_1821.method_57346(
                                    ModToolMaterials.STORM, 1.5F, -3.0F))));

    // Storm Bow
    public static final class_1792 STORM_BOW = register("storm_bow",
            new StormBowItem(new class_1792.class_1793().method_7894(class_1814.field_8903).method_7895(StormBowItem.DURABILITY).method_24359()));

    // Storm Block
    public static final class_1792 STORM_ALTAR = register("storm_altar",
            new class_1747(ModBlocks.STORM_ALTAR,
                    new class_1792.class_1793().method_7894(class_1814.field_8904)));

    // Additional mob spawn eggs
    public static final class_1792 STORM_LORD_SPAWN_EGG = register("storm_lord_spawn_egg",
            new class_1826(ModEntities.STORM_LORD, 2826560, 10451967, new class_1792.class_1793()));
    /**
     * Its second int matches STORM_TRADER_SPAWN_EGG's second int.
     */
    public static final class_1792 STORM_GUARDIAN_SPAWN_EGG = register("storm_guardian_spawn_egg",
            new class_1826(ModEntities.STORM_GUARDIAN, 1972272, 15911244, new class_1792.class_1793()));
    /**
     * Passes three string keys after the settings, while STORM_TRADER_SPAWN_EGG passes two, so
     * TooltipSpawnEggItem accepts both counts.
     */
    public static final class_1792 STORM_STEED_SPAWN_EGG = register("storm_steed_spawn_egg",
            new TooltipSpawnEggItem(ModEntities.STORM_STEED, 2760540, 8378623,
                    new class_1792.class_1793(),
                    "tooltip.syrotia.storm_steed_spawn_egg",
                    "tooltip.syrotia.storm_steed_spawn_egg.controls",
                    "tooltip.syrotia.storm_steed_spawn_egg.immune"));
    /**
     * Two keys: a main line and a second line ending in ".home".
     */
    public static final class_1792 STORM_TRADER_SPAWN_EGG = register("storm_trader_spawn_egg",
            new TooltipSpawnEggItem(ModEntities.STORM_TRADER, 2826320, 15911244,
                    new class_1792.class_1793(),
                    "tooltip.syrotia.storm_trader_spawn_egg",
                    "tooltip.syrotia.storm_trader_spawn_egg.home"));
    /**
     * Listed third in the tab's spawn-egg block, although it is declared after the Storm Lord and
     * Guardian eggs.
     */
    public static final class_1792 STORM_WOLF_SPAWN_EGG = register("storm_wolf_spawn_egg",
            new class_1826(ModEntities.STORM_WOLF, 3820139, 9430015, new class_1792.class_1793()));

    // Advanced weapons
    public static final class_1792 STORM_TOTEM = register("storm_totem",
            new StormTotemItem(new class_1792.class_1793().method_7894(class_1814.field_8904).method_7889(1).method_24359()));

    /**
     * Takes the shared ModToolMaterials.STORM plus modifiers from StormSwordItem. Unlike
     * TEMPEST_BLADE, it passes no explicit method_7895 value.
     */
    public static final class_1792 STORM_SWORD = register("storm_sword",
            new StormSwordItem(ModToolMaterials.STORM,
                    new class_1792.class_1793().method_7894(class_1814.field_8904).method_24359()
                            .method_57348(StormSwordItem.createAttributeModifiers())));

    /**
     * Combines the tool material, an explicit TempestBladeItem.DURABILITY, the field_49641 flag
     * and its own modifiers. It is the first plain entry in the tab after the two pre-enchanted
     * stacks.
     */
    public static final class_1792 TEMPEST_BLADE = register("tempest_blade",
            new TempestBladeItem(ModToolMaterials.STORM,
                    new class_1792.class_1793().method_7894(class_1814.field_8904).method_24359().method_7895(TempestBladeItem.DURABILITY)
                            .method_57349(class_9334.field_49641, true)
                            .method_57348(TempestBladeItem.createAttributeModifiers())));

    /**
     * Not a tool-material item: durability and modifiers come only from ZeusGauntletItem.
     */
    public static final class_1792 ZEUS_GAUNTLET = register("zeus_gauntlet",
            new ZeusGauntletItem(new class_1792.class_1793()
                    .method_7894(class_1814.field_8904).method_24359().method_7895(ZeusGauntletItem.DURABILITY)
                    .method_57348(ZeusGauntletItem.createAttributeModifiers())));

    /**
     * Passes 1 to method_7889, like STORM_TOTEM and the rings.
     */
    public static final class_1792 TOTEM_OF_LIFE = register("totem_of_life",
            new TotemOfLifeItem(new class_1792.class_1793()
                    .method_7894(class_1814.field_8904).method_7889(1).method_24359()));

    /**
     * Each ring differs only by the RingOfPowerItem.Ring value, and all four go through
     * registerRing's fixed settings.
     */
    public static final class_1792 RING_OF_SPEED      = registerRing("ring_of_speed",      RingOfPowerItem.Ring.SPEED);
    public static final class_1792 RING_OF_NIGHT_VISION = registerRing("ring_of_night_vision", RingOfPowerItem.Ring.NIGHT_VISION);
    public static final class_1792 RING_OF_STRENGTH   = registerRing("ring_of_strength",   RingOfPowerItem.Ring.STRENGTH);
    public static final class_1792 RING_OF_JUMPING    = registerRing("ring_of_jumping",    RingOfPowerItem.Ring.JUMPING);

    /**
     * Has no method_24359 call, unlike most other durable items here.
     */
    public static final class_1792 MAGIC_STAFF = register("magic_staff",
            new MagicStaffItem(new class_1792.class_1793().method_7894(class_1814.field_8904).method_7895(MagicStaffItem.DURABILITY)));

    /**
     * Passes 1 to method_7889 and the class_1814 value field_8903.
     */
    public static final class_1792 STORM_BACKPACK = register("storm_backpack",
            new StormBackpackItem(new class_1792.class_1793()
                    .method_7894(class_1814.field_8903).method_7889(1).method_24359()));

    /**
     * Sets class_9334.field_49619 to class_9307.field_49404 in the settings, so every new stack
     * starts with that value.
     */
    public static final class_1792 STORM_SHIELD = register("storm_shield",
            new StormShieldItem(new class_1792.class_1793()
                    .method_7894(class_1814.field_8904)
                    .method_24359()
                    .method_7895(StormShieldItem.DURABILITY)
                    .method_57349(class_9334.field_49619, class_9307.field_49404)));

    /**
     * The class_4174 builder chain ends in method_19242, whose result goes to method_19265. Each
     * of the three class_1293 effects is added with 1.0F as the second method_19239 argument.
     */
    public static final class_1792 STORM_APPLE = register("storm_apple",
            new class_1792(new class_1792.class_1793()
                    .method_7894(class_1814.field_8903)
                    .method_19265(new class_4174.class_4175()
                            .method_19238(4).method_19237(1.2F)
                            .method_19240()
                            .method_19239(new class_1293(class_1294.field_5898, 600, 0), 1.0F)
                            .method_19239(new class_1293(class_1294.field_5904, 600, 1), 1.0F)
                            .method_19239(new class_1293(class_1294.field_5910, 600, 0), 1.0F)
                            .method_19242())));

    /**
     * Keeps the first three effects of STORM_APPLE but raises them, for example field_5898 goes
     * from 600, 0 to 2400, 2. It then adds three more, including ModEffects.STORM_RESISTANCE. The
     * method_19238 and method_19237 values stay 4 and 1.2F.
     */
    public static final class_1792 ENCHANTED_STORM_APPLE = register("enchanted_storm_apple",
            new class_1792(new class_1792.class_1793()
                    .method_7894(class_1814.field_8904)
                    .method_57349(class_9334.field_49641, true)
                    .method_19265(new class_4174.class_4175()
                            .method_19238(4).method_19237(1.2F)
                            .method_19240()
                            .method_19239(new class_1293(class_1294.field_5898, 2400, 2), 1.0F)
                            .method_19239(new class_1293(class_1294.field_5904, 2400, 2), 1.0F)
                            .method_19239(new class_1293(class_1294.field_5910, 2400, 1), 1.0F)
                            .method_19239(new class_1293(class_1294.field_5924,  400, 1), 1.0F)
                            .method_19239(new class_1293(class_1294.field_5907, 2400, 0), 1.0F)
                            .method_19239(new class_1293(ModEffects.STORM_RESISTANCE, 2400, 0), 1.0F)
                            .method_19242())));

    /**
     * Unlike both apples, it does not call method_19240, and it uses 8 and 0.8F with a single
     * field_5917 effect.
     */
    public static final class_1792 CHARGED_STEAK = register("charged_steak",
            new class_1792(new class_1792.class_1793()
                    .method_7894(class_1814.field_8907)
                    .method_19265(new class_4174.class_4175()
                            .method_19238(8).method_19237(0.8F)
                            .method_19239(new class_1293(class_1294.field_5917, 300, 1), 1.0F)
                            .method_19242())));

    // Block items
    public static final class_1792 STORM_FORGE = registerBlockItem(ModBlocks.STORM_FORGE, class_1814.field_8904);

    // Storm Lord armor set
    public static final class_1792 STORM_LORD_HELMET     = registerLordArmor("storm_lord_helmet",     class_1738.class_8051.field_41934);
    /**
     * Uses ModArmorMaterials.STORM_LORD with its own STORM_LORD_DURABILITY_MULTIPLIER, separate
     * from the Thunder set's multiplier.
     */
    public static final class_1792 STORM_LORD_CHESTPLATE = registerLordArmor("storm_lord_chestplate", class_1738.class_8051.field_41935);
    public static final class_1792 STORM_LORD_LEGGINGS   = registerLordArmor("storm_lord_leggings",   class_1738.class_8051.field_41936);
    public static final class_1792 STORM_LORD_BOOTS      = registerLordArmor("storm_lord_boots",      class_1738.class_8051.field_41937);

    // Buildables
    public static final class_1792 STORM_TURRET      = registerBlockItem(ModBlocks.STORM_TURRET,     class_1814.field_8903);
    /**
     * Block items carry only a class_1814 value. Their ids come from the block, so no name string
     * appears here.
     */
    public static final class_1792 STORM_BOUNCER     = registerBlockItem(ModBlocks.STORM_BOUNCER,    class_1814.field_8907);
    public static final class_1792 STORM_LAMP        = registerBlockItem(ModBlocks.STORM_LAMP,       class_1814.field_8906);
    public static final class_1792 STORM_CONDUCTOR   = registerBlockItem(ModBlocks.STORM_CONDUCTOR,  class_1814.field_8907);
    /**
     * The eight stone and brick variants all use field_8906, and the tab lists them in this same
     * order.
     */
    public static final class_1792 POLISHED_STORM_STONE        = registerBlockItem(ModBlocks.POLISHED_STORM_STONE,        class_1814.field_8906);
    public static final class_1792 POLISHED_STORM_STONE_STAIRS = registerBlockItem(ModBlocks.POLISHED_STORM_STONE_STAIRS, class_1814.field_8906);
    public static final class_1792 POLISHED_STORM_STONE_SLAB   = registerBlockItem(ModBlocks.POLISHED_STORM_STONE_SLAB,   class_1814.field_8906);
    public static final class_1792 POLISHED_STORM_STONE_WALL   = registerBlockItem(ModBlocks.POLISHED_STORM_STONE_WALL,   class_1814.field_8906);
    public static final class_1792 STORM_BRICKS                = registerBlockItem(ModBlocks.STORM_BRICKS,                class_1814.field_8906);
    public static final class_1792 STORM_BRICK_STAIRS          = registerBlockItem(ModBlocks.STORM_BRICK_STAIRS,          class_1814.field_8906);
    public static final class_1792 STORM_BRICK_SLAB            = registerBlockItem(ModBlocks.STORM_BRICK_SLAB,            class_1814.field_8906);
    public static final class_1792 STORM_BRICK_WALL            = registerBlockItem(ModBlocks.STORM_BRICK_WALL,            class_1814.field_8906);
    public static final class_1792 STORM_TRAP        = registerBlockItem(ModBlocks.STORM_TRAP,       class_1814.field_8907);

    // Items
    public static final class_1792 STORM_CONTRACT    = register("storm_contract",     new StormContractItem(
            new class_1792.class_1793().method_7894(class_1814.field_8907).method_7889(16)));
    /**
     * Sets class_9334.field_49649 to class_9278.field_49298 up front. The tab shows only a
     * PreEnchants.create stack of it.
     */
    public static final class_1792 STORM_CROSSBOW    = register("storm_crossbow",     new StormCrossbowItem(
            new class_1792.class_1793().method_7894(class_1814.field_8904).method_7895(StormCrossbowItem.DURABILITY)
                    .method_57349(class_9334.field_49649, class_9278.field_49298)));
    /**
     * Passes 1 to method_7889, like STORM_LINK.
     */
    public static final class_1792 STORM_SHIP        = register("storm_ship",         new StormShipItem(
            new class_1792.class_1793().method_7894(class_1814.field_8904).method_7889(1)));
    public static final class_1792 STORM_HORN        = register("storm_horn",         new StormHornItem(
            new class_1792.class_1793().method_7894(class_1814.field_8903).method_7889(16)));

    // Rune-stones
    public static final class_1792 RUNE_OF_POWER      = register("rune_of_power",
            new StormRuneItem(new class_1792.class_1793().method_7894(class_1814.field_8903),
                    StormRune.POWER));
    /**
     * The three runes share identical settings and differ only in the StormRune value passed to
     * StormRuneItem.
     */
    public static final class_1792 RUNE_OF_LIGHTNING  = register("rune_of_lightning",
            new StormRuneItem(new class_1792.class_1793().method_7894(class_1814.field_8903),
                    StormRune.LIGHTNING));
    public static final class_1792 RUNE_OF_LEECH      = register("rune_of_leech",
            new StormRuneItem(new class_1792.class_1793().method_7894(class_1814.field_8903),
                    StormRune.LEECH));

    // Lift, teleporter and link
    public static final class_1792 STORM_LIFT         = registerBlockItem(ModBlocks.STORM_LIFT,        class_1814.field_8907);
    /**
     * Registered as a block item, yet the tab lists it among the trinkets next to STORM_LIFT and
     * STORM_LINK.
     */
    public static final class_1792 STORM_TELEPORTER   = registerBlockItem(ModBlocks.STORM_TELEPORTER,  class_1814.field_8903);
    /**
     * Passes 1 to method_7889 and field_8907.
     */
    public static final class_1792 STORM_LINK = register("storm_link",
            new StormLinkItem(new class_1792.class_1793().method_7894(class_1814.field_8907).method_7889(1)));

    // Registers the block's item under the block's own id
    private static class_1792 registerBlockItem(class_2248 block, class_1814 rarity) {
        // The id is looked up from the block itself, so the block must already be registered under
        // the id its item should share. A second block item for the same block would reuse that
        // id.
        return class_2378.method_10230(class_7923.field_41178, class_7923.field_41175.method_10221(block),
                new class_1747(block, new class_1792.class_1793().method_7894(rarity)));
    }

    /**
     * Durability is computed per slot by type.method_56690 with the Storm Lord multiplier. The
     * four calls above differ only in name and type.
     */
    private static class_1792 registerLordArmor(String name, class_1738.class_8051 type) {
        return register(name, new StormLordArmorItem(
                ModArmorMaterials.STORM_LORD, type,
                new class_1792.class_1793().method_7894(class_1814.field_8904).method_24359()
                        .method_7895(type.method_56690(ModArmorMaterials.STORM_LORD_DURABILITY_MULTIPLIER))));
    }

    /**
     * Mirrors registerLordArmor but builds ThunderArmorItem with ModArmorMaterials.THUNDER and
     * DURABILITY_MULTIPLIER.
     */
    private static class_1792 registerArmor(String name, class_1738.class_8051 type) {
        return register(name, new ThunderArmorItem(
                ModArmorMaterials.THUNDER, type,
                new class_1792.class_1793().method_7894(class_1814.field_8904).method_24359()
                        .method_7895(type.method_56690(ModArmorMaterials.DURABILITY_MULTIPLIER))));
    }

    /**
     * Fixes field_8903, 1 for method_7889 and method_24359 for every ring, so only the name and
     * Ring value vary.
     */
    private static class_1792 registerRing(String name, RingOfPowerItem.Ring ring) {
        return register(name, new RingOfPowerItem(ring,
                new class_1792.class_1793().method_7894(class_1814.field_8903).method_7889(1).method_24359()));
    }

    /**
     * Every name goes through SyroTia.id, so all item ids share the mod's namespace.
     * isModPotion compares against the literal "syrotia", which has to stay equal to that
     * namespace. Two fields with the same name would map to the same id.
     */
    private static class_1792 register(String name, class_1792 item) {
        // Whatever method_10230 returns is what the calling field stores, so each constant is the
        // value handed in here.
        return class_2378.method_10230(class_7923.field_41178, SyroTia.id(name), item);
    }

    // Creative tab
    public static final class_5321<class_1761> GROUP_KEY = class_5321.method_29179(
            class_7924.field_44688, SyroTia.id("main"));

    /**
     * Runs once at startup: it registers the tab and its listeners. Each call adds another tab
     * registration and another pair of listeners, so it should be called once.
     */
    public static void init() {
        // The icon supplier builds a new class_1799 of THUNDER_MACE each time it is invoked, and
        // method_47324 finishes the builder before registration.
        class_2378.method_39197(class_7923.field_44687, GROUP_KEY, FabricItemGroup.builder()
                .method_47320(() -> new class_1799(THUNDER_MACE))
                .method_47321(class_2561.method_43471("itemGroup.syrotia.main"))
                .method_47317((context, entries) -> {
                    // This lambda runs when the tab's contents are built, not when init runs. The
                    // lookup from comp_1253 is passed to every PreEnchants.create call below.
                    var lookup = context.comp_1253();
                    // Pre-enchanted showcases of the mod's headline gear
                    entries.method_45420(PreEnchants.create(THUNDER_MACE, lookup));
                    // method_45420 takes a ready stack, while method_45421 below takes the field
                    // itself. Entries appear in the order these calls are made.
                    entries.method_45420(PreEnchants.create(THORS_HAMMER, lookup));
                    // Weapons
                    entries.method_45421(TEMPEST_BLADE);
                    // Unlike the two stacks above, these weapons are added without enchantments.
                    entries.method_45421(ZEUS_GAUNTLET);
                    entries.method_45421(STORM_SWORD);
                    entries.method_45421(STORM_TRIDENT);
                    entries.method_45421(STORM_BOW);
                    entries.method_45421(STORM_SHIELD);
                    // Thunder and Storm Lord armor, pre-enchanted
                    entries.method_45420(PreEnchants.create(THUNDER_HELMET, lookup));
                    // All eight armor pieces are added only in pre-enchanted form, never as plain
                    // stacks.
                    entries.method_45420(PreEnchants.create(THUNDER_CHESTPLATE, lookup));
                    entries.method_45420(PreEnchants.create(THUNDER_LEGGINGS, lookup));
                    entries.method_45420(PreEnchants.create(THUNDER_BOOTS, lookup));
                    entries.method_45420(PreEnchants.create(STORM_LORD_HELMET, lookup));
                    entries.method_45420(PreEnchants.create(STORM_LORD_CHESTPLATE, lookup));
                    entries.method_45420(PreEnchants.create(STORM_LORD_LEGGINGS, lookup));
                    entries.method_45420(PreEnchants.create(STORM_LORD_BOOTS, lookup));
                    // Added plain, right after the armor.
                    entries.method_45421(STORM_WINGS);
                    // Trinkets
                    entries.method_45421(STORM_TOTEM);
                    entries.method_45421(THUNDER_TOTEM);
                    entries.method_45421(TOTEM_OF_LIFE);
                    entries.method_45421(RING_OF_SPEED);
                    entries.method_45421(RING_OF_NIGHT_VISION);
                    entries.method_45421(RING_OF_STRENGTH);
                    entries.method_45421(RING_OF_JUMPING);
                    entries.method_45421(STORM_BACKPACK);
                    entries.method_45421(MAGIC_STAFF);
                    // Block items can be listed in any group here; placement depends only on call
                    // order.
                    entries.method_45421(STORM_LIFT);
                    entries.method_45421(STORM_TELEPORTER);
                    entries.method_45421(STORM_LINK);
                    // Contracts & artillery
                    entries.method_45421(STORM_CONTRACT);
                    entries.method_45421(STORM_SHIP);
                    entries.method_45421(STORM_HORN);
                    entries.method_45421(RUNE_OF_POWER);
                    entries.method_45421(RUNE_OF_LIGHTNING);
                    entries.method_45421(RUNE_OF_LEECH);
                    // The crossbow is placed after the runes, not with the other weapons.
                    entries.method_45420(PreEnchants.create(STORM_CROSSBOW, lookup));
                    // Tools
                    entries.method_45421(STORM_PICKAXE);
                    entries.method_45421(STORM_AXE);
                    entries.method_45421(STORM_SHOVEL);
                    // Listed with the tools although it is registered separately from the three
                    // tool-material items.
                    entries.method_45421(STORM_IGNITER);
                    // Crafting mats
                    entries.method_45421(STORM_SHARD);
                    entries.method_45421(THUNDER_CORE);
                    entries.method_45421(HEART_OF_THE_STORM);
                    entries.method_45421(STORM_APPLE);
                    entries.method_45421(ENCHANTED_STORM_APPLE);
                    // Food items close the materials block, just before the potion stacks.
                    entries.method_45421(CHARGED_STEAK);
                    // Mod potions in every form, including tipped arrows
                    for (class_1792 form : List.of(class_1802.field_8574, class_1802.field_8436, class_1802.field_8150, class_1802.field_8087)) {
                        // The outer loop is over forms, so all mod potions appear together in one
                        // form before the next form starts. With ModPotions.ALL holding 8 potions,
                        // this adds 4 × 8 = 32 stacks. An empty ModPotions.ALL adds none.
                        for (class_6880<class_1842> potion : ModPotions.ALL) {
                            // Each call gets the current form and one potion holder. isModPotion
                            // reads the potion back from a class_1844 component, the type that
                            // builds these stacks.
                            entries.method_45420(class_1844.method_57400(form, potion));
                        }
                    }
                    // Blocks, multiblocks, mobile buildables
                    entries.method_45421(STORM_ALTAR);
                    // Both block entries here are class_1747 items, added by their fields like any
                    // other item.
                    entries.method_45421(STORM_FORGE);
                    entries.method_45421(STORM_TURRET);
                    entries.method_45421(STORM_BOUNCER);
                    entries.method_45421(STORM_CONDUCTOR);
                    entries.method_45421(STORM_LAMP);
                    entries.method_45421(POLISHED_STORM_STONE);
                    entries.method_45421(POLISHED_STORM_STONE_STAIRS);
                    entries.method_45421(POLISHED_STORM_STONE_SLAB);
                    entries.method_45421(POLISHED_STORM_STONE_WALL);
                    entries.method_45421(STORM_BRICKS);
                    entries.method_45421(STORM_BRICK_STAIRS);
                    entries.method_45421(STORM_BRICK_SLAB);
                    entries.method_45421(STORM_BRICK_WALL);
                    // Last block entry, placed before the spawn-egg block.
                    entries.method_45421(STORM_TRAP);
                    // Spawn eggs
                    entries.method_45421(THUNDER_GOLEM_SPAWN_EGG);
                    entries.method_45421(STORM_SPIRIT_SPAWN_EGG);
                    entries.method_45421(STORM_WOLF_SPAWN_EGG);
                    entries.method_45421(STORM_LORD_SPAWN_EGG);
                    entries.method_45421(STORM_GUARDIAN_SPAWN_EGG);
                    entries.method_45421(STORM_STEED_SPAWN_EGG);
                    // Final entry, so the two TooltipSpawnEggItem eggs come after every plain
                    // class_1826 egg.
                    entries.method_45421(STORM_TRADER_SPAWN_EGG);
                })
                .method_47324());
        // Keep the mod's potions out of the vanilla functional and search tabs
        for (class_5321<class_1761> vanillaTab : List.of(class_7706.field_41061, class_7706.field_40202)) {
            // The listener runs each time that vanilla tab builds its entries, after the tab's own
            // entries exist.
            ItemGroupEvents.modifyEntriesEvent(vanillaTab).register(entries -> {
                // Display and search lists are separate, so removing from only one would leave the
                // potions visible in the other.
                entries.getDisplayStacks().removeIf(ModItems::isModPotion);
                entries.getSearchTabStacks().removeIf(ModItems::isModPotion);
            });
        }
    }

    /**
     * This checks only the potion inside the stack, not the item, so tipped arrows and every other
     * form carrying a syrotia potion match as well.
     */
    public static boolean isModPotion(class_1799 stack) {
        // method_57824 returns null when the stack has no field_49651 component, which the next
        // line checks first.
        class_1844 c = stack.method_57824(class_9334.field_49651);
        // Traced: a stack without the component gives false, an empty comp_2378 gives false, and a
        // holder with no method_40230 key falls to orElse(false). A key in namespace "minecraft"
        // gives false, and one in "syrotia" gives true.
        return c != null && c.comp_2378().isPresent()
                && c.comp_2378().get().method_40230().map(k -> k.method_29177().method_12836().equals("syrotia")).orElse(false);
    }

    /**
     * The private constructor keeps the class from being instantiated, so it is used only through
     * static members.
     */
    private ModItems() {}
}
