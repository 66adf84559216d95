// Stand-in for Minecraft's ChatFormatting: the text colours and styles the mod names.
package net.minecraft;

public enum ChatFormatting {
    BLACK(0), DARK_BLUE(1), DARK_GREEN(2), DARK_AQUA(3), DARK_RED(4), DARK_PURPLE(5), GOLD(6), GRAY(7),
    DARK_GRAY(8), BLUE(9), GREEN(10), AQUA(11), RED(12), LIGHT_PURPLE(13), YELLOW(14), WHITE(15),
    ITALIC(-1);

    /** The colour id, 0 to 15; -1 for a style. */
    private final int id;

    ChatFormatting(int id) {
        this.id = id;
    }

    /** getById: the colour with that id, or null */
    public static ChatFormatting m_126647_(int id) {
        for (ChatFormatting format : values()) {
            if (id >= 0 && format.id == id) {
                return format;
            }
        }
        return null;
    }
}
