/*
 * Tests the gloves mod through one Launcher, which runs the mod's entrypoints once for the whole
 * class, so every test shares the registered item, tab entry and key bindings. Before each test a
 * new player joins, so one test's items don't carry into the next. A test puts stacks into slots,
 * presses keys (each press runs one client tick), calls use on the client world and then the
 * server world, or reads a tooltip. It then checks slots by their text and checks the gloves'
 * contents through the item class's static helpers.
 */
package gloves_of_the_black_silence_7n7yo2kh;

import static gloves_of_the_black_silence_7n7yo2kh.item.GlovesOfTheBlackSilenceItem.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import host.Launcher;
import net.minecraft.class_124;
import net.minecraft.class_1271;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_3222;
import net.minecraft.class_7923;

/** Drives the mod through the launcher, as the host joins it: entrypoints, key presses and ticks, packets, use. */
class GlovesTest {
    static final String MOD = GlovesOfTheBlackSilence.MOD_ID;
    static final String GLOVES = MOD + ":gloves_of_the_black_silence_7n7yo2kh";
    static final String SWORD = "minecraft:diamond_sword", AXE = "minecraft:iron_axe", BOW = "minecraft:bow",
        TRIDENT = "minecraft:trident", STICK = "minecraft:stick";
    /**
     * Built once for the class: a second Launcher would run the entrypoints again and add the keys
     * to the static binding list a second time.
     */
    static Launcher host;
    class_3222 player;

    @BeforeAll
    static void start() throws Exception {
        host = new Launcher(System.out);
    }

    @BeforeEach
    void join() {
        host.join();
        player = host.player;
    }

    static class_1799 stack(String id) {
        return Launcher.stack(id, 1);
    }

    /**
     * Compares by text: an empty slot reads "empty", any other "id xCOUNT".
     */
    String at(String slot) {
        return host.stackIn(slot).toString();
    }

    String stored(int slot) {
        return getWeaponAtSlot(findGlovesInHotbar(player), slot).toString();
    }

    /** The item goes into the selected hotbar slot 0, then the key is pressed. */
    void holdAndPress(String id, char key) {
        // Overwrites slot 0, which a new player has selected until a test selects another.
        host.put("0", id, 1);
        host.press(key);
    }

    void fillInventory() {
        // Puts one stick into each of the 36 main slots that is empty, so no stack can be inserted
        // and a displaced item has to be dropped.
        for (int slot = 0; slot < 36; slot++) {
            if (host.stackIn("" + slot).method_7960()) {
                host.put("" + slot, STICK, 1);
            }
        }
    }

    @Test
    void loadingRegistersTheItemTheTabEntryAndTheKeys() {
        class_1792 item = class_7923.field_41178.get(new class_2960(GLOVES));
        assertSame(GlovesOfTheBlackSilence.GlovesOfTheBlackSilence_ITEM, item);
        assertEquals(1, item.getMaxCount());
        assertEquals(List.of(item), host.toolsTab());
        // Bindings come in registration order as key char and translation key: C next, Z previous,
        // V store.
        assertEquals(List.of("C key." + MOD + ".cycle_next", "Z key." + MOD + ".cycle_prev", "V key." + MOD + ".store_weapon"),
            class_304.REGISTERED.stream().map(key -> (char) key.code + " " + key.translationKey).toList());
        class_304.REGISTERED.forEach(key -> assertEquals("category." + MOD + ".controls", key.category));
    }

    @Test
    void storeKeyPutsTheHeldWeaponInTheFirstFreeSlot() {
        host.put("4", GLOVES, 1);
        // With the gloves in slot 4, each V stores the held weapon in the first empty gloves slot:
        // sword to 0, then bow to 1.
        holdAndPress(SWORD, 'V');
        holdAndPress(BOW, 'V');
        assertEquals("empty", at("0"));
        assertEquals(SWORD + " x1", stored(0));
        assertEquals(BOW + " x1", stored(1));
    }

