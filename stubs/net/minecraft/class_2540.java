// Stand-in for Minecraft's PacketByteBuf (class_2540): a packet's bytes.
package net.minecraft;

import io.netty.buffer.ByteBuf;

public class class_2540 {
    public final ByteBuf bytes;

    public class_2540(ByteBuf bytes) {
        this.bytes = bytes;
    }

    public void writeBoolean(boolean value) {
        bytes.writeBoolean(value);
    }

    public boolean readBoolean() {
        return bytes.readBoolean();
    }
}
