/*
 * Gives SyroTiaClient.onHotbarScroll first refusal on each scroll inside method_1598 that would
 * move the hotbar selection, passing it the client held in field_1779 and the raw scroll amount.
 */
package dev.syrotia.client.mixin;

import com.llamalad7.mixinextras.injector.v2.WrapWithCondition;

import dev.syrotia.client.SyroTiaClient;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1661;
import net.minecraft.class_310;
import net.minecraft.class_312;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;

@Environment(EnvType.CLIENT)
@Mixin(class_312.class)
public abstract class MouseMixin {
    @Shadow @Final private class_310 field_1779;

    /** Deja que {@link SyroTiaClient#onHotbarScroll} consuma el scroll; si lo consume,
     *  no se cambia el slot del hotbar. */
    @WrapWithCondition(method = "method_1598",
            at = @At(value = "INVOKE",
                    target = "Lnet/minecraft/class_1661;method_7373(D)V"))
    private boolean syrotia$sneakScrollSwitchesUlt(class_1661 inventory, double scrollAmount) {
        // A true result means the scroll was consumed, so the condition becomes false and
        // method_7373 is skipped. False lets the slot change as usual.
        return !SyroTiaClient.onHotbarScroll(this.field_1779, scrollAmount);
    }
}
