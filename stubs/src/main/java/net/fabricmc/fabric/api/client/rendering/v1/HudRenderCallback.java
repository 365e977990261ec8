/* Stand-in for Fabric API (not the real thing): written from the mod's callers. */
package net.fabricmc.fabric.api.client.rendering.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_332;

/** Runs after the in-game HUD was drawn. */
@FunctionalInterface
public interface HudRenderCallback {
    Event<HudRenderCallback> EVENT = new Event<>(listeners -> (drawContext, tickDelta) -> {
        for (HudRenderCallback listener : listeners) listener.onHudRender(drawContext, tickDelta);
    });

    /** @param tickDelta the fraction of the current tick that has passed */
    void onHudRender(class_332 drawContext, float tickDelta);
}
