// Stand-in for Forge's ModConfig: a registered config (type, spec, owning mod).
package net.minecraftforge.fml.config;

public record ModConfig(ModConfig.Type type, IConfigSpec<?> spec, String modId) {
    public ModConfig.Type getType() {
        return type;
    }

    public IConfigSpec<?> getSpec() {
        return spec;
    }

    public String getModId() {
        return modId;
    }

    public enum Type { COMMON, CLIENT, SERVER }
}
