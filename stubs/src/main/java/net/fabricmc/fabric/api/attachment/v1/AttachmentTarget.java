/* Stand-in for Fabric API (not the real thing): written from the mod's callers. */
package net.fabricmc.fabric.api.attachment.v1;

/** Something that carries attachments (players in the mod), one value per attachment type. */
public interface AttachmentTarget {
    /** The value attached under this type, or null when none. */
    <A> A getAttached(AttachmentType<A> type);

    /** Attaches the value; returns the value it replaced, or null. */
    <A> A setAttached(AttachmentType<A> type, A value);

    /** Removes the value under this type; returns it, or null. */
    <A> A removeAttached(AttachmentType<A> type);

    boolean hasAttached(AttachmentType<?> type);
}
