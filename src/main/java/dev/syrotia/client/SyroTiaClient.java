/*
 * Sets up the client side of the mod at startup: model layers, entity and block renderers, item
 * model predicates, item renderers that also listen for resource reloads, key bindings, packet
 * receivers, a tooltip hook and a HUD hook. Two end-of-tick listeners follow: tick handles the two
 * key bindings and the storm wings boost, and the second advances CameraShake. tick keeps
 * wasJumpDown, wasGliding and lastBoostAge between calls, so it can catch a jump press that begins
 * mid-glide and rate-limit boosts on the client. onHotbarScroll is a separate public entry point
 * that turns modifier-held scrolling into the same SwitchUltModePayload that the switch key sends.
 */
package dev.syrotia.client;

import dev.syrotia.ModConfig;
import dev.syrotia.SyroTia;
import dev.syrotia.ability.UltModeSwitcher;
import dev.syrotia.item.ForgeUpgrades;
import dev.syrotia.item.StormRune;
import dev.syrotia.item.StormWingsItem;
import dev.syrotia.network.CameraShakePayload;
import dev.syrotia.network.LightningArcPayload;
import dev.syrotia.network.OpenBackpackPayload;
import dev.syrotia.network.SwitchUltModePayload;
import dev.syrotia.network.TotemPopPayload;
import dev.syrotia.network.WingsBoostPayload;
import dev.syrotia.registry.ModBlocks;
import dev.syrotia.registry.ModComponents;
import dev.syrotia.registry.ModEntities;
import dev.syrotia.registry.ModItems;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.blockrenderlayer.v1.BlockRenderLayerMap;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.item.v1.ItemTooltipCallback;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.model.loading.v1.ModelLoadingPlugin;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.BuiltinItemRendererRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.EntityModelLayerRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.fabricmc.fabric.api.resource.ResourceManagerHelper;
import net.minecraft.class_124;
import net.minecraft.class_1297;
import net.minecraft.class_1493;
import net.minecraft.class_1690;
import net.minecraft.class_1764;
import net.minecraft.class_1802;
import net.minecraft.class_1921;
import net.minecraft.class_2398;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3264;
import net.minecraft.class_3417;
import net.minecraft.class_3675;
import net.minecraft.class_3886;
import net.minecraft.class_5272;
import net.minecraft.class_5601;
import net.minecraft.class_5617;
import net.minecraft.class_574;
import net.minecraft.class_617;
import net.minecraft.class_6344;
import net.minecraft.class_746;
import net.minecraft.class_897;
import net.minecraft.class_9278;
import net.minecraft.class_9334;
import net.minecraft.class_953;

import org.lwjgl.glfw.GLFW;

@Environment(EnvType.CLIENT)
public class SyroTiaClient implements ClientModInitializer {

    /**
     * Public layer ids that are registered against their factory methods in onInitializeClient;
     * anything that bakes these layers has to use these same constants.
     */
    public static final class_5601 THUNDER_GOLEM_LAYER = new class_5601(SyroTia.id("thunder_golem"), "main");
    public static final class_5601 STORM_SPIRIT_LAYER = new class_5601(SyroTia.id("storm_spirit"), "main");

    /** Extra hand model for the storm trident. */
    public static final class_2960 STORM_TRIDENT_IN_HAND = SyroTia.id("item/storm_trident_in_hand");

    /* ---------- keybindings ---------- */
    public static final String KEY_CATEGORY = "key.categories.syrotia";

    /** Switches the bound ability on the held item (ult mode or scepter spell). */
    public static final class_304 SWITCH_ULT = new class_304(
            "key.syrotia.switch_ult", class_3675.class_307.field_1668, GLFW.GLFW_KEY_R, KEY_CATEGORY);

    /** Opens the backpack. */
    public static final class_304 OPEN_BACKPACK = new class_304(
            "key.syrotia.open_backpack", class_3675.class_307.field_1668, GLFW.GLFW_KEY_B, KEY_CATEGORY);

