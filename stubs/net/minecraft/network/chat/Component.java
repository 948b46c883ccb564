// Stand-in for Minecraft's Component: chat text that renders to a string.
package net.minecraft.network.chat;

import java.util.HashMap;
import java.util.Map;

public interface Component {
    // The loaded language: translation key to text
    Map<String, String> LANGUAGE = new HashMap<>();

    String getString();

    static MutableComponent m_237113_(String text) {
        return new MutableComponent(text, false);
    }

    static MutableComponent m_237115_(String key) {
        return new MutableComponent(key, true);
    }
}
