/*
 * Owns the mod's network channel and sends mount cargo state from the server to clients. Each side
 * must report exactly the PROTOCOL string, or the connection is refused. register must run before
 * either send method. syncToTracking reaches every player tracking the mount, and syncToPlayer
 * reaches one given player.
 */
package cn.fendetra.wildscombat.mount;

import java.util.Optional;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.animal.horse.AbstractHorse;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

public final class MountNetwork {
    /**
     * Both version predicates compare against this string, so a client and a server holding
     * different values will not connect.
     */
    private static final String PROTOCOL = "2";

    private static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            new ResourceLocation(MountModule.LEGACY_NAMESPACE, "main"),
            () -> PROTOCOL,
            clientVersion -> PROTOCOL.equals(clientVersion),
            serverVersion -> PROTOCOL.equals(serverVersion));

    private MountNetwork() {
    }

    public static void register() {
        // Discriminator 0 marks this packet on the channel, so any further message type needs
        // another id. The direction restricts it to server-to-client.
        CHANNEL.registerMessage(0, ClientboundMountCargoPacket.class,
                ClientboundMountCargoPacket::encode,
                ClientboundMountCargoPacket::decode,
                ClientboundMountCargoPacket::handle,
                Optional.of(NetworkDirection.PLAY_TO_CLIENT));
    }

    public static void syncToTracking(AbstractHorse mount, ItemStack attachment) {
        // TRACKING_ENTITY_AND_SELF adds the entity itself only when it is a player, so for a horse
        // the packet goes to the players tracking it.
        CHANNEL.send(PacketDistributor.TRACKING_ENTITY_AND_SELF.with(() -> mount),
                new ClientboundMountCargoPacket(mount.m_19879_(), attachment.m_41777_()));
    }

    /**
     * Covers a single player, so that player gets the current cargo without it being sent to every
     * tracker.
     */
    public static void syncToPlayer(ServerPlayer player, AbstractHorse mount, ItemStack attachment) {
        CHANNEL.send(PacketDistributor.PLAYER.with(() -> player),
                new ClientboundMountCargoPacket(mount.m_19879_(), attachment.m_41777_()));
    }
}