    /* ---------- wings boost detection ---------- */
    /** Last jump press state and gliding state, to catch the "jump press
     *  mid-glide" edge once. */
    private static boolean wasJumpDown;
    /**
     * Both flags are reset to false whenever there is no player, so a jump held across a world
     * change is not read as a fresh press.
     */
    private static boolean wasGliding;
    /** Player age at the last predicted boost, for the client-side cooldown. */
    private static int lastBoostAge = -100;

    @Override
    public void onInitializeClient() {
        EntityModelLayerRegistry.registerModelLayer(THUNDER_GOLEM_LAYER, class_574::method_32013);
        EntityModelLayerRegistry.registerModelLayer(STORM_SPIRIT_LAYER, class_617::method_32063);

        // Each entity type gets one renderer factory; the two thrown weapons share
        // ThrownWeaponRenderer.
        EntityRendererRegistry.register(ModEntities.THUNDER_GOLEM, ThunderGolemRenderer::new);
        EntityRendererRegistry.register(ModEntities.THROWN_THUNDER_MACE, ThrownWeaponRenderer::new);
        EntityRendererRegistry.register(ModEntities.STORM_ZOMBIE, class_3886::new);
        EntityRendererRegistry.register(ModEntities.STORM_SPIRIT, StormSpiritRenderer::new);
        EntityRendererRegistry.register(ModEntities.STORM_LORD, StormLordRenderer::new);
        EntityRendererRegistry.register(ModEntities.STORM_GUARDIAN, StormGuardianRenderer::new);
        EntityRendererRegistry.register(ModEntities.STORM_STEED, StormSteedRenderer::new);
        EntityRendererRegistry.register(ModEntities.STORM_TRADER, StormTraderRenderer::new);
        EntityRendererRegistry.register(ModEntities.STORM_SHIP, SyroTiaClient::createStormShipRenderer);
        // Both projectile renderers use the same class and differ only in the float argument, 0.75
        // against 1.6.
        EntityRendererRegistry.register(ModEntities.STAFF_FIREBALL, ctx -> new class_953<>(ctx, 0.75F, true));
        EntityRendererRegistry.register(ModEntities.STORM_ORB, ctx -> new class_953<>(ctx, 1.6F, true));
        EntityRendererRegistry.register(ModEntities.THROWN_HAMMER, ThrownWeaponRenderer::new);
        EntityRendererRegistry.register(ModEntities.STORM_WOLF, SyroTiaClient::createStormWolfRenderer);

        BlockRenderLayerMap.INSTANCE.putBlock(ModBlocks.STORM_PORTAL, class_1921.method_23583());
        BlockRenderLayerMap.INSTANCE.putBlock(ModBlocks.STORM_ALTAR, class_1921.method_23581());

        // Bow / crossbow pull predicates for the item models.
        class_5272.method_27879(ModItems.STORM_BOW, class_2960.method_60656("pull"), (stack, world, entity, seed) ->
                entity != null && entity.method_6030() == stack
                        ? (stack.method_7935(entity) - entity.method_6014()) / 20f
                        : 0f);
        // pull above divides the difference of the two use counts by 20 with no in-use check, so a
        // difference of 10 gives 0.5; pulling is 1 only while the entity is using this exact
        // stack.
        class_5272.method_27879(ModItems.STORM_BOW, class_2960.method_60656("pulling"), (stack, world, entity, seed) ->
                entity != null && entity.method_6115() && entity.method_6030() == stack ? 1f : 0f);
        // The crossbow divides by the stack's own value from method_7775 rather than a fixed 20,
        // and drops to 0 once method_7781 reports the stack as charged.
        class_5272.method_27879(ModItems.STORM_CROSSBOW, class_2960.method_60656("pull"), (stack, world, entity, seed) ->
                entity != null && !class_1764.method_7781(stack)
                        ? (float) (stack.method_7935(entity) - entity.method_6014()) / class_1764.method_7775(stack, entity)
                        : 0f);
        class_5272.method_27879(ModItems.STORM_CROSSBOW, class_2960.method_60656("pulling"), (stack, world, entity, seed) ->
                entity != null && entity.method_6115() && entity.method_6030() == stack && !class_1764.method_7781(stack) ? 1f : 0f);
        class_5272.method_27879(ModItems.STORM_CROSSBOW, class_2960.method_60656("charged"), (stack, world, entity, seed) ->
                class_1764.method_7781(stack) ? 1f : 0f);
        // Looks up the field_49649 component and returns 1 only when it exists and contains
        // field_8639; a stack without that component gives 0.
        class_5272.method_27879(ModItems.STORM_CROSSBOW, class_2960.method_60656("firework"), (stack, world, entity, seed) -> {
            class_9278 cp = stack.method_57824(class_9334.field_49649);
            return cp != null && cp.method_57438(class_1802.field_8639) ? 1f : 0f;
        });

        // Charging pose for the hammer.
        class_5272.method_27879(ModItems.THORS_HAMMER,
                SyroTia.id("charging"), (stack, world, entity, seed) ->
                entity != null && entity.method_6115() && entity.method_6030() == stack ? 1f : 0f);

        // Storm trident: thrown entity renderer, extra models and the item renderer.
        EntityRendererRegistry.register(ModEntities.THROWN_STORM_TRIDENT, StormTridentEntityRenderer::new);
        // Adds the in-hand and throwing models to model loading so they are baked and can be
        // fetched by id at render time.
        ModelLoadingPlugin.register(ctx ->
                ctx.addModels(STORM_TRIDENT_IN_HAND, SyroTia.id("item/storm_trident_throwing")));
        // The same instance goes to both the builtin item renderer registry and the reload
        // listener list, so the object that draws the trident is the one told about resource
        // reloads.
        StormTridentItemRenderer tridentRenderer = new StormTridentItemRenderer();
        BuiltinItemRendererRegistry.INSTANCE.register(ModItems.STORM_TRIDENT, tridentRenderer);
        ResourceManagerHelper.get(class_3264.field_14188).registerReloadListener(tridentRenderer);
        class_5272.method_27879(ModItems.STORM_TRIDENT, class_2960.method_60656("throwing"), (stack, world, entity, seed) ->
                entity != null && entity.method_6115() && entity.method_6030() == stack ? 1f : 0f);

        // Totem pop feedback sent by the server.
        ClientPlayNetworking.registerGlobalReceiver(TotemPopPayload.ID,
                (payload, context) -> showTotemPop(context.client(), payload));
        // Storm shield: item renderer plus the blocking predicate.
        StormShieldItemRenderer shieldRenderer = new StormShieldItemRenderer();
        // The shield uses the same pairing as the trident: one instance that both renders and
        // receives reloads.
        BuiltinItemRendererRegistry.INSTANCE.register(ModItems.STORM_SHIELD, shieldRenderer);
        ResourceManagerHelper.get(class_3264.field_14188).registerReloadListener(shieldRenderer);
        class_5272.method_27879(ModItems.STORM_SHIELD, class_2960.method_60656("blocking"), (stack, world, entity, seed) ->
                entity != null && entity.method_6115() && entity.method_6030() == stack ? 1f : 0f);

        EntityRendererRegistry.register(ModEntities.ENERGY_WAVE, class_6344::new);

        KeyBindingHelper.registerKeyBinding(SWITCH_ULT);
        KeyBindingHelper.registerKeyBinding(OPEN_BACKPACK);

        // Arc packets can arrive while no world is loaded; in that case they are dropped.
        ClientPlayNetworking.registerGlobalReceiver(LightningArcPayload.ID, (payload, context) -> {
            if (context.client().field_1687 != null) {
                LightningArcRenderer.spawn(context.client().field_1687, payload);
            }
        });

        // Fabric runs listeners in registration order, so this tick runs before the CameraShake
        // tick registered further down.
        ClientTickEvents.END_CLIENT_TICK.register(SyroTiaClient::tick);

        // Forge level 3 gives round(3 * 0.10 * 100) = 30 and shows as 3 of 5 at 30%.
        ItemTooltipCallback.EVENT.register((stack, tooltipContext, type, lines) -> {
            int level = ForgeUpgrades.level(stack);
            if (level > 0) {
                long pct = Math.round(level * ForgeUpgrades.BONUS_PER_LEVEL * 100);
                class_2561 info = class_2561.method_43469(ForgeUpgrades.isArmor(stack)
                                ? "tooltip.syrotia.forge.armor"
                                : "tooltip.syrotia.forge.damage",
                                level, ForgeUpgrades.MAX_LEVEL, pct)
                        .method_27692(class_124.field_1065);
                // Inserts directly under the first line, or at 0 when the list is empty; if the
                // rune line is also added, it is inserted at index 1 later and so ends up above
                // this forge line.
                lines.add(Math.min(1, lines.size()), info);
            }
            // A stack with no RUNE component gets no rune line; the mode text is looked up by
            // appending method_15434 to the rune.syrotia. prefix.
            StormRune rune = stack.method_57824(ModComponents.RUNE);
            if (rune != null) {
                class_2561 info = class_2561.method_43469("tooltip.syrotia.rune.mode",
                                class_2561.method_43471("rune.syrotia." + rune.method_15434()))
                        .method_27692(class_124.field_1076);
                lines.add(Math.min(1, lines.size()), info);
            }
            // Storm forge hint lines.
            if (stack.method_31574(ModItems.STORM_FORGE)) {
                lines.add(class_2561.method_43471("tooltip.syrotia.storm_forge.1").method_27692(class_124.field_1080));
                lines.add(class_2561.method_43471("tooltip.syrotia.storm_forge.2").method_27692(class_124.field_1080));
            }
        });

        // Unlike the lightning arc receiver, this one does not check for a loaded world before
        // starting the shake.
        ClientPlayNetworking.registerGlobalReceiver(CameraShakePayload.ID, (payload, ctx) -> CameraShake.start(payload));
        ClientTickEvents.END_CLIENT_TICK.register(client -> CameraShake.tick());

        // Ult mode label next to the hotbar.
        HudRenderCallback.EVENT.register((ctx, tickCounter) -> UltHud.render(ctx));
    }

