/*
 * Gloves item that keeps up to nine weapon stacks in its own NBT under StoredWeapons, plus a
 * SelectedSlot index. StoredWeapons is a list of compounds in which an empty compound marks an
 * empty slot. On the server, right-clicking takes the selected weapon out into the other hand, or
 * else into the inventory, or else drops it. The tooltip shows the count and each slot. Static
 * helpers read, write, count and cycle the slots: storeWeapon fills the first free slot, while
 * swapWeapon exchanges the main hand with a given slot. Readers return null, 0 or the empty stack
 * when no data exists; writers create a nine-entry list on first use.
 */
package gloves_of_the_black_silence_7n7yo2kh.item;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1743;
import net.minecraft.class_1753;
import net.minecraft.class_1764;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1811;
import net.minecraft.class_1829;
import net.minecraft.class_1835;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2561;

public class GlovesOfTheBlackSilenceItem extends class_1792 {
    /**
     * Bounds every slot index: setSelectedSlot clamps to 0..8, cycleSlot wraps modulo 9, and the
     * slot accessors reject anything outside 0..8.
     */
    public static final int MAX_WEAPONS = 9;
    public static final String WEAPONS_KEY = "StoredWeapons";
    public static final String SELECTED_SLOT_KEY = "SelectedSlot";

    public GlovesOfTheBlackSilenceItem(class_1792.class_1793 settings) {
        super(settings);
    }

