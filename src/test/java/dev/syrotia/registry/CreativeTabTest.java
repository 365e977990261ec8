/*
 * Checks the contents of the mod's creative tab. Its first stack is the thunder mace, enchanted at
 * level 3. Each of four potion item forms lists exactly ModPotions.ALL in order. Every public item
 * field of ModItems appears except STORM_ORB. Then it runs the listeners of one of the game's tabs
 * on hand-built entries, and the mod's potions are removed while the game's own potion stays.
 */
package dev.syrotia.registry;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.syrotia.TestServer;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1844;
import net.minecraft.class_1847;
import net.minecraft.class_1890;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.minecraft.class_9334;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.Test;

class CreativeTabTest {
    @Test
    void mainTabListsTheModItemsShowcasesAndPotions() throws IllegalAccessException {
        MinecraftServer server = TestServer.get();
        // The tab is looked up in the registry by the mod's group key.
        class_1761 tab = class_7923.field_44687.method_10223(ModItems.GROUP_KEY.method_29177());
        List<class_1799> stacks = tab.displayStacks(server.registries);
        class_1799 mace = stacks.get(0); // the showcase mace carries its enchantments
        assertTrue(mace.method_31574(ModItems.THUNDER_MACE));
        assertEquals(3, class_1890.method_8225(server.registries.method_30530(class_7924.field_41265)
                .method_40290(ModEnchantments.GRAVITY_AMPLIFICATION), mace));
        for (class_1792 form : List.of(class_1802.field_8574, class_1802.field_8436, class_1802.field_8150, class_1802.field_8087)) {
            // Comparing whole lists checks order and duplicates as well as membership.
            assertEquals(ModPotions.ALL, stacks.stream().filter(s -> s.method_31574(form))
                    .map(s -> s.method_57824(class_9334.field_49651).comp_2378().orElseThrow()).toList());
        }
        List<String> missing = new ArrayList<>(); // every item but the orb, the boss projectile's look
        // Public static fields are read through reflection with get(null). Non-item fields fail
        // the instanceof check and are skipped.
        for (Field f : ModItems.class.getFields()) {
            if (f.get(null) instanceof class_1792 item && stacks.stream().noneMatch(s -> s.method_31574(item))) missing.add(f.getName());
        }
        assertEquals(List.of("STORM_ORB"), missing);

        // The game's tabs lose the mod potions, in their display and search lists.
        FabricItemGroupEntries entries = new FabricItemGroupEntries();
        class_1799 awkward = class_1844.method_57400(class_1802.field_8574, class_1847.field_8999);
        entries.getDisplayStacks().addAll(List.of(awkward, class_1844.method_57400(class_1802.field_8574, ModPotions.STORM_FLIGHT)));
        entries.getSearchTabStacks().add(class_1844.method_57400(class_1802.field_8087, ModPotions.LIGHTNING_SPEED));
        // Calls the modify-entries event for that tab's key, so every listener registered for it
        // changes these entries.
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41061).invoker().modifyEntries(entries);
        assertEquals(List.of(awkward), entries.getDisplayStacks());
        // The search list held only a mod potion, so it ends up empty.
        assertTrue(entries.getSearchTabStacks().isEmpty());
    }
}
