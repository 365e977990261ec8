/*
 * Exposes class_1309's boolean field_6282 through an accessor method that other code can call to
 * read it.
 */
package dev.syrotia.mixin;

import net.minecraft.class_1309;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_1309.class)
public interface LivingEntityJumpingAccessor {

    @Accessor("field_6282")
    boolean syrotia$isJumping();
}
