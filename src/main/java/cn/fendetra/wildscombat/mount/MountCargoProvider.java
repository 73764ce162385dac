/*
 * Capability provider that gives each entity it is attached to its own MountCargo and saves it
 * with the entity. getCapability answers only for CARGO. serializeNBT writes an Attachment entry
 * only when something is hung, and deserializeNBT turns a missing entry back into an empty stack,
 * so a bare mount saves as an empty tag and loads as bare again.
 */
package cn.fendetra.wildscombat.mount;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.common.util.LazyOptional;

public final class MountCargoProvider implements ICapabilitySerializable<CompoundTag> {
    public static final Capability<MountCargo> CARGO = CapabilityManager.get(new CapabilityToken<>() {});

    private final MountCargo cargo = new MountCargo();

    public static void registerCapabilities(RegisterCapabilitiesEvent event) {
        event.register(MountCargo.class);
    }

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> capability, Direction side) {
        // Each call makes a new LazyOptional, but all of them hand out the same cargo object.
        return CARGO.orEmpty(capability, LazyOptional.of(() -> cargo));
    }

    @Override
    public CompoundTag serializeNBT() {
        CompoundTag tag = new CompoundTag();
        if (cargo.hasAttachment()) {
            tag.m_128365_("Attachment", cargo.attachment().m_41739_(new CompoundTag()));
        }
        return tag;
    }

    @Override
    public void deserializeNBT(CompoundTag tag) {
        cargo.setAttachment(tag.m_128441_("Attachment") ? ItemStack.m_41712_(tag.m_128469_("Attachment")) : ItemStack.f_41583_);
    }
}
