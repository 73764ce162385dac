// Forge stand-in.
package net.minecraftforge.common.capabilities;

public final class CapabilityManager {
    /**
     * Each call gives a new capability, unlike Forge, which returns one per type.
     */
    public static <T> Capability<T> get(CapabilityToken<T> token) { return new Capability<>(); }
}
