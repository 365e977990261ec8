package dev.syrotia.contract;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

/**
 * A Storm Contract's objective and progress, stored in the stack's
 * {@code ModComponents.CONTRACT} component. One contract item = one objective;
 * {@linkplain #owner() the signer's uuid} and {@linkplain #id() a random id
 * held in the player's {@link Contracts#ACTIVE} attachment} make contracts
 * held by anyone else inert.
 *
 * @param kind     {@code "kill"}, {@code "bring"}, {@code "guardian"}, or
 *                 {@code "explore"}
 * @param target   entity-type id / item id (kill/bring), or
 *                 {@value ANY_HOSTILE} for "any hostile in a storm realm"
 * @param needed   total required (progress target)
 * @param progress progress so far (unused for bring)
 * @param owner    signer's uuid string
 * @param id       random id, copied into the player's active slot
 */
public record StormContract(String kind, String target, int needed, int progress, String owner, long id) {
    /**
     * The field order must follow the record's constructor, or values load into the wrong fields.
     */
    public static final Codec<StormContract> CODEC = RecordCodecBuilder.create(i -> i.group(
            Codec.STRING.fieldOf("kind").forGetter(StormContract::kind),
            Codec.STRING.fieldOf("target").forGetter(StormContract::target),
            Codec.INT.fieldOf("needed").forGetter(StormContract::needed),
            Codec.INT.fieldOf("progress").forGetter(StormContract::progress),
            Codec.STRING.fieldOf("owner").forGetter(StormContract::owner),
            Codec.LONG.fieldOf("id").forGetter(StormContract::id)
    ).apply(i, StormContract::new));

    /**
     * This uses the same order as CODEC and the constructor, with kind, target and owner sent as
     * strings.
     */
    public static final class_9139<class_9129, StormContract> PACKET_CODEC = class_9139.method_58025(
            class_9135.field_48554, StormContract::kind,
            class_9135.field_48554, StormContract::target,
            class_9135.field_48550, StormContract::needed,
            class_9135.field_48550, StormContract::progress,
            class_9135.field_48554, StormContract::owner,
            class_9135.field_48551, StormContract::id,
            StormContract::new
    );

    public static final String KILL = "kill";
    public static final String BRING = "bring";
    public static final String GUARDIAN = "guardian";
    public static final String EXPLORE = "explore";
    /**
     * This is not an id, so it never equals a real entity type's id. Only the explicit checks in
     * onKill and describe handle it.
     */
    public static final String ANY_HOSTILE = "#hostile";

    public boolean isComplete() {
        // A bring contract is never complete by progress. Turn-in checks its items instead.
        return !BRING.equals(kind) && progress >= needed;
    }

    public StormContract withProgress(int newProgress) {
        // Progress is capped at the objective but is not floored, so a negative value passes
        // through.
        return new StormContract(kind, target, needed, Math.min(needed, newProgress), owner, id);
    }
}
