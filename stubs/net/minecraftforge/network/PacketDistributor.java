// Forge stand-in.
package net.minecraftforge.network;

/**
 * The target is stored, but SimpleChannel.send never uses it to pick recipients.
 */
public final class PacketDistributor<T> {
    public static final PacketDistributor<net.minecraft.server.level.ServerPlayer> PLAYER = new PacketDistributor<>();
    public static final PacketDistributor<net.minecraft.world.entity.Entity> TRACKING_ENTITY_AND_SELF = new PacketDistributor<>();
    public PacketTarget with(java.util.function.Supplier<T> target) { return new PacketTarget(target.get()); }
    public record PacketTarget(Object target) {}
}
