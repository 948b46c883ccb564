// Stand-in for Minecraft's MutableComponent: literal or translated text, a style and appended parts.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;
import java.util.function.UnaryOperator;

public class MutableComponent implements Component {
    private final String text;
    private final boolean translatable;
    private final List<Component> siblings = new ArrayList<>();
    private Style style = new Style(null);

    MutableComponent(String text, boolean translatable) {
        this.text = text;
        this.translatable = translatable;
    }

    public MutableComponent m_130938_(UnaryOperator<Style> styler) {
        style = styler.apply(style);
        return this;
    }

    public MutableComponent m_7220_(Component sibling) {
        siblings.add(sibling);
        return this;
    }

    @Override
    public String getString() {
        // Translated text comes from the static LANGUAGE map, not the game's loaded language; an
        // unknown key renders as itself, as in Minecraft.
        String out = translatable ? LANGUAGE.getOrDefault(text, text) : text;
        for (Component sibling : siblings) out += sibling.getString();
        return out;
    }
}
