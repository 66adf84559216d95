// Stand-in for Minecraft's DataProvider: one writer of generated files, run by the data generator.
package net.minecraft.data;

import java.io.IOException;

public interface DataProvider {
    /** run: writes this provider's files */
    void run() throws IOException;

    /** getName */
    String m_6055_();
}
