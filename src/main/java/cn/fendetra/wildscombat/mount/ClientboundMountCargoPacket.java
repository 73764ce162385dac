/*
 * Carries a mount's entity id and its flank item from server to client. decode must read the
 * fields in the order encode writes them, id first and then stack. handle runs
 * MountClient.applyCargo later on the client's main thread rather than on the network thread.
 */
package cn.fendetra.wildscombat.mount;

import java.util.function.Supplier;

import cn.fendetra.wildscombat.mount.client.MountClient;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkEvent;

/** Tells a client which item hangs on a mount's flanks; an empty stack removes it. */
public record ClientboundMountCargoPacket(int entityId, ItemStack attachment) {
    public void encode(FriendlyByteBuf buffer) {
        buffer.m_130130_(entityId);
        buffer.m_130055_(attachment);
    }

    public static ClientboundMountCargoPacket decode(FriendlyByteBuf buffer) {
        return new ClientboundMountCargoPacket(buffer.m_130242_(), buffer.m_130267_());
    }

    public void handle(Supplier<NetworkEvent.Context> context) {
        context.get().enqueueWork(() -> MountClient.applyCargo(this));
        context.get().setPacketHandled(true);
    }
}
