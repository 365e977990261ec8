/* Stand-in for Fabric API (not the real thing): written from the mod's callers. */
package net.fabricmc.fabric.api.client.model.loading.v1;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_2960;

/** Changes what the game loads as models; each registered plugin runs on every model load. */
@FunctionalInterface
public interface ModelLoadingPlugin {
    void onInitializeModelLoader(Context pluginContext);

    static void register(ModelLoadingPlugin plugin) {
        RegisteredPlugins.PLUGINS.add(plugin);
    }

    /** What a plugin can do. */
    interface Context {
        /** Loads these models too, besides the ones items and blocks name. */
        void addModels(class_2960... ids);
    }
}

/** The registered plugins, in registration order. */
final class RegisteredPlugins {
    static final List<ModelLoadingPlugin> PLUGINS = new ArrayList<>();

    private RegisteredPlugins() {}
}
