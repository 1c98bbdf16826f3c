// Stand-in for Minecraft's MinecraftServer: runs tasks on the server's side.
package net.minecraft.server;

public class MinecraftServer {
    public void execute(Runnable task) {
        task.run();
    }
}