    /** Client side only: particle burst, pop sound and, for the local player,
     *  the floating totem animation. */
    private static void showTotemPop(class_310 client, TotemPopPayload payload) {
        // Does nothing if no world is loaded or the entity id cannot be found in it, for example
        // when the entity is not loaded on this client.
        if (client.field_1687 == null) return;
        class_1297 entity = client.field_1687.method_8469(payload.entityId());
        if (entity == null) return;
        // Emits 30 field_11220 particles at the entity and plays field_14931 at its position,
        // using the entity's own sound category.
        client.field_1713.method_3051(entity, class_2398.field_11220, 30);
        client.field_1687.method_8486(entity.method_23317(), entity.method_23318(), entity.method_23321(),
                class_3417.field_14931, entity.method_5634(),
                1.0F, 1.0F, false);
        // Only the local player's pop shows the item animation, and only while the config allows
        // it; pops by other entities still produce particles and sound.
        if (entity == client.field_1724 && ModConfig.get().totemAnimationEnabled) {
            client.field_1773.method_3189(payload.stack());
        }
    }

    /**
     * Factory methods with explicit renderer return types, registered above for STORM_SHIP and
     * STORM_WOLF.
     */
    private static class_897<class_1690> createStormShipRenderer(class_5617.class_5618 ctx) {
        return new StormShipRenderer(ctx);
    }

