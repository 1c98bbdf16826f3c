// Stand-in for the host: what Minecraft with Fabric Loader does for this mod, with one player whose actions come from standard input.
package host;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.server.MinecraftServer;

public class Launcher {
    static final String USAGE = "usage: put SLOT(0-35|offhand) ITEM|empty [COUNT] | select 0-8 | press KEY | use | tooltip SLOT | show";

    public final class_310 client = class_310.getInstance();
    public final class_1937 clientWorld = new class_1937(true);
    public final class_1937 serverWorld = new class_1937(false);
    public class_3222 player;
    private final PrintStream out;

    /** Starts the entrypoints that fabric.mod.json names, main ones first, then joins a player. */
    public Launcher(PrintStream out) throws Exception {
        this.out = out;
        JsonObject entrypoints;
        // Entrypoints are read as plain class-name strings; Fabric Loader also accepts objects
        // with an adapter and a value, which getAsString here rejects.
        try (Reader json = new InputStreamReader(Launcher.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8)) {
            entrypoints = JsonParser.parseReader(json).getAsJsonObject().getAsJsonObject("entrypoints");
        }
        for (JsonElement name : entrypoints.getAsJsonArray("main")) {
            ((ModInitializer) create(name)).onInitialize();
        }
        for (JsonElement name : entrypoints.getAsJsonArray("client")) {
            ((ClientModInitializer) create(name)).onInitializeClient();
        }
        client.server = new MinecraftServer();
        join();
    }

    private static Object create(JsonElement className) throws ReflectiveOperationException {
        return Class.forName(className.getAsString()).getDeclaredConstructor().newInstance();
    }

    /** A new player joins; the one object serves the client and the server side. */
    public void join() {
        player = new class_3222();
        client.field_1724 = player;
    }

    public List<class_1792> toolsTab() {
        FabricItemGroupEntries entries = new FabricItemGroupEntries();
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41060).listeners().forEach(listener -> listener.modifyEntries(entries));
        return entries.items;
    }

    /** A new stack of a registered item. */
    public static class_1799 stack(String itemId, int count) {
        class_1792 item = class_7923.field_41178.get(new class_2960(itemId));
        if (item == null) {
            throw new IllegalArgumentException("unknown item " + itemId);
        }
        return new class_1799(item, count);
    }

    public void put(String slot, String itemId, int count) {
        class_1799 stack = itemId.equals("empty") ? class_1799.field_8037 : stack(itemId, count);
        if (slot.equals("offhand")) {
            player.method_6122(class_1268.field_5810, stack);
        } else {
            player.method_31548().method_5447(Integer.parseInt(slot), stack);
        }
    }

    public class_1799 stackIn(String slot) {
        return slot.equals("offhand") ? player.method_5998(class_1268.field_5810) : player.method_31548().method_5438(Integer.parseInt(slot));
    }

    public void select(int hotbarSlot) {
        if (hotbarSlot < 0 || hotbarSlot > 8) {
            throw new IllegalArgumentException("not a hotbar slot: " + hotbarSlot);
        }
        player.method_31548().field_7545 = hotbarSlot;
    }

    /** Presses a key, then one client tick runs. */
    public void press(char key) {
        class_304.press(Character.toUpperCase(key));
        ClientTickEvents.END_CLIENT_TICK.listeners().forEach(listener -> listener.onEndTick(client));
    }

    /** A right-click with the main-hand item: on the client world, then on the server world. */
    public List<class_1271<class_1799>> use() {
        List<class_1271<class_1799>> results = new ArrayList<>();
        // The one player serves both worlds, so the server call sees whatever the client call did
        // to the hands and inventory; in the game each side has its own player.
        for (class_1937 world : List.of(clientWorld, serverWorld)) {
            // Read again for each world, so if the client call emptied the hand, the server call
            // is skipped.
            class_1799 stack = player.method_6047();
            if (!stack.method_7960()) {
                results.add(stack.method_7909().method_7836(world, player, class_1268.field_5808));
            }
        }
        return results;
    }

    public List<class_2561> tooltip(String slot) {
        List<class_2561> lines = new ArrayList<>();
        class_1799 stack = stackIn(slot);
        if (!stack.method_7960()) {
            // The game passes a tooltip context here; this passes null.
            stack.method_7909().method_7851(stack, clientWorld, lines, null);
        }
        return lines;
    }

    public void show() {
        for (int slot = 0; slot < 36; slot++) {
            if (!player.method_31548().method_5438(slot).method_7960()) {
                out.println("slot " + slot + ": " + player.method_31548().method_5438(slot));
            }
        }
        out.println("selected hotbar slot: " + player.method_31548().field_7545);
        out.println("off hand: " + stackIn("offhand"));
        out.println("on the ground: " + player.dropped);
    }

    /** One line of player actions. */
    public void act(String line) {
        String[] words = line.trim().split("\\s+");
        try {
            switch (words[0]) {
                case "put" -> {
                    put(words[1], words[2], words.length > 3 ? Integer.parseInt(words[3]) : 1);
                    out.println("slot " + words[1] + ": " + stackIn(words[1]));
                }
                case "select" -> {
                    select(Integer.parseInt(words[1]));
                    out.println("selected hotbar slot " + words[1] + ": " + player.method_6047());
                }
                case "press" -> {
                    press(words[1].charAt(0));
                    out.println("pressed " + words[1] + "; main hand: " + player.method_6047());
                }
                case "use" -> {
                    List<String> results = use().stream().map(class_1271::result).toList();
                    out.println(results.isEmpty() ? "use: the main hand is empty" : "use: client world " + results.get(0) + ", server world " + results.get(1));
                }
                case "tooltip" -> {
                    out.println("tooltip of slot " + words[1] + ": " + stackIn(words[1]));
                    tooltip(words[1]).forEach(text -> out.println("  " + text.getString()));
                }
                case "show" -> show();
                default -> out.println(USAGE);
            }
        } catch (IllegalArgumentException | IndexOutOfBoundsException e) {
            out.println(USAGE + " (" + e.getMessage() + ")");
        }
    }

    public static void main(String[] args) throws Exception {
        Launcher host = new Launcher(System.out);
        host.out.println("Tools & Utilities tab: " + host.toolsTab().stream().map(class_7923.field_41178::getId).toList());
        for (class_304 binding : class_304.REGISTERED) {
            host.out.println("key " + (char) binding.code + ": " + binding.translationKey + " (" + binding.category + ")");
        }
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            if (!line.isBlank()) {
                host.act(line);
            }
        }
    }
}
