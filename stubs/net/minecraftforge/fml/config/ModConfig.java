// Forge stand-in.
package net.minecraftforge.fml.config;

/**
 * No CLIENT type, unlike Forge.
 */
public record ModConfig(Type type, net.minecraftforge.common.ForgeConfigSpec spec, String fileName) {
    public enum Type { COMMON, SERVER }
}
