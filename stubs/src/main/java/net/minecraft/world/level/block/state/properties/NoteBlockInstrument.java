// Stand-in for Minecraft's NoteBlockInstrument: the note block sound a block gives (a plain enum).
package net.minecraft.world.level.block.state.properties;

public enum NoteBlockInstrument {
    HARP,
    BASEDRUM;
}
