/*
 * Hooks every subsystem of the mod into the Fabric lifecycle from one entry point. onInitialize
 * runs each registry and system init in a fixed order, then registers handlers for server tick
 * end, entity load, server stopping and stopped, and player join and disconnect, each of which
 * fans out to static methods on the managers. Those managers keep their state in static fields,
 * which is why the two shutdown hooks and the disconnect hook exist: state from one server or one
 * player must not carry into the next.
 */
package dev.syrotia;

import dev.syrotia.ability.AreaMining;
import dev.syrotia.ability.BossDifficulty;
import dev.syrotia.ability.FallSafety;
import dev.syrotia.ability.FxDisplays;
import dev.syrotia.ability.HammerFlight;
import dev.syrotia.ability.StormTravel;
import dev.syrotia.ability.TempestManager;
import dev.syrotia.ability.UltManager;
import dev.syrotia.ability.ZeusManager;
import dev.syrotia.block.StormConductorBlock;
import dev.syrotia.contract.Contracts;
import dev.syrotia.effect.StormFlightEffect;
import dev.syrotia.event.GreatStorm;
import dev.syrotia.item.RingOfPowerItem;
import dev.syrotia.item.Runes;
import dev.syrotia.item.StormLordArmorItem;
import dev.syrotia.item.StormWingsItem;
import dev.syrotia.item.ThunderArmorItem;
import dev.syrotia.item.TotemOfLifeItem;
import dev.syrotia.network.ModNetworking;
import dev.syrotia.realm.RealmAmbience;
import dev.syrotia.realm.StormPortals;
import dev.syrotia.registry.ModArmorMaterials;
import dev.syrotia.registry.ModAttachments;
import dev.syrotia.registry.ModBlockEntities;
import dev.syrotia.registry.ModBlocks;
import dev.syrotia.registry.ModComponents;
import dev.syrotia.registry.ModDamageTypes;
import dev.syrotia.registry.ModEffects;
import dev.syrotia.registry.ModEntities;
import dev.syrotia.registry.ModItems;
import dev.syrotia.registry.ModPotions;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_8110;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SyroTia implements ModInitializer {
    /**
     * MOD_ID is the single namespace source: it names the logger, is the container looked up for
     * VERSION, and is the namespace that id() puts on every identifier.
     */
    public static final String MOD_ID = "syrotia";
    /** Pulled from the mod metadata. */
    public static final String VERSION = FabricLoader.getInstance()
            .getModContainer(MOD_ID)
            .map(c -> c.getMetadata().getVersion().getFriendlyString())
            .orElse("?");

    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    /** @deprecated use {@link ModDamageTypes#GRAVITATIONAL_COLLAPSE}. */
    @Deprecated
    public static final class_5321<class_8110> GRAVITATIONAL_COLLAPSE = ModDamageTypes.GRAVITATIONAL_COLLAPSE;

    /**
     * Builds an identifier in the mod's namespace through class_2960.method_60655; AreaMining, for
     * example, uses id("aoe_mining_blacklist") for its block tag key.
     */
    public static class_2960 id(String path) {
        return class_2960.method_60655(MOD_ID, path);
    }

    @Override
    public void onInitialize() {
        ModAttachments.init();
        ModComponents.init();
        ModArmorMaterials.init();
        ModEffects.init();
        ModBlocks.init();
        ModItems.init();
        // ModConfig.load sits after block and item registration but before the remaining systems,
        // so the file values have replaced the defaults before those inits and before any tick
        // handler can read them.
        ModConfig.load();
        Contracts.init();
        Runes.init();
        ModBlockEntities.init();
        ModPotions.init();
        ModEntities.init();
        ModNetworking.init();
        StormPortals.init();
        AreaMining.init();

        // Runs once at the end of every server tick, calling each manager in the listed order;
        // StormFlightEffect.tick and FxDisplays.tick take no server and work only from their own
        // static state.
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            UltManager.tick(server);
            ThunderArmorItem.tickSetBonus(server);
            HammerFlight.tick(server);
            RealmAmbience.tick(server);
            StormFlightEffect.tick();
            TempestManager.tick(server);
            ZeusManager.tick(server);
            FxDisplays.tick();
            TotemOfLifeItem.tick(server);
            RingOfPowerItem.tick(server);
            FallSafety.tick(server);
            StormTravel.tick(server);
            Contracts.tick(server);
            GreatStorm.tick(server);
        });

        // Display handling and boss difficulty scaling as entities load.
        ServerEntityEvents.ENTITY_LOAD.register((entity, world) -> {
            // Every entity load passes through both calls, so BossDifficulty.apply must itself
            // ignore entities it does not scale.
            FxDisplays.onLoad(entity);
            BossDifficulty.apply(entity);
        });

        // Purge per-server-instance state.
        ServerLifecycleEvents.SERVER_STOPPING.register(server -> {
            // These clears run while the server is still stopping rather than stopped, and
            // GreatStorm.clear is handed the server instance itself.
            TempestManager.clear();
            ZeusManager.clear();
            FxDisplays.clear();
            GreatStorm.clear(server);
        });
        ServerLifecycleEvents.SERVER_STOPPED.register(server -> {
            // Static state outlives a single server in the same process, as when a singleplayer
            // world is closed and another opened, so these managers are reset once shutdown has
            // finished.
            UltManager.clear();
            StormWingsItem.clear();
            HammerFlight.clear();
            StormFlightEffect.clear();
            StormConductorBlock.clear();
            StormLordArmorItem.clear();
            StormTravel.clear();
        });

        ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> {
            // Both calls receive the joining player from handler.method_32311, letting UltManager
            // and StormFlightEffect set up per-player state for the new session.
            UltManager.onJoin(handler.method_32311());
            StormFlightEffect.land(handler.method_32311());
        });

        ServerPlayConnectionEvents.DISCONNECT.register((handler, server) -> {
            // Per-player entries are dropped by the player's method_5667 key so the maps do not
            // grow with every player who has ever connected; GreatStorm.forget also needs the
            // server.
            StormWingsItem.forget(handler.method_32311().method_5667());
            StormLordArmorItem.forget(handler.method_32311().method_5667());
            StormTravel.forget(handler.method_32311().method_5667());
            GreatStorm.forget(server, handler.method_32311().method_5667());
        });

        // VERSION fills the placeholder, so the line shows "?" when the metadata lookup found no
        // container.
        LOGGER.info("Thunder Mace {} loaded: storm realm, Storm Lord, Thor's Hammer, storm wolf, storm tools, "
                + "storm bow, storm totem, turrets, sword & shield, Blade of the Tempest, Zeus Gauntlet, "
                + "Storm Forge, Storm Lord armor, potions", VERSION);
    }
}
