/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

/** A player's abilities. */
public class class_1656 {
    /** Takes no damage. */
    public boolean field_7477;
    public boolean field_7479;
    /** May start flying. */
    public boolean field_7478;
    /** May build instantly (creative). */
    public boolean field_7480;
}
