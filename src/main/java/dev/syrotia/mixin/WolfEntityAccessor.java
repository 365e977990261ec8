/*
 * Exposes class_1493's method_6708 as an invoker taking a class_1767, so other code can call it
 * with a color.
 */
package dev.syrotia.mixin;

import net.minecraft.class_1493;
import net.minecraft.class_1767;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(class_1493.class)
public interface WolfEntityAccessor {

    @Invoker("method_6708")
    void syrotia$setCollarColor(class_1767 color);
}
