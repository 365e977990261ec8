/* Stand-in for Fabric API (not the real thing): written from the mod's callers. */
package net.fabricmc.fabric.api.attachment.v1;

import java.util.LinkedHashMap;
import java.util.Map;

import com.mojang.serialization.Codec;

import net.minecraft.class_2960;

/** The registered attachment types by id. */
public final class AttachmentRegistry {
    private static final Map<class_2960, AttachmentType<?>> TYPES = new LinkedHashMap<>();

    private AttachmentRegistry() {}

    public static <A> Builder<A> builder() {
        return new Builder<>();
    }

    /** Builds an attachment type from the options given. */
    public static final class Builder<A> {
        private Codec<A> codec;
        private boolean copyOnDeath;

        private Builder() {}

        /** Saves the value with this codec. */
        public Builder<A> persistent(Codec<A> codec) {
            this.codec = codec;
            return this;
        }

        /** Keeps the value when a player respawns after death. */
        public Builder<A> copyOnDeath() {
            this.copyOnDeath = true;
            return this;
        }

        public AttachmentType<A> buildAndRegister(class_2960 id) {
            AttachmentType<A> type = new AttachmentType<>(id, codec, copyOnDeath);
            TYPES.put(id, type);
            return type;
        }
    }
}
