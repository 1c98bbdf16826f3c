/*
 * Client-only setup that registers three keybindings and, at the end of each client tick, turns
 * their presses into packets. Presses are ignored unless a player exists and findGlovesInHotbar
 * finds a gloves item in the first nine inventory slots. The next and previous keys each send a
 * cycle packet carrying a direction, followed by an empty swap packet. The store key sends only an
 * empty store packet. No gloves data is changed on this side.
 */
package gloves_of_the_black_silence_7n7yo2kh;

import gloves_of_the_black_silence_7n7yo2kh.item.GlovesOfTheBlackSilenceItem;
import gloves_of_the_black_silence_7n7yo2kh.network.GlovesNetworking;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.minecraft.class_1799;
import net.minecraft.class_304;
import net.minecraft.class_3675;

import org.lwjgl.glfw.GLFW;

@Environment(EnvType.CLIENT)
public class GlovesOfTheBlackSilenceClient implements ClientModInitializer {
    // Keybinds
    public static class_304 CYCLE_NEXT_KEY;
    public static class_304 CYCLE_PREV_KEY;
    public static class_304 STORE_WEAPON_KEY;

    @Override
    public void onInitializeClient() {
        // Register keybinds using GLFW key codes
        // X = 88, Z = 90, C = 67, V = 86
        CYCLE_NEXT_KEY = KeyBindingHelper.registerKeyBinding(new class_304(
            "key." + GlovesOfTheBlackSilence.MOD_ID + ".cycle_next",
            class_3675.class_307.field_1668,
            GLFW.GLFW_KEY_C, // C key code
            "category." + GlovesOfTheBlackSilence.MOD_ID + ".controls"
        ));

        // Z and C here match the "Press Z/C to swap weapons" hint in the item tooltip; V is the
        // store key.
        CYCLE_PREV_KEY = KeyBindingHelper.registerKeyBinding(new class_304(
            "key." + GlovesOfTheBlackSilence.MOD_ID + ".cycle_prev",
            class_3675.class_307.field_1668,
            GLFW.GLFW_KEY_Z, // Z key code
            "category." + GlovesOfTheBlackSilence.MOD_ID + ".controls"
        ));

        STORE_WEAPON_KEY = KeyBindingHelper.registerKeyBinding(new class_304(
            "key." + GlovesOfTheBlackSilence.MOD_ID + ".store_weapon",
            class_3675.class_307.field_1668,
            GLFW.GLFW_KEY_V, // V key code
            "category." + GlovesOfTheBlackSilence.MOD_ID + ".controls"
        ));

        // Register client tick event to handle keybinds
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // No player while not in a world
            if (client.field_1724 == null) {
                return;
            }

            // Only used as a presence check: the stack itself is never sent, so the packets carry
            // no inventory slot index.
            class_1799 glovesStack = GlovesOfTheBlackSilenceItem.findGlovesInHotbar(client.field_1724);
            if (glovesStack.method_7960()) {
                return; // Don't process keybinds if player doesn't have gloves
            }

            // Handle cycle next
            if (CYCLE_NEXT_KEY.method_1436()) {
                // Sends the cycle packet first and then the swap packet. If C and Z both register
                // in the same tick, both branches run and four packets go out: cycle(true), swap,
                // cycle(false), swap.
                ClientPlayNetworking.send(GlovesNetworking.CYCLE_SLOT_PACKET, 
                    GlovesNetworking.createCyclePacket(true));
                
                // Also trigger weapon swap
                ClientPlayNetworking.send(GlovesNetworking.SWAP_WEAPON_PACKET, 
                    PacketByteBufs.empty());
            }

            // Handle cycle previous
            if (CYCLE_PREV_KEY.method_1436()) {
                // createCyclePacket(false) marks the backward direction, mirroring the forward
                // branch above.
                ClientPlayNetworking.send(GlovesNetworking.CYCLE_SLOT_PACKET, 
                    GlovesNetworking.createCyclePacket(false));
                
                // Also trigger weapon swap
                ClientPlayNetworking.send(GlovesNetworking.SWAP_WEAPON_PACKET, 
                    PacketByteBufs.empty());
            }

            // Handle store weapon (V key)
            if (STORE_WEAPON_KEY.method_1436()) {
                // Unlike the cycle keys, this sends no direction or slot data and is not followed
                // by a swap packet.
                ClientPlayNetworking.send(GlovesNetworking.STORE_WEAPON_PACKET, 
                    PacketByteBufs.empty());
            }
        });
    }
}
