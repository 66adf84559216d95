// Stand-in for Minecraft's Options: here only the key mappings the game knows (the controls screen's list).
package net.minecraft.client;

public class Options {
    /** keyMappings */
    public KeyMapping[] f_92059_ = new KeyMapping[0];
}
