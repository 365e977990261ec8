/*
 * Three hooks inside the tooltip builder method_7950 each ask ShortTooltips.collapse about the
 * same stack. One reroutes the item's own lines, and the other two skip the field_49633 component
 * lines and the method_57363 section. Because collapse is called separately each time, it has to
 * give one answer per stack within a single build, or the tooltip mixes short and full parts.
 */
package dev.syrotia.client.mixin;

import com.llamalad7.mixinextras.injector.WrapWithCondition;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;

import dev.syrotia.client.ShortTooltips;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_2561;
import net.minecraft.class_9331;
import net.minecraft.class_9334;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

/**
 * Acorta el tooltip de los items que {@link ShortTooltips#collapse} indica:
 * sustituye las líneas del item por su versión corta y oculta encantamientos
 * y atributos. El resto de items conserva el tooltip vanilla.
 */
@Environment(EnvType.CLIENT)
@Mixin(class_1799.class)
public abstract class ItemStackTooltipMixin {
    /** Cuando el tooltip se colapsa, las líneas del item se escriben en una lista aparte y
     *  {@link ShortTooltips#appendShort} añade al tooltip real la versión corta. */
    @WrapOperation(method = "method_7950",
            at = @At(value = "INVOKE",
                    target = "Lnet/minecraft/class_1792;method_7851(Lnet/minecraft/class_1799;Lnet/minecraft/class_1792$class_9635;Ljava/util/List;Lnet/minecraft/class_1836;)V"))
    private void syrotia$shortItemLines(class_1792 item, class_1799 stack,
                                            class_1792.class_9635 context,
                                            List<class_2561> tooltip,
                                            class_1836 type,
                                            Operation<Void> original) {
        if (!ShortTooltips.collapse(stack)) {
            original.call(item, stack, context, tooltip, type);
            return;
        }
        // The item writes into a throwaway list instead of the real tooltip, so none of the full
        // text reaches the screen unless appendShort copies it. When collapse is false, the
        // original call writes straight into tooltip.
        List<class_2561> full = new ArrayList<>();
        original.call(item, stack, context, full, type);
        ShortTooltips.appendShort(stack, full, tooltip);
    }

    @WrapWithCondition(method = "method_7950",
            at = @At(value = "INVOKE",
                    target = "Lnet/minecraft/class_1799;method_57369(Lnet/minecraft/class_9331;Lnet/minecraft/class_1792$class_9635;Ljava/util/function/Consumer;Lnet/minecraft/class_1836;)V"))
    private boolean syrotia$hideEnchantments(class_1799 self, class_9331<?> componentType,
                                                 class_1792.class_9635 context,
                                                 Consumer<class_2561> consumer, class_1836 type) {
        // Returning false skips the call. Only field_49633 is suppressed, and only for collapsed
        // stacks: a collapsed stack with field_49633 yields false, while any other component type
        // yields true.
        return componentType != class_9334.field_49633
                || !ShortTooltips.collapse(self);
    }

    @WrapWithCondition(method = "method_7950",
            at = @At(value = "INVOKE",
                    target = "Lnet/minecraft/class_1799;method_57363(Ljava/util/function/Consumer;Lnet/minecraft/class_1657;)V"))
    private boolean syrotia$hideAttributes(class_1799 self, Consumer<class_2561> consumer,
                                               class_1657 player) {
        // The whole method_57363 call is dropped for collapsed stacks, whatever the player is.
        return !ShortTooltips.collapse(self);
    }
}
