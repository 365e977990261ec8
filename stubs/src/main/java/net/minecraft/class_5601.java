/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

/** Names one model of an entity: the model's id and which of its layers ("main", "outer", ...). */
public class class_5601 {
    private final class_2960 id;
    private final String name;

    public class_5601(class_2960 id, String name) {
        this.id = id;
        this.name = name;
    }

    @Override
    public String toString() {
        return id + "#" + name;
    }
}