    /**
     * A retrieval happens only when the selected slot holds something. In that case the method
     * returns through method_22427; every other path, including every call while world.field_9236
     * is true, returns through method_22430 with the stack untouched.
     */
    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);

        if (!world.field_9236) {
            // Retrieve the weapon in the selected slot
            int selectedSlot = getSelectedSlot(stack);
            // Picks the opposite hand: a use from field_5808 targets field_5810, and the reverse.
            class_1799 otherHandStack = user.method_5998(hand == class_1268.field_5808 ? class_1268.field_5810 : class_1268.field_5808);
            
            // Check if there's actually something stored in the selected slot
            class_1799 storedWeapon = getWeaponAtSlot(stack, selectedSlot);
            // getWeaponAtSlot only peeks without clearing; retrieveWeapon below is what removes
            // the weapon from the gloves.
            if (!storedWeapon.method_7960()) {
                // Try to place in other hand, or inventory, or drop it
                if (otherHandStack.method_7960()) {
                    user.method_6122(hand == class_1268.field_5808 ? class_1268.field_5810 : class_1268.field_5808, retrieveWeapon(stack, selectedSlot));
                } else {
                    // retrieveWeapon has already cleared the slot, so if the inventory insert
                    // fails the stack must be dropped or it would vanish.
                    class_1799 retrieved = retrieveWeapon(stack, selectedSlot);
                    if (!user.method_31548().method_7394(retrieved)) {
                        // Drop on ground if no space
                        user.method_7328(retrieved, false);
                    }
                }
                return class_1271.method_22427(stack);
            }
            // If the slot is empty, allow the right-click to go through normally (don't consume)
        }

        return class_1271.method_22430(stack);
    }

    @Override
    public void method_7851(class_1799 stack, class_1937 world, List<class_2561> tooltip, class_1836 context) {
        super.method_7851(stack, world, tooltip, context);
        
        int selectedSlot = getSelectedSlot(stack);
        int storedCount = getStoredWeaponCount(stack);
        
        tooltip.add(class_2561.method_43470("Weapons Stored: " + storedCount + "/" + MAX_WEAPONS).method_27692(class_124.field_1080));
        // The slot is shown 1-based: a stored index of 0 displays as "Selected Slot: 1".
        tooltip.add(class_2561.method_43470("Selected Slot: " + (selectedSlot + 1)).method_27692(class_124.field_1063));
        tooltip.add(class_2561.method_43470("").method_27692(class_124.field_1080));
        
        // Usage hints
        tooltip.add(class_2561.method_43470("Shift+Right Click to store weapon").method_27692(class_124.field_1062));
        tooltip.add(class_2561.method_43470("Press Z/C to swap weapons").method_27692(class_124.field_1062));
        
        // List all stored weapons
        class_2499 weapons = getWeaponsList(stack);
        // The per-slot section appears only once the StoredWeapons key exists, so a fresh gloves
        // stack shows just the summary and hints.
        if (weapons != null && !weapons.isEmpty()) {
            tooltip.add(class_2561.method_43470("").method_27692(class_124.field_1080));
            tooltip.add(class_2561.method_43470("--- Stored Weapons ---").method_27692(class_124.field_1065));
            // Always draws nine rows, even when the list is shorter; missing indices show as
            // [Empty].
            for (int i = 0; i < MAX_WEAPONS; i++) {
                class_2487 weaponNbt;
                class_1799 weaponStack;
                // The assignments inside the condition run only as far as short-circuiting allows.
                // A row counts as filled only when its compound is non-empty and decodes to a
                // non-empty stack, the same test getStoredWeaponCount uses.
                if (i < weapons.size() && !(weaponNbt = weapons.method_10602(i)).method_33133() 
                    && !(weaponStack = class_1799.method_7915(weaponNbt)).method_7960()) {
                    // Highlight selected slot
                    class_124 color = (i == selectedSlot) ? class_124.field_1060 : class_124.field_1080;
                    // Example: with selected slot 2 and a sword at index 2, the row reads "➤ 3: "
                    // followed by the sword's name, both in the highlight color.
                    String prefix = (i == selectedSlot) ? "➤ " : "  ";
                    tooltip.add(class_2561.method_43470(prefix + (i + 1) + ": ").method_27692(color)
                        .method_10852(weaponStack.method_7964().method_27661().method_27692(color)));
                } else {
                    // Empty slot
                    class_124 color = (i == selectedSlot) ? class_124.field_1060 : class_124.field_1063;
                    String prefix = (i == selectedSlot) ? "➤ " : "  ";
                    tooltip.add(class_2561.method_43470(prefix + (i + 1) + ": [Empty]").method_27692(color));
                }
            }
        }
    }

    // Helper method to check if an item is a weapon
    public static boolean isWeapon(class_1799 stack) {
        if (stack.method_7960()) {
            return false;
        }
        
        // Accepts the stack when its item is an instance of any of the six classes below; the
        // first match returns true. Empty stacks were already rejected above, so the item is read
        // only from non-empty stacks.
        class_1792 item = stack.method_7909();
        // Check for swords
        if (item instanceof class_1829) {
            return true;
        }
        // Check for axes (they're also weapons)
        if (item instanceof class_1743) {
            return true;
        }
        // Check for bows
        if (item instanceof class_1753) {
            return true;
        }
        // Check for crossbows
        if (item instanceof class_1764) {
            return true;
        }
        // Check for tridents
        if (item instanceof class_1835) {
            return true;
        }
        // Check for other ranged weapons
        if (item instanceof class_1811) {
            return true;
        }
        return false;
    }

    // Helper methods for NBT storage
    public static class_2499 getWeaponsList(class_1799 glovesStack) {
        class_2487 nbt = glovesStack.method_7969();
        // Returns null rather than an empty list when there is no tag or no key, so every caller
        // must null-check.
        if (nbt == null || !nbt.method_10545(WEAPONS_KEY)) {
            return null;
        }
        return nbt.method_10554(WEAPONS_KEY, 10); // 10 = NbtCompound type
    }

    public static class_2499 getOrCreateWeaponsList(class_1799 glovesStack) {
        // Unlike getWeaponsList, this never returns null: a missing key is filled with nine empty
        // compounds, so a later set at indices 0..8 stays inside the list.
        class_2487 nbt = glovesStack.method_7948();
        if (!nbt.method_10545(WEAPONS_KEY)) {
            class_2499 list = new class_2499();
            for (int i = 0; i < MAX_WEAPONS; i++) {
                list.add(new class_2487()); // Empty compound for empty slots
            }
            nbt.method_10566(WEAPONS_KEY, list);
        }
        return nbt.method_10554(WEAPONS_KEY, 10);
    }

    public static int getSelectedSlot(class_1799 glovesStack) {
        class_2487 nbt = glovesStack.method_7969();
        if (nbt == null || !nbt.method_10545(SELECTED_SLOT_KEY)) {
            return 0; // Default to first slot
        }
        // Returned as stored, without the clamp that setSelectedSlot applies.
        return nbt.method_10550(SELECTED_SLOT_KEY);
    }

    public static void setSelectedSlot(class_1799 glovesStack, int slot) {
        class_2487 nbt = glovesStack.method_7948();
        // Clamp examples: 12 is stored as 8, and -3 is stored as 0.
        nbt.method_10569(SELECTED_SLOT_KEY, Math.max(0, Math.min(slot, MAX_WEAPONS - 1)));
    }

    public static int getStoredWeaponCount(class_1799 glovesStack) {
        class_2499 weapons = getWeaponsList(glovesStack);
        if (weapons == null) {
            return 0;
        }
        int count = 0;
        // Walks the whole list whatever its length, decoding each non-empty compound; an entry
        // that decodes to an empty stack is not counted.
        for (int i = 0; i < weapons.size(); i++) {
            class_2487 weaponNbt = weapons.method_10602(i);
            if (!weaponNbt.method_33133()) {
                class_1799 weaponStack = class_1799.method_7915(weaponNbt);
                if (!weaponStack.method_7960()) {
                    count++;
                }
            }
        }
        return count;
    }

    public static boolean storeWeapon(class_1799 glovesStack, class_1799 weaponStack) {
        if (!isWeapon(weaponStack)) {
            return false; // Only allow weapons
        }
        
        class_2499 weapons = getOrCreateWeaponsList(glovesStack);
        
        // Find first empty slot
        for (int i = 0; i < MAX_WEAPONS; i++) {
            class_2487 existing = weapons.method_10602(i);
            // A slot is free if its compound is empty or decodes to an empty stack. The lowest
            // free index wins, so with slots 0 and 1 filled the weapon goes to 2; if all nine are
            // taken, nothing is written and the method returns false.
            if (existing.method_33133() || class_1799.method_7915(existing).method_7960()) {
                class_2487 weaponNbt = new class_2487();
                weaponStack.method_7953(weaponNbt);
                weapons.method_10606(i, weaponNbt);
                return true;
            }
        }
        return false; // No empty slots
    }

    public static class_1799 retrieveWeapon(class_1799 glovesStack, int slot) {
        class_2499 weapons = getWeaponsList(glovesStack);
        // Out-of-range slots and gloves that have no list both yield field_8037 without writing
        // anything.
        if (weapons == null || slot < 0 || slot >= MAX_WEAPONS) {
            return class_1799.field_8037;
        }
        class_2487 weaponNbt = weapons.method_10602(slot);
        if (weaponNbt.method_33133()) {
            return class_1799.field_8037;
        }
        class_1799 weaponStack = class_1799.method_7915(weaponNbt);
        // Clear the slot
        weapons.method_10606(slot, new class_2487());
        return weaponStack;
    }

    public static void storeWeaponAtSlot(class_1799 glovesStack, class_1799 weaponStack, int slot) {
        // Overwrites the slot whatever it held. An empty weaponStack writes an empty compound,
        // which clears the slot.
        if (slot < 0 || slot >= MAX_WEAPONS) {
            return;
        }
        class_2499 weapons = getOrCreateWeaponsList(glovesStack);
        class_2487 weaponNbt = new class_2487();
        if (!weaponStack.method_7960()) {
            weaponStack.method_7953(weaponNbt);
        }
        weapons.method_10606(slot, weaponNbt);
    }

    public static class_1799 getWeaponAtSlot(class_1799 glovesStack, int slot) {
        class_2499 weapons = getWeaponsList(glovesStack);
        // Same checks as retrieveWeapon, but the slot is left unchanged.
        if (weapons == null || slot < 0 || slot >= MAX_WEAPONS) {
            return class_1799.field_8037;
        }
        class_2487 weaponNbt = weapons.method_10602(slot);
        if (weaponNbt.method_33133()) {
            return class_1799.field_8037;
        }
        return class_1799.method_7915(weaponNbt);
    }

    public static class_1799 findGlovesInHotbar(class_1657 player) {
        // Check hotbar slots (0-8)
        for (int i = 0; i < 9; i++) {
            class_1799 stack = player.method_31548().method_5438(i);
            if (stack.method_7909() instanceof GlovesOfTheBlackSilenceItem) {
                return stack;
            }
        }
        return class_1799.field_8037;
    }

    public static void cycleSlot(class_1799 glovesStack, boolean forward) {
        int currentSlot = getSelectedSlot(glovesStack);
        int newSlot;
        if (forward) {
            // Forward wraps from 8 to 0. Backward adds MAX_WEAPONS before the modulo because
            // Java's % keeps the sign of the left operand: from 0, (0 - 1 + 9) % 9 = 8.
            newSlot = (currentSlot + 1) % MAX_WEAPONS;
        } else {
            newSlot = (currentSlot - 1 + MAX_WEAPONS) % MAX_WEAPONS;
        }
        setSelectedSlot(glovesStack, newSlot);
    }

    // Swap the weapon in main hand with the stored weapon in the selected slot
    public static void swapWeapon(class_1657 player, class_1799 glovesStack, int slot) {
        // Get the weapon currently in main hand
        class_1799 mainHandStack = player.method_6047();
        
        // Get the stored weapon from the selected slot
        class_1799 storedWeapon = retrieveWeapon(glovesStack, slot);
        
        // Only store weapons, not other items
        if (isWeapon(mainHandStack)) {
            // Store the main hand weapon in the slot
            storeWeaponAtSlot(glovesStack, mainHandStack.method_7972(), slot);
        } else if (!mainHandStack.method_7960() && !storedWeapon.method_7960()) {
            // If main hand holds a non-weapon and there's something to retrieve, clear the slot
            storeWeaponAtSlot(glovesStack, class_1799.field_8037, slot);
        }
        
        // Give the stored weapon to the player's main hand
        if (!storedWeapon.method_7960()) {
            // Puts the retrieved weapon into the selected hotbar index field_7545. Example: main
            // hand holds a sword and the slot holds a bow; afterwards the slot holds a copy of the
            // sword and the main hand holds the bow. If the main hand held a block instead, the
            // slot is left empty by retrieveWeapon and the block moves to the inventory below.
            player.method_31548().method_5447(player.method_31548().field_7545, storedWeapon);
            // A non-weapon that was in the main hand goes to the inventory, or is dropped if it is full
            if (!isWeapon(mainHandStack) && !mainHandStack.method_7960() && !player.method_31548().method_7394(mainHandStack)) {
                // Reached only when the inventory insert fails. Weapon main-hand stacks never get
                // here, because a copy of them is already stored in the slot.
                player.method_7328(mainHandStack, false);
            }
        } else if (isWeapon(mainHandStack)) {
            // Clear main hand if we stored the weapon and nothing to retrieve
            player.method_31548().method_5447(player.method_31548().field_7545, class_1799.field_8037);
        }
    }
}
