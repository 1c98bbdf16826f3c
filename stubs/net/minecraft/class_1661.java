// Stand-in for Minecraft's PlayerInventory (class_1661): 36 main slots (0-8 the hotbar) and the off hand.
package net.minecraft;

import java.util.Arrays;

public class class_1661 {
    private final class_1799[] main = new class_1799[36];
    class_1799 offHand = class_1799.field_8037;
    public int field_7545;

    public class_1661() {
        Arrays.fill(main, class_1799.field_8037);
    }

    public class_1799 method_5438(int slot) {
        return main[slot];
    }

    public void method_5447(int slot, class_1799 stack) {
        main[slot] = stack;
    }

    /** insertStack: into the first empty main slot; false when none is empty. */
    public boolean method_7394(class_1799 stack) {
        for (int slot = 0; slot < main.length; slot++) {
            if (main[slot].method_7960()) {
                main[slot] = stack.method_7972();
                stack.setCount(0);
                return true;
            }
        }
        return false;
    }
}
