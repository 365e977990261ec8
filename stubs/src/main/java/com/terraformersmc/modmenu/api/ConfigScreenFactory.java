/* Stand-in for Mod Menu (not the real thing): written from the mod's callers. */
package com.terraformersmc.modmenu.api;

import net.minecraft.class_437;

/** Builds a mod's config screen; closing it goes back to {@code parent}. */
@FunctionalInterface
public interface ConfigScreenFactory<S extends class_437> {
    S create(class_437 parent);
}