    private static class_897<class_1493> createStormWolfRenderer(class_5617.class_5618 ctx) {
        return new StormWolfRenderer(ctx);
    }

    /** Turns the scroll wheel into ability switching while a switchable item
     *  is held together with the modifier. Returns true when the scroll was
     *  consumed. */
    public static boolean onHotbarScroll(class_310 client, double scrollAmount) {
        class_746 player = client.field_1724;
        // A missing player or zero scroll returns false, so the normal hotbar scroll goes ahead.
        if (player == null || scrollAmount == 0) return false;
        // Only the stack from method_6047 is checked here, while the switch key in tick accepts
        // findSwitchableHand or a gauntlet in either hand.
        if (!UltModeSwitcher.isSwitchable(player.method_6047())) return false;
        // The modifier key or sneaking enables the ability scroll.
        boolean modifier = client.field_1690.field_1832.method_1434() || player.method_5715();
        // With neither the field_1832 key held nor sneaking, the scroll falls through to normal
        // hotbar behaviour.
        if (!modifier) return false;
        if (ClientPlayNetworking.canSend(SwitchUltModePayload.ID)) {
            // A negative scroll sends true and a positive scroll sends false.
            ClientPlayNetworking.send(new SwitchUltModePayload(scrollAmount < 0));
        }
        // Returns true even when the packet cannot be sent, so the scroll is still consumed and
        // the hotbar does not move.
        return true;
    }

