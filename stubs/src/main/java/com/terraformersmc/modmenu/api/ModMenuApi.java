/* Stand-in for Mod Menu (not the real thing): written from the mod's callers. */
package com.terraformersmc.modmenu.api;

/** A mod's entry point for the mod list: supplies its config screen. */
public interface ModMenuApi {
    ConfigScreenFactory<?> getModConfigScreenFactory();
}
