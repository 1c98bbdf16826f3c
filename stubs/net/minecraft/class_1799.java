// Stand-in for Minecraft's ItemStack (class_1799): an item, a count and the stack's own NBT.
package net.minecraft;

public class class_1799 {
    public static final class_1799 field_8037 = new class_1799(null, 0);

    private final class_1792 item;
    private int count;
    private class_2487 nbt;

    public class_1799(class_1792 item, int count) {
        this.item = item;
        this.count = count;
    }

    public boolean method_7960() {
        return item == null || count <= 0;
    }

    public class_1799 method_7972() {
        if (method_7960()) {
            return field_8037;
        }
        class_1799 copy = new class_1799(item, count);
        copy.nbt = nbt == null ? null : nbt.copy();
        return copy;
    }

    public class_1792 method_7909() {
        return method_7960() ? null : item;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public class_2487 method_7969() {
        return nbt;
    }

    public class_2487 method_7948() {
        if (nbt == null) {
            nbt = new class_2487();
        }
        return nbt;
    }

    /** writeNbt: the item's id, the count and the stack's own NBT. */
    public class_2487 method_7953(class_2487 out) {
        out.values.put("id", class_7923.field_41178.getId(item).toString());
        out.values.put("Count", count);
        if (nbt != null) {
            out.values.put("tag", nbt.copy());
        }
        return out;
    }

    /** fromNbt: EMPTY for an empty compound or an id the item registry doesn't hold. */
    public static class_1799 method_7915(class_2487 in) {
        class_1792 item = in.values.get("id") instanceof String id ? class_7923.field_41178.get(new class_2960(id)) : null;
        if (item == null) {
            return field_8037;
        }
        class_1799 stack = new class_1799(item, in.method_10550("Count"));
        if (in.values.get("tag") instanceof class_2487 tag) {
            stack.nbt = tag.copy();
        }
        return stack;
    }

    /** getName: the item's id. */
    public class_2561 method_7964() {
        return class_2561.method_43470(String.valueOf(class_7923.field_41178.getId(item)));
    }

    @Override
    public String toString() {
        return method_7960() ? "empty" : class_7923.field_41178.getId(item) + " x" + count;
    }
}
