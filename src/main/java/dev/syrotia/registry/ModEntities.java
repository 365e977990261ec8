/*
 * Registers fifteen entity types in static fields, then wires extra setup in init(): default
 * attribute sets for eight of them, spawn rules for three, and overworld natural spawns for the
 * Storm Spirit alone. Every field follows one pattern: class_2378.method_10230 stores a builder
 * result under a SyroTia.id path, and the builder starts from the entity class's constructor
 * reference plus a category constant. Because init() is a static method of this class, calling it
 * runs the field initializers first. So all fifteen types exist before any attribute or spawn call
 * below uses them.
 */
package dev.syrotia.registry;

import dev.syrotia.SyroTia;
import dev.syrotia.entity.EnergyWaveEntity;
import dev.syrotia.entity.StaffFireballEntity;
import dev.syrotia.entity.StormGuardianEntity;
import dev.syrotia.entity.StormSpiritEntity;
import dev.syrotia.entity.StormZombieEntity;
import dev.syrotia.entity.ThrownHammerEntity;
import dev.syrotia.entity.ThrownStormTridentEntity;
import dev.syrotia.entity.ThrownSyroTiaEntity;
import dev.syrotia.entity.ThunderGolemEntity;
import dev.syrotia.entity.boss.StormLordEntity;
import dev.syrotia.entity.boss.StormOrbEntity;
import dev.syrotia.entity.mount.StormSteedEntity;
import dev.syrotia.entity.npc.StormTraderEntity;
import dev.syrotia.entity.pet.StormWolfEntity;
import dev.syrotia.entity.ship.StormShipEntity;

import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.fabricmc.fabric.api.biome.v1.BiomeSelectors;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_1317;
import net.minecraft.class_1972;
import net.minecraft.class_2378;
import net.minecraft.class_243;
import net.minecraft.class_2902;
import net.minecraft.class_7923;
import net.minecraft.class_9169;

/**
 * Entity type registry, plus default attributes, spawn restrictions and natural spawns.
 */
public final class ModEntities {
    /**
     * Shape shared by the living-creature types: factory and category, a two-float call, optional
     * float tuning, then method_19947 and method_27299 before build().
     */
    public static final class_1299<ThunderGolemEntity> THUNDER_GOLEM = class_2378.method_10230(
            class_7923.field_41177,
            SyroTia.id("thunder_golem"),
            class_1299.class_1300.method_5903(ThunderGolemEntity::new, class_1311.field_6302)
                    .method_17687(1.6f, 3.1f)
                    .method_19947()
                    .method_27299(10)
                    .build());

    /**
     * The explicit type argument fixes the builder's type parameter, so the chain ends in the
     * field's declared type. It does not leave that to inference from the constructor reference.
     * This type is one of six that add method_5901 and a trailing method_27300 call. It gets no
     * default attributes in init().
     */
    public static final class_1299<ThrownSyroTiaEntity> THROWN_THUNDER_MACE = class_2378.method_10230(
            class_7923.field_41177,
            SyroTia.id("thrown_thunder_mace"),
            class_1299.class_1300.<ThrownSyroTiaEntity>method_5903(ThrownSyroTiaEntity::new, class_1311.field_17715)
                    .method_17687(0.6f, 0.6f)
                    .method_5901()
                    .method_19947()
                    .method_27299(8)
                    .method_27300(2)
                    .build());

    /**
     * The only chain with three extra float calls, the last negative, and one of two, with
     * STORM_WOLF, that skip method_19947.
     */
    public static final class_1299<StormZombieEntity> STORM_ZOMBIE = class_2378.method_10230(
            class_7923.field_41177,
            SyroTia.id("storm_zombie"),
            class_1299.class_1300.method_5903(StormZombieEntity::new, class_1311.field_6302)
                    .method_17687(0.6f, 1.95f)
                    .method_55687(1.74f)
                    .method_55689(2.0125f)
                    .method_55691(-0.7f)
                    .method_27299(8)
                    .build());

    /**
     * Besides its attributes, this type is the only one given biome spawns in init(), behind its
     * own canSpawn check.
     */
    public static final class_1299<StormSpiritEntity> STORM_SPIRIT = class_2378.method_10230(
            class_7923.field_41177,
            SyroTia.id("storm_spirit"),
            class_1299.class_1300.method_5903(StormSpiritEntity::new, class_1311.field_6302)
                    .method_17687(0.4f, 0.8f)
                    .method_55687(0.51875f)
                    .method_19947()
                    .method_27299(8)
                    .build());

