// Minecraft stand-in.
package net.minecraft.network;

import static java.nio.charset.StandardCharsets.UTF_8;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;

public class FriendlyByteBuf {
    private final io.netty.buffer.ByteBuf source;
    public FriendlyByteBuf(io.netty.buffer.ByteBuf source) { this.source = source; }
    public FriendlyByteBuf m_130130_(int value) { source.writeInt(value); return this; }
    public int m_130242_() { return source.readInt(); }
    public FriendlyByteBuf m_130055_(ItemStack stack) {
        // Sends the stack as length-prefixed JSON text, with length 0 when empty, unlike
        // Minecraft's binary item format.
        byte[] nbt = stack.m_41619_() ? new byte[0] : stack.m_41739_(new CompoundTag()).toString().getBytes(UTF_8);
        source.writeInt(nbt.length).writeBytes(nbt);
        return this;
    }
    public ItemStack m_130267_() {
        byte[] nbt = new byte[source.readInt()];
        source.readBytes(nbt);
        return nbt.length == 0 ? ItemStack.f_41583_ : ItemStack.m_41712_(CompoundTag.parse(new String(nbt, UTF_8)));
    }
}