    /** Per client tick: key handling and the storm wings boost. */
    private static void tick(class_310 client) {
        class_746 player = client.field_1724;
        // One-key ability switching for a switchable item or a gauntlet;
        // the sneaking state is passed along.
        while (SWITCH_ULT.method_1436()) {
            if (player != null
                    && (UltModeSwitcher.findSwitchableHand(player) != null
                        || UltModeSwitcher.findGauntletHand(player) != null)
                    && ClientPlayNetworking.canSend(SwitchUltModePayload.ID)) {
                ClientPlayNetworking.send(new SwitchUltModePayload(player.method_5715()));
            }
        }
        while (OPEN_BACKPACK.method_1436()) {
            // The backpack request is sent only while field_1755 is null, so pressing the key
            // inside an open screen does nothing.
            if (player != null
                    && client.field_1755 == null
                    && ClientPlayNetworking.canSend(OpenBackpackPayload.ID)) {
                ClientPlayNetworking.send(OpenBackpackPayload.INSTANCE);
            }
        }
        // With no player, the edge flags are cleared and the wings logic is skipped.
        if (player == null) {
            wasJumpDown = false;
            wasGliding = false;
            return;
        }
        // Storm wings: a fresh jump press mid-glide boosts along the look
        // direction; the new velocity is applied here right away and the
        // server is notified.
        boolean jumpDown = client.field_1690.field_1903.method_1434();
        boolean gliding = player.method_6128();
        // Short client-side cooldown; the second check covers the player's age restarting.
        boolean cooldownReady = player.field_6012 - lastBoostAge >= StormWingsItem.BOOST_MIN_INTERVAL_TICKS
                || player.field_6012 < lastBoostAge;
        // The jump must be newly pressed, and gliding must hold on both the previous tick and this
        // one, so the press that starts a glide cannot also boost; any open screen blocks the
        // boost.
        if (jumpDown && !wasJumpDown && wasGliding && gliding
                && client.field_1755 == null
                && StormWingsItem.canBoost(player)
                && cooldownReady
                && ClientPlayNetworking.canSend(WingsBoostPayload.ID)) {
            // The age is recorded only when a boost really goes out, so blocked attempts do not
            // restart the cooldown.
            lastBoostAge = player.field_6012;
            player.method_18799(StormWingsItem.boostedVelocity(
                    player.method_18798(), player.method_5720()));
            ClientPlayNetworking.send(WingsBoostPayload.INSTANCE);
        }
        // These are updated on every tick that has a player, boost or not, so the next tick
        // compares against this tick's state.
        wasJumpDown = jumpDown;
        wasGliding = gliding;
    }
}
