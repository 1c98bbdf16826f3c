// Stand-in for Minecraft's Registries (class_7923): the item registry with a few vanilla items.
package net.minecraft;

/**
 * Holds six vanilla items, unlike the game's registry of every item.
 */
public class class_7923 {
    public static final class_2378<class_1792> field_41178 = new class_2378<>();

    static {
        vanilla("diamond_sword", new class_1829(new class_1792.class_1793()));
        vanilla("iron_axe", new class_1743(new class_1792.class_1793()));
        vanilla("bow", new class_1753(new class_1792.class_1793()));
        vanilla("crossbow", new class_1764(new class_1792.class_1793()));
        vanilla("trident", new class_1835(new class_1792.class_1793()));
        vanilla("stick", new class_1792(new class_1792.class_1793()));
    }

    private static void vanilla(String path, class_1792 item) {
        class_2378.method_10230(field_41178, new class_2960("minecraft", path), item);
    }
}