    @Test
    void cycleKeysWrapThenSwapTheHeldAndTheStoredWeapon() {
        host.put("4", GLOVES, 1);
        holdAndPress(BOW, 'V');
        holdAndPress(SWORD, 'Z'); // 0 to 8: the sword goes into the empty slot
        assertEquals(8, getSelectedSlot(findGlovesInHotbar(player)));
        assertEquals("empty", at("0"));
        assertEquals(SWORD + " x1", stored(8));
        host.press('C'); // 8 to 0: the empty hand takes the bow
        assertEquals(0, getSelectedSlot(findGlovesInHotbar(player)));
        assertEquals(BOW + " x1", at("0"));
        assertEquals("empty", stored(0));
        host.press('Z'); // the bow and the sword change places
        assertEquals(SWORD + " x1", at("0"));
        assertEquals(BOW + " x1", stored(8));
    }

    @Test
    void swapWithANonWeaponMovesItToTheInventoryOrTheGround() {
        host.put("4", GLOVES, 1);
        holdAndPress(TRIDENT, 'V');
        holdAndPress(AXE, 'V');
        // C moves the selection from 0 to 1 and brings up the axe; the sticks are not a weapon, so
        // they go to the first empty slot, 1.
        host.put("0", STICK, 5);
        host.press('C');
        assertEquals(AXE + " x1", at("0"));
        assertEquals(STICK + " x5", at("1"));
        // Z then returns to slot 0 and the trident comes up; with all 36 slots full, the three
        // sticks are dropped.
        host.put("0", STICK, 3);
        fillInventory();
        host.press('Z');
        assertEquals(TRIDENT + " x1", at("0"));
        assertEquals("[" + STICK + " x3]", player.dropped.toString());
    }

    @Test
    void useTakesTheSelectedWeaponToTheOtherHandTheInventoryOrTheGround() {
        host.put("0", GLOVES, 1);
        for (String weapon : List.of(SWORD, AXE, BOW)) {
            host.put("2", weapon, 1);
            host.select(2);
            host.press('V');
            host.select(0);
            if (weapon.equals(BOW)) {
                fillInventory();
            }
            // use runs on the client world, which passes, and then on the server world, which
            // retrieves: the sword goes to the empty off hand, the axe to slot 1, and the bow,
            // with the inventory full, to the ground.
            assertEquals(List.of("PASS", "SUCCESS"), host.use().stream().map(class_1271::result).toList());
        }
        assertEquals(SWORD + " x1", at("offhand"));
        assertEquals(AXE + " x1", at("1"));
        assertEquals("[" + BOW + " x1]", player.dropped.toString());
        // Each weapon went into gloves slot 0, freed by the use before, so with that slot now
        // empty both worlds pass.
        assertEquals(List.of("PASS", "PASS"), host.use().stream().map(class_1271::result).toList());
    }

    @Test
    void tooltipShowsTheCountTheSelectedSlotTheHintsAndAllNineSlots() {
        host.put("4", GLOVES, 1);
        // With nothing stored the tooltip has five lines, eleven fewer than the list below.
        assertEquals(5, host.tooltip("4").size());
        holdAndPress(SWORD, 'V');
        // C moves the selection from 0 to 1 and stores the held axe in the empty slot 1; the
        // tooltip numbers slots from 1, so it reads 2.
        holdAndPress(AXE, 'C');
        List<class_2561> tooltip = host.tooltip("4");
        assertEquals(List.of("Weapons Stored: 2/9", "Selected Slot: 2", "", "Shift+Right Click to store weapon",
            "Press Z/C to swap weapons", "", "--- Stored Weapons ---", "  1: " + SWORD, "➤ 2: " + AXE, "  3: [Empty]",
            "  4: [Empty]", "  5: [Empty]", "  6: [Empty]", "  7: [Empty]", "  8: [Empty]", "  9: [Empty]"),
            tooltip.stream().map(class_2561::getString).toList());
        // Tooltip entry 8 is the selected "➤ 2" line, in GREEN; entry 7, an unselected one, is
        // GRAY.
        assertEquals(class_124.field_1060, tooltip.get(8).getFormatting());
        assertEquals(class_124.field_1080, tooltip.get(7).getFormatting());
    }

