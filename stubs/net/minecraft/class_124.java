// Stand-in for Minecraft's Formatting (class_124): GREEN, DARK_AQUA, DARK_GRAY, GOLD and GRAY, in that order.
package net.minecraft;

public enum class_124 {
    field_1060, field_1062, field_1063, field_1065, field_1080
}
