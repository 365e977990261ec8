/*
 * Exposes class_1665's method_7451 as an invoker, so other code can pass it a byte pierce level.
 */
package dev.syrotia.mixin;

import net.minecraft.class_1665;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(class_1665.class)
public interface PersistentProjectileEntityAccessor {

    @Invoker("method_7451")
    void syrotia$setPierceLevel(byte pierceLevel);
}
