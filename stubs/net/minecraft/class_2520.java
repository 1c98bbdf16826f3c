// Stand-in for Minecraft's NbtElement (class_2520): what compounds and lists share.
package net.minecraft;

public interface class_2520 {
    /** A deep copy. */
    class_2520 copy();
}
