// Forge stand-in.
package net.minecraftforge.fml;

public final class ModList {
    static java.util.Set<String> loaded;
    public static ModList get() { return new ModList(); }
    public boolean isLoaded(String modId) { return loaded.contains(modId); }
}
