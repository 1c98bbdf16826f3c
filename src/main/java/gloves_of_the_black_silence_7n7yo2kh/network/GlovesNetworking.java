/*
 * Handles three client-to-server packets that move items between the player's hand and a gloves
 * item found in the hotbar. Each receiver reads any payload on the network thread, then schedules
 * a handler on the server thread. Every handler first looks up the gloves stack and returns early
 * when method_7960 reports it empty. Handlers change state only through
 * GlovesOfTheBlackSilenceItem and the player's inventory slot at index field_7545.
 * createCyclePacket builds the only payload, a single boolean.
 */
package gloves_of_the_black_silence_7n7yo2kh.network;

import gloves_of_the_black_silence_7n7yo2kh.item.GlovesOfTheBlackSilenceItem;

import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1799;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_3222;

public class GlovesNetworking {

    /**
     * Channel identifiers; the client must send on these exact names for the matching receivers
     * below to fire.
     */
    public static final class_2960 STORE_WEAPON_PACKET = new class_2960("gloves-of-the-black-silence-7n7yo2kh", "store_weapon");
    public static final class_2960 CYCLE_SLOT_PACKET = new class_2960("gloves-of-the-black-silence-7n7yo2kh", "cycle_slot");
    public static final class_2960 SWAP_WEAPON_PACKET = new class_2960("gloves-of-the-black-silence-7n7yo2kh", "swap_weapon");

    public static void registerServerReceivers() {
        // Store weapon from main hand
        ServerPlayNetworking.registerGlobalReceiver(STORE_WEAPON_PACKET, (server, player, handler, buf, responseSender) -> {
            // server.execute moves the work onto the server thread, so the inventory and stack
            // changes happen there rather than on the network thread that delivered the packet.
            server.execute(() -> handleStoreWeapon(player));
        });

        // Cycle slot selection
        ServerPlayNetworking.registerGlobalReceiver(CYCLE_SLOT_PACKET, (server, player, handler, buf, responseSender) -> {
            // The boolean is read here, before scheduling, because the buffer is only usable while
            // this callback runs; the scheduled task captures the plain value instead.
            boolean forward = buf.readBoolean();
            server.execute(() -> handleCycleSlot(player, forward));
        });

        // Swap main hand with selected slot
        ServerPlayNetworking.registerGlobalReceiver(SWAP_WEAPON_PACKET, (server, player, handler, buf, responseSender) -> {
            server.execute(() -> handleSwapWeapon(player));
        });
    }

    private static void handleStoreWeapon(class_3222 player) {
        class_1799 glovesStack = GlovesOfTheBlackSilenceItem.findGlovesInHotbar(player);
        if (glovesStack.method_7960()) return;

        class_1799 mainHandStack = player.method_6047();
        if (GlovesOfTheBlackSilenceItem.isWeapon(mainHandStack)) {
            // The hand slot is cleared only when storeWeapon returns true, so a failed store
            // leaves the item in the hand instead of losing it.
            if (GlovesOfTheBlackSilenceItem.storeWeapon(glovesStack, mainHandStack.method_7972())) {
                player.method_31548().method_5447(player.method_31548().field_7545, class_1799.field_8037);
            }
        }
    }

    private static void handleCycleSlot(class_3222 player, boolean forward) {
        class_1799 glovesStack = GlovesOfTheBlackSilenceItem.findGlovesInHotbar(player);
        if (glovesStack.method_7960()) return;

        GlovesOfTheBlackSilenceItem.cycleSlot(glovesStack, forward);
    }

    private static void handleSwapWeapon(class_3222 player) {
        class_1799 glovesStack = GlovesOfTheBlackSilenceItem.findGlovesInHotbar(player);
        if (glovesStack.method_7960()) return;

        int selectedSlot = GlovesOfTheBlackSilenceItem.getSelectedSlot(glovesStack);
        class_1799 mainHandStack = player.method_6047();
        // storedWeapon is read before storeWeaponAtSlot overwrites the selected slot, so it still
        // holds that slot's previous contents when the hand is filled below.
        class_1799 storedWeapon = GlovesOfTheBlackSilenceItem.getWeaponAtSlot(glovesStack, selectedSlot);

        // Case 1: Holding weapon in main hand
        if (GlovesOfTheBlackSilenceItem.isWeapon(mainHandStack)) {
            // Put held weapon into stash at selected slot
            GlovesOfTheBlackSilenceItem.storeWeaponAtSlot(glovesStack, mainHandStack.method_7972(), selectedSlot);
            // Put stored weapon (or empty) into main hand
            if (!storedWeapon.method_7960()) {
                player.method_31548().method_5447(player.method_31548().field_7545, storedWeapon.method_7972());
            } else {
                player.method_31548().method_5447(player.method_31548().field_7545, class_1799.field_8037);
            }
            // Store the held weapon at the selected slot again when a weapon was swapped out
            if (!storedWeapon.method_7960()) {
                GlovesOfTheBlackSilenceItem.storeWeaponAtSlot(glovesStack, mainHandStack.method_7972(), selectedSlot);
            }
        }
        // Case 2: Not holding weapon - pull from selected slot
        else if (!storedWeapon.method_7960()) {
            class_1799 retrieved = GlovesOfTheBlackSilenceItem.retrieveWeapon(glovesStack, selectedSlot);
            // Put retrieved weapon into main hand
            player.method_31548().method_5447(player.method_31548().field_7545, retrieved);
            // Old main hand item (if any) then goes to inventory or is dropped
            if (!mainHandStack.method_7960() && !player.method_31548().method_7394(mainHandStack.method_7972())) {
                player.method_7328(mainHandStack.method_7972(), false);
            }
        }
    }

    // Helper to create packets from client
    public static class_2540 createCyclePacket(boolean forward) {
        class_2540 buf = PacketByteBufs.create();
        // This is the single boolean that the CYCLE_SLOT_PACKET receiver reads with readBoolean.
        // The store and swap packets carry no payload.
        buf.writeBoolean(forward);
        return buf;
    }
}
