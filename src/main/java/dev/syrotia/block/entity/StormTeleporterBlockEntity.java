/*
 * Block entity that keeps one optional partner location as a class_4208 and saves it to NBT under
 * the "Partner" key through that type's codec field_25066. setPartner replaces the value and then
 * calls method_5431. The write method emits the key only when a partner is set, and the read
 * method decodes it or leaves the partner null.
 */
package dev.syrotia.block.entity;

import dev.syrotia.SyroTia;
import dev.syrotia.registry.ModBlockEntities;

import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2509;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_4208;
import net.minecraft.class_7225;

import org.jetbrains.annotations.Nullable;

public class StormTeleporterBlockEntity extends class_2586 {

    /**
     * Null means no partner, and only in that case is the "Partner" key left out of the saved tag.
     */
    @Nullable
    private class_4208 partner;

    public StormTeleporterBlockEntity(class_2338 pos, class_2680 state) {
        super(ModBlockEntities.STORM_TELEPORTER, pos, state);
    }

    @Nullable
    public class_4208 getPartner() {
        return partner;
    }

    public void setPartner(@Nullable class_4208 partner) {
        this.partner = partner;
        method_5431();
    }

    @Override
    protected void method_11007(class_2487 nbt, class_7225.class_7874 registries) {
        super.method_11007(nbt, registries);
        if (partner != null) {
            // Encoding errors are logged to SyroTia.LOGGER, and if no result comes out at all, no
            // key is written.
            class_4208.field_25066.encodeStart(class_2509.field_11560, partner)
                    .resultOrPartial(SyroTia.LOGGER::error)
                    .ifPresent(t -> nbt.method_10566("Partner", t));
        }
    }

    @Override
    protected void method_11014(class_2487 nbt, class_7225.class_7874 registries) {
        super.method_11014(nbt, registries);
        // A missing key and a tag that fails to parse both set partner to null, so loading never
        // keeps an earlier partner value.
        this.partner = nbt.method_10545("Partner")
                ? class_4208.field_25066.parse(class_2509.field_11560, nbt.method_10580("Partner"))
                        .resultOrPartial(SyroTia.LOGGER::error)
                        .orElse(null)
                : null;
    }
}
