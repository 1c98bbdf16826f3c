// Stand-in for Fabric API's ClientPlayNetworking: carries a packet's bytes to the server's receiver.
package net.fabricmc.fabric.api.client.networking.v1;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_310;

public class ClientPlayNetworking {
    public static void send(class_2960 channel, class_2540 buf) {
        ServerPlayNetworking.PlayChannelHandler receiver = ServerPlayNetworking.RECEIVERS.get(channel);
        if (receiver == null) {
            throw new IllegalStateException("No server receiver for channel " + channel);
        }
        class_310 client = class_310.getInstance();
        // The receiver runs before send returns; Fabric handles the packet later.
        receiver.receive(client.server, client.field_1724, null, new class_2540(buf.bytes.copy()), null);
    }
}
