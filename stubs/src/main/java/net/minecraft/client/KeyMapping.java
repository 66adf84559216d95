// Stand-in for Minecraft's KeyMapping: a named, rebindable key; presses are counted and consumed one by one.
package net.minecraft.client;

public class KeyMapping {
    private final String name;
    private final int defaultKey;
    private final String category;
    private boolean isDown;
    private int clickCount;

    public KeyMapping(String name, int keyCode, String category) {
        this.name = name;
        this.defaultKey = keyCode;
        this.category = category;
    }

    /** getName: the key's lang key */
    public String m_90860_() {
        return name;
    }

    /** getCategory: the lang key of its group in the controls screen */
    public String m_90858_() {
        return category;
    }

    /** The GLFW key code it is bound to by default (getDefaultKey().getValue() in the game). */
    public int getDefaultKeyCode() {
        return defaultKey;
    }

    /** consumeClick: true once per press not yet consumed */
    public boolean m_90859_() {
        if (clickCount == 0) {
            return false;
        }
        clickCount--;
        return true;
    }

    /** setDown: the keyboard handler's press (counted as a click) or release */
    public void m_7249_(boolean down) {
        if (down && !isDown) {
            clickCount++;
        }
        isDown = down;
    }
}
