// Stand-in for Minecraft's MinecraftClient (class_310): the player, and the server it is joined to.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_310 {
    private static final class_310 INSTANCE = new class_310();

    /** The player; null while not in a world. */
    public class_3222 field_1724;
    public MinecraftServer server;

    public static class_310 getInstance() {
        return INSTANCE;
    }
}
