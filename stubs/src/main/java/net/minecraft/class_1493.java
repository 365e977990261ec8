/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

import java.util.UUID;

import dev.syrotia.mixin.WolfEntityAccessor;

/** A wolf. */
public class class_1493 extends class_1321 implements class_5354, WolfEntityAccessor {
    private class_1767 collarColor;
    private UUID angryAt;
    private int angerTime;
    private boolean sitting;

    public class_1493(class_1299<? extends class_1493> type, class_1937 world) {
        super(type, world);
    }

    public static class_5132.class_5133 method_26897() {
        return class_1308.method_26828();
    }

    @Override
    public void syrotia$setCollarColor(class_1767 color) {
        method_6708(color);
    }

    public class_1767 method_6713() {
        return collarColor;
    }

    void method_6708(class_1767 color) {
        this.collarColor = color;
    }

    @Override
    public UUID method_29508() {
        return angryAt;
    }

    /** Whether the wolf is angry at the moment. */
    public boolean method_29511() {
        return angerTime > 0;
    }

    /** Tames the wolf for the player. */
    public void method_6170(class_1657 player) {
        method_6173(true, true);
        this.ownerUuid = player.method_5667();
    }

    public void method_24346(boolean sitting) {
        this.sitting = sitting;
    }

    public UUID method_6139() {
        return ownerUuid;
    }

    public void method_6174(UUID owner) {
        this.ownerUuid = owner;
    }

    /** Sets the tamed flag; with updateAttributes the tamed health applies. */
    public void method_6173(boolean tamed, boolean updateAttributes) {
        this.tamed = tamed;
        if (updateAttributes) {
            method_56996();
        }
    }

    /** Applies the wild or tamed attribute values. */
    protected void method_56996() {
    }

    /** The texture the wolf is drawn with. */
    public class_2960 method_58061() {
        return null;
    }

    /** Whether the wolf may attack the target for its owner. */
    public boolean method_6178(class_1309 target, class_1309 owner) {
        return true;
    }

    public boolean method_6474(class_1429 other) {
        return other != this && other instanceof class_1493;
    }

    /** The pup of this wolf and the mate. */
    public class_1493 method_6717(class_3218 world, class_1296 mate) {
        return null;
    }
}
