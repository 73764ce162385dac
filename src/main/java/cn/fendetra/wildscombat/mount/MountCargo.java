package cn.fendetra.wildscombat.mount;

import net.minecraft.world.item.ItemStack;

/** The one item hung on a mount's flanks; empty when there is none. */
public final class MountCargo {
    private ItemStack attachment = ItemStack.f_41583_;

    public ItemStack attachment() {
        return attachment;
    }

    public boolean hasAttachment() {
        return !attachment.m_41619_();
    }

    public void setAttachment(ItemStack attachment) {
        this.attachment = attachment;
    }
}
