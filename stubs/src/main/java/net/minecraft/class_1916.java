/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

import java.util.ArrayList;

/** A merchant's list of trade offers. */
public class class_1916 extends ArrayList<class_1914> {
}
