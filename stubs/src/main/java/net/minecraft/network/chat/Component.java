// Stand-in for Minecraft's Component: a chat text, either literal or a translation key with arguments.
package net.minecraft.network.chat;

public interface Component {
    /** literal */
    static MutableComponent m_237113_(String text) {
        return new MutableComponent(text, null, new Object[0]);
    }

    /** translatable */
    static MutableComponent m_237115_(String key) {
        return new MutableComponent(null, key, new Object[0]);
    }

    /** translatable with arguments */
    static MutableComponent m_237110_(String key, Object... args) {
        return new MutableComponent(null, key, args);
    }

    /** The plain text: a literal's text, or a translatable's key (no language is loaded here). */
    String getString();

    /** copy: a mutable copy with the same text and formatting */
    MutableComponent m_6881_();
}
