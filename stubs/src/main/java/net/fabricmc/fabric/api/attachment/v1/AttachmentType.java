/* Stand-in for Fabric API (not the real thing): written from the mod's callers. */
package net.fabricmc.fabric.api.attachment.v1;

import com.mojang.serialization.Codec;

import net.minecraft.class_2960;

/** A kind of value attached to targets; saved through its codec when persistent. */
public final class AttachmentType<A> {
    private final class_2960 identifier;
    private final Codec<A> persistenceCodec;
    private final boolean copyOnDeath;

    AttachmentType(class_2960 identifier, Codec<A> persistenceCodec, boolean copyOnDeath) {
        this.identifier = identifier;
        this.persistenceCodec = persistenceCodec;
        this.copyOnDeath = copyOnDeath;
    }
}
