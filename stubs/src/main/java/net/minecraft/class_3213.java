/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/** A server-side boss bar shown to a set of players. */
public class class_3213 extends class_1259 {
    private final List<class_3222> players = new ArrayList<>();
    private float percent = 1.0f;

    public class_3213(class_2561 name, class_1259.class_1260 color, class_1259.class_1261 style) {
        super(name, color, style);
    }

    /** Sets the filled fraction (0..1). */
    public void method_5408(float percent) {
        this.percent = percent;
    }

    public void method_5413(class_2561 name) {
        this.name = name;
    }

    public void method_5416(class_1259.class_1260 color) {
        this.color = color;
    }

    /** Shows the bar to a player. */
    public void method_14088(class_3222 player) {
        if (!this.players.contains(player)) {
            this.players.add(player);
            player.bossBars().add(this);
        }
    }

    /** The filled fraction (what the players' screens show). */
    public float percent() {
        return percent;
    }

    /** Hides the bar from a player. */
    public void method_14089(class_3222 player) {
        this.players.remove(player);
        player.bossBars().remove(this);
    }

    /** Hides the bar from every player. */
    public void method_14094() {
        for (class_3222 player : this.players) player.bossBars().remove(this);
        this.players.clear();
    }

    /** The players the bar is shown to. */
    public Collection<class_3222> method_14092() {
        return Collections.unmodifiableList(this.players);
    }
}
