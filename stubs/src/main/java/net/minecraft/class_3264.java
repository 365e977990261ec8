/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

/** A kind of resources. */
public enum class_3264 {
    /** The client's resources (models, textures, languages). */
    field_14188
}
