// Stand-in for Minecraft's KeyBinding (class_304): a key code whose presses queue until read.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_304 {
    /** The bindings registered with the game; only these get presses. */
    public static final List<class_304> REGISTERED = new ArrayList<>();

    public final String translationKey;
    public final int code;
    public final String category;
    private int queuedPresses;

    public class_304(String translationKey, class_3675.class_307 type, int code, String category) {
        this.translationKey = translationKey;
        this.code = code;
        this.category = category;
    }

    /** A press of a key: one queued press on each registered binding of that code. */
    public static void press(int code) {
        REGISTERED.stream().filter(binding -> binding.code == code).forEach(binding -> binding.queuedPresses++);
    }

    /** wasPressed: true once for each queued press. */
    public boolean method_1436() {
        if (queuedPresses == 0) {
            return false;
        }
        queuedPresses--;
        return true;
    }
}
