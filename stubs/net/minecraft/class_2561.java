// Stand-in for Minecraft's Text (class_2561): a literal string, its formatting and appended texts.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_2561 {
    private final String literal;
    private final List<class_2561> siblings = new ArrayList<>();
    private class_124 formatting;

    private class_2561(String literal) {
        this.literal = literal;
    }

    public static class_2561 method_43470(String literal) {
        return new class_2561(literal);
    }

    /**
     * Formatting replaces any earlier one in this stub, unlike Minecraft, where it merges into the
     * style so several formattings combine.
     */
    public class_2561 method_27692(class_124 formatting) {
        this.formatting = formatting;
        return this;
    }

    public class_2561 method_10852(class_2561 text) {
        siblings.add(text);
        return this;
    }

    public class_2561 method_27661() {
        class_2561 copy = new class_2561(literal).method_27692(formatting);
        copy.siblings.addAll(siblings);
        return copy;
    }

    public class_124 getFormatting() {
        return formatting;
    }

    public String getString() {
        StringBuilder text = new StringBuilder(literal);
        siblings.forEach(sibling -> text.append(sibling.getString()));
        return text.toString();
    }
}
