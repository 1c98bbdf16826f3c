// Stand-in for Minecraft's ItemGroups (class_7706): the creative tab keys.
package net.minecraft;

public class class_7706 {
    /** Tools & Utilities. */
    public static final class_2960 field_41060 = new class_2960("minecraft", "tools_and_utilities");
}
