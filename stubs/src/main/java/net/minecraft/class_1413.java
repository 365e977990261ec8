/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

/** A mob's cache of which entities it can see. */
public class class_1413 {
    protected final class_1308 mob;

    public class_1413(class_1308 mob) {
        this.mob = mob;
    }

    /** Whether the mob can see the entity (a line of sight check each call; nothing is cached here). */
    public boolean method_6369(class_1297 entity) {
        return mob.method_6057(entity);
    }
}
