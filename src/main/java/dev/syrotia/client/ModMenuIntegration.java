package dev.syrotia.client;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

/** Optional ModMenu entrypoint — opens {@link SyroTiaConfigScreen} from the mod list. */
@Environment(EnvType.CLIENT)
public class ModMenuIntegration implements ModMenuApi {

    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        // Constructor reference, so SyroTiaConfigScreen needs a constructor taking the parent
        // screen that ModMenu passes.
        return SyroTiaConfigScreen::new;
    }
}
