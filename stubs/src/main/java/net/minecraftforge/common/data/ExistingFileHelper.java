// Stand-in for Forge's ExistingFileHelper: answers whether a referenced file exists; with checks off (no art here) everything counts as existing.
package net.minecraftforge.common.data;

public class ExistingFileHelper {
    private final boolean enable;

    public ExistingFileHelper(boolean enable) {
        this.enable = enable;
    }
}
