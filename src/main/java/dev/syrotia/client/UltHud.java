package dev.syrotia.client;

import dev.syrotia.ModConfig;
import dev.syrotia.ability.UltModeSwitcher;
import dev.syrotia.registry.ModComponents;
import dev.syrotia.registry.ModItems;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;

/**
 * Shows the held item's current ult mode or spell next to the hotbar.
 */
@Environment(EnvType.CLIENT)
public final class UltHud {

    private UltHud() {}

    public static void render(class_332 ctx) {
        class_310 client = class_310.method_1551();
        if (!ModConfig.get().showUltHud) return;
        if (client.field_1724 == null || client.field_1690.field_1842) return;
        // Only items found by findSwitchableHand get a label. A gauntlet that the switch key
        // accepts shows nothing here.
        class_1268 hand = UltModeSwitcher.findSwitchableHand(client.field_1724);
        if (hand == null) return;
        class_1799 stack = client.field_1724.method_5998(hand);
        // Label: staff spell, hammer mode or ult mode.
        class_2561 label = stack.method_31574(ModItems.MAGIC_STAFF)
                ? ModComponents.getStaffSpell(stack).displayName()
                : stack.method_31574(ModItems.THORS_HAMMER)
                ? ModComponents.getHammerMode(stack).displayName()
                : ModComponents.getUltMode(stack).displayName();
        int labelWidth = client.field_1772.method_27525(label);
        // Left of the hotbar, shifted further when the offhand slot is drawn.
        boolean hasOffhand = !client.field_1724.method_6079().method_7960();
        // At width 400 with a 40 wide label, x = 200 - 91 - 6 - 40 = 63, or 34 with an offhand
        // item.
        int x = ctx.method_51421() / 2 - 91 - 6 - labelWidth - (hasOffhand ? 29 : 0);
        int y = ctx.method_51443() - 15;
        // Never closer than 2 to the left edge. A very long label overlaps the hotbar instead of
        // going off screen.
        ctx.method_27535(client.field_1772, label, Math.max(2, x), y, 0xFFFFFF);
    }
}