    public static final class_1299<StormGuardianEntity> STORM_GUARDIAN = class_2378.method_10230(
            class_7923.field_41177,
            SyroTia.id("storm_guardian"),
            class_1299.class_1300.method_5903(StormGuardianEntity::new, class_1311.field_6302)
                    .method_17687(0.75f, 2.4f)
                    .method_55687(2.1f)
                    .method_19947()
                    .method_27299(10)
                    .build());

    /**
     * Shares category field_6294 with STORM_WOLF. Those two and STORM_SPIRIT are the three types
     * with a spawn restriction in init().
     */
    public static final class_1299<StormSteedEntity> STORM_STEED = class_2378.method_10230(
            class_7923.field_41177,
            SyroTia.id("storm_steed"),
            class_1299.class_1300.method_5903(StormSteedEntity::new, class_1311.field_6294)
                    .method_17687(1.3964844f, 1.6f)
                    .method_55687(1.52f)
                    .method_55689(1.44375f)
                    .method_19947()
                    .method_27299(10)
                    .build());

    /**
     * Uses the same category constant, field_17715, as the thrown and orb types, yet it still gets
     * default attributes in init().
     */
    public static final class_1299<StormTraderEntity> STORM_TRADER = class_2378.method_10230(
            class_7923.field_41177,
            SyroTia.id("storm_trader"),
            class_1299.class_1300.method_5903(StormTraderEntity::new, class_1311.field_17715)
                    .method_17687(0.6f, 1.95f)
                    .method_55687(1.62f)
                    .method_19947()
                    .method_27299(10)
                    .build());

    public static final class_1299<StormLordEntity> STORM_LORD = class_2378.method_10230(
            class_7923.field_41177,
            SyroTia.id("storm_lord"),
            class_1299.class_1300.method_5903(StormLordEntity::new, class_1311.field_6302)
                    .method_17687(1.3f, 4.0f)
                    .method_55687(3.4f)
                    .method_19947()
                    .method_27299(10)
                    .build());

    /**
     * Same chain as THROWN_THUNDER_MACE except that the final method_27300 value is 1 rather than
     * 2.
     */
    public static final class_1299<StormOrbEntity> STORM_ORB = class_2378.method_10230(
            class_7923.field_41177,
            SyroTia.id("storm_orb"),
            class_1299.class_1300.<StormOrbEntity>method_5903(StormOrbEntity::new, class_1311.field_17715)
                    .method_17687(0.5f, 0.5f)
                    .method_5901()
                    .method_19947()
                    .method_27299(8)
                    .method_27300(1)
                    .build());

    /**
     * Matches STORM_ORB except for the added method_55687 call after the size call.
     */
    public static final class_1299<ThrownStormTridentEntity> THROWN_STORM_TRIDENT = class_2378.method_10230(
            class_7923.field_41177,
            SyroTia.id("thrown_storm_trident"),
            class_1299.class_1300.<ThrownStormTridentEntity>method_5903(ThrownStormTridentEntity::new, class_1311.field_17715)
                    .method_17687(0.5f, 0.5f)
                    .method_55687(0.13f)
                    .method_5901()
                    .method_19947()
                    .method_27299(8)
                    .method_27300(1)
                    .build());

    /**
     * ENERGY_WAVE and STAFF_FIREBALL are the only types passing 4 to method_27299 and 10 to
     * method_27300.
     */
    public static final class_1299<EnergyWaveEntity> ENERGY_WAVE = class_2378.method_10230(
            class_7923.field_41177,
            SyroTia.id("energy_wave"),
            class_1299.class_1300.<EnergyWaveEntity>method_5903(EnergyWaveEntity::new, class_1311.field_17715)
                    .method_17687(0.5f, 0.5f)
                    .method_5901()
                    .method_19947()
                    .method_27299(4)
                    .method_27300(10)
                    .build());

    /**
     * Has neither method_5901 nor method_27300, and gets no attributes or spawn rules in init().
     */
    public static final class_1299<StormShipEntity> STORM_SHIP = class_2378.method_10230(
            class_7923.field_41177,
            SyroTia.id("storm_ship"),
            class_1299.class_1300.<StormShipEntity>method_5903(StormShipEntity::new, class_1311.field_17715)
                    .method_17687(1.925f, 0.7875f)
                    .method_19947()
                    .method_27299(10)
                    .build());

