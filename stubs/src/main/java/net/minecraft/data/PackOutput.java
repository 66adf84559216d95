// Stand-in for Minecraft's PackOutput: the folder a data run writes into, and where each kind of file goes.
package net.minecraft.data;

import java.nio.file.Path;

import net.minecraft.resources.ResourceLocation;

public class PackOutput {
    private final Path outputFolder;

    public PackOutput(Path outputFolder) {
        this.outputFolder = outputFolder;
    }

    /** getOutputFolder */
    public Path m_245114_() {
        return outputFolder;
    }

    /** createPathProvider: files of one kind (e.g. "tags/blocks") in the data or resource pack */
    public PathProvider m_245269_(Target target, String kind) {
        return new PathProvider(outputFolder.resolve(target.directory), kind);
    }

    public enum Target {
        DATA_PACK("data"),
        RESOURCE_PACK("assets");

        final String directory;

        Target(String directory) {
            this.directory = directory;
        }
    }

    public static class PathProvider {
        private final Path root;
        private final String kind;

        PathProvider(Path root, String kind) {
            this.root = root;
            this.kind = kind;
        }

        /** json: <root>/<namespace>/<kind>/<path>.json */
        public Path m_245731_(ResourceLocation id) {
            return root.resolve(id.m_135827_()).resolve(kind).resolve(id.m_135815_() + ".json");
        }
    }
}
