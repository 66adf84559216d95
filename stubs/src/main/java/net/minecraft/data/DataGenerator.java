// Stand-in for Minecraft's DataGenerator (with Forge's additions): the providers of a data run, run in the order added.
package net.minecraft.data;

import java.io.IOException;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

public class DataGenerator {
    private final PackOutput packOutput;
    private final List<DataProvider> providers = new ArrayList<>();

    public DataGenerator(Path outputFolder) {
        this.packOutput = new PackOutput(outputFolder);
    }

    public PackOutput getPackOutput() {
        return packOutput;
    }

    /** Adds the provider to the run when toRun holds. */
    public <T extends DataProvider> T addProvider(boolean toRun, T provider) {
        if (toRun) {
            providers.add(provider);
        }
        return provider;
    }

    /** run: each provider writes its files */
    public void m_123917_() throws IOException {
        for (DataProvider provider : providers) {
            provider.run();
        }
    }
}