    /**
     * Same settings as ENERGY_WAVE apart from the sizes.
     */
    public static final class_1299<StaffFireballEntity> STAFF_FIREBALL = class_2378.method_10230(
            class_7923.field_41177,
            SyroTia.id("staff_fireball"),
            class_1299.class_1300.<StaffFireballEntity>method_5903(StaffFireballEntity::new, class_1311.field_17715)
                    .method_17687(0.3125f, 0.3125f)
                    .method_5901()
                    .method_19947()
                    .method_27299(4)
                    .method_27300(10)
                    .build());

    public static final class_1299<ThrownHammerEntity> THROWN_HAMMER = class_2378.method_10230(
            class_7923.field_41177,
            SyroTia.id("thrown_hammer"),
            class_1299.class_1300.<ThrownHammerEntity>method_5903(ThrownHammerEntity::new, class_1311.field_17715)
                    .method_17687(0.7f, 0.7f)
                    .method_5901()
                    .method_19947()
                    .method_27299(8)
                    .method_27300(1)
                    .build());

    /**
     * The only chain calling method_55690, here with a class_243 of (0.0, 0.81875, -0.0625). Like
     * STORM_ZOMBIE, it omits method_19947.
     */
    public static final class_1299<StormWolfEntity> STORM_WOLF = class_2378.method_10230(
            class_7923.field_41177,
            SyroTia.id("storm_wolf"),
            class_1299.class_1300.method_5903(StormWolfEntity::new, class_1311.field_6294)
                    .method_17687(0.6f, 0.85f)
                    .method_55687(0.68f)
                    .method_55690(new class_243(0.0, 0.81875, -0.0625))
                    .method_27299(10)
                    .build());

    /**
     * Passed as the spawn weight to BiomeModifications.addSpawn. It counts relative to the other
     * spawn entries of the same group in each chosen biome, so raising it makes Storm Spirits more
     * common.
     */
    public static final int STORM_SPIRIT_SPAWN_WEIGHT = 20;

    /**
     * Run this during mod initialization, before any of these entities can be created. Each type
     * with an attribute call needs its set in place first.
     */
    public static void init() {
        // Each call pairs a type with the attribute set built by its entity class. The seven types
        // not listed here get none from this class.
        FabricDefaultAttributeRegistry.register(THUNDER_GOLEM, ThunderGolemEntity.createThunderGolemAttributes());
        FabricDefaultAttributeRegistry.register(STORM_ZOMBIE, StormZombieEntity.createStormZombieAttributes());
        FabricDefaultAttributeRegistry.register(STORM_SPIRIT, StormSpiritEntity.createStormSpiritAttributes());
        FabricDefaultAttributeRegistry.register(STORM_GUARDIAN, StormGuardianEntity.createStormGuardianAttributes());
        FabricDefaultAttributeRegistry.register(STORM_STEED, StormSteedEntity.createStormSteedAttributes());
        // All three restriction calls pass the same two middle constants and differ only in the
        // type and its canSpawn predicate, which decides each spawn attempt.
        class_1317.method_20637(
                STORM_STEED,
                class_9169.field_48745,
                class_2902.class_2903.field_13203,
                StormSteedEntity::canSpawn);
        FabricDefaultAttributeRegistry.register(STORM_TRADER, StormTraderEntity.createStormTraderAttributes());

        FabricDefaultAttributeRegistry.register(STORM_LORD, StormLordEntity.createStormLordAttributes());

        FabricDefaultAttributeRegistry.register(STORM_WOLF, StormWolfEntity.createStormWolfAttributes());
        class_1317.method_20637(
                STORM_WOLF,
                class_9169.field_48745,
                class_2902.class_2903.field_13203,
                StormWolfEntity::canSpawn);

        // Storm Spirit natural spawns: overworld biomes, minus the two excluded below.
        class_1317.method_20637(
                STORM_SPIRIT,
                class_9169.field_48745,
                class_2902.class_2903.field_13203,
                StormSpiritEntity::canSpawn);
        // Biome selector: any overworld biome AND not one of the two listed keys. The later
        // arguments give weight 20 in the same category as STORM_SPIRIT's builder, with groups of
        // 1 to 2 spirits per spawn.
        BiomeModifications.addSpawn(
                BiomeSelectors.foundInOverworld()
                        .and(BiomeSelectors.excludeByKey(
                                class_1972.field_9462,
                                class_1972.field_37543)),
                class_1311.field_6302,
                STORM_SPIRIT,
                STORM_SPIRIT_SPAWN_WEIGHT,
                1, 2);
    }

    private ModEntities() {}
}
