/*
 * Registers one persistent attachment type holding a string-to-long map, saved through an
 * unbounded map codec under the ult_cooldown id. The empty init() only forces the class to load so
 * that this registration runs.
 */
package dev.syrotia.registry;

import com.mojang.serialization.Codec;

import dev.syrotia.SyroTia;

import java.util.Map;

import net.fabricmc.fabric.api.attachment.v1.AttachmentRegistry;
import net.fabricmc.fabric.api.attachment.v1.AttachmentType;

public final class ModAttachments {
    public static final AttachmentType<Map<String, Long>> LEGACY_ULT_COOLDOWN =
            AttachmentRegistry.<Map<String, Long>>builder()
                    .persistent(Codec.unboundedMap(Codec.STRING, Codec.LONG))
                    .buildAndRegister(SyroTia.id("ult_cooldown"));

    public static void init() {}

    private ModAttachments() {}
}