    @Test
    void swapWeaponHelperTradesTheHeldItemForTheStoredWeapon() {
        class_1799 gloves = stack(GLOVES);
        storeWeapon(gloves, stack(BOW));
        host.put("0", SWORD, 1);
        swapWeapon(player, gloves, 0);
        assertEquals(BOW + " x1", at("0"));
        assertEquals(SWORD + " x1", getWeaponAtSlot(gloves, 0).toString());
        swapWeapon(player, gloves, 1);
        assertEquals("empty", at("0"));
        assertEquals(BOW + " x1", getWeaponAtSlot(gloves, 1).toString());
        host.put("0", GLOVES, 1); // the held gloves themselves make way for their weapon
        class_1799 held = host.stackIn("0");
        storeWeapon(held, stack(SWORD));
        storeWeapon(held, stack(AXE));
        swapWeapon(player, held, 0);
        assertEquals(SWORD + " x1", at("0"));
        assertEquals(AXE + " x1", stored(1));
    }

    @Test
    void onlyWeaponsCountAsWeapons() {
        for (String weapon : List.of(SWORD, AXE, BOW, "minecraft:crossbow", TRIDENT)) {
            assertTrue(isWeapon(stack(weapon)), weapon);
        }
        assertFalse(isWeapon(class_1799.field_8037));
        host.put("4", GLOVES, 1);
        // A stick isn't stored: it stays in the hand and the count stays 0.
        holdAndPress(STICK, 'V');
        assertEquals(STICK + " x1", at("0"));
        assertEquals(0, getStoredWeaponCount(findGlovesInHotbar(player)));
    }

    @Test
    void fullGlovesRefuseAWeapon() {
        host.put("4", GLOVES, 1);
        for (int i = 0; i < MAX_WEAPONS; i++) {
            assertTrue(storeWeapon(findGlovesInHotbar(player), stack(SWORD)));
        }
        holdAndPress(AXE, 'V');
        assertEquals(AXE + " x1", at("0"));
        assertEquals(MAX_WEAPONS, getStoredWeaponCount(findGlovesInHotbar(player)));
    }

    @Test
    void keysAreReadOnlyWithAPlayerAndGlovesInTheHotbar() {
        // Slot 9 is in the main inventory, not the hotbar, so this V press isn't read and stays
        // queued.
        host.put("9", GLOVES, 1);
        holdAndPress(SWORD, 'V');
        assertEquals(SWORD + " x1", at("0"));
        host.put("8", GLOVES, 1);
        // With no client player the next press isn't read either; it queues behind the first.
        host.client.field_1724 = null;
        host.press('V');
        host.client.field_1724 = player;
        assertEquals(SWORD + " x1", at("0"));
        host.press('Q'); // a tick: the two queued presses are read one a tick
        assertEquals("empty", at("0"));
        assertEquals(SWORD + " x1", stored(0));
        // The second queued V finds an empty hand and stores nothing, so one weapon stays stored.
        host.press('Q');
        assertEquals(1, getStoredWeaponCount(findGlovesInHotbar(player)));
    }

    @Test
    void aStoredWeaponIsRetrievedOnlyOnce() {
        class_1799 gloves = stack(GLOVES);
        storeWeapon(gloves, stack(TRIDENT));
        assertEquals(TRIDENT + " x1", retrieveWeapon(gloves, 0).toString());
        assertTrue(retrieveWeapon(gloves, 0).method_7960());
    }

    @Test
    void selectedSlotIsClampedToTheNineSlots() {
        class_1799 gloves = stack(GLOVES);
        // 12 is clamped to the last slot, 8, and -3 to the first, 0.
        setSelectedSlot(gloves, 12);
        assertEquals(8, getSelectedSlot(gloves));
        setSelectedSlot(gloves, -3);
        assertEquals(0, getSelectedSlot(gloves));
    }
}
