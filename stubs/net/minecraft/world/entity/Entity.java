// Minecraft stand-in.
package net.minecraft.world.entity;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.capabilities.*;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;

public class Entity implements ICapabilityProvider {
    private static int nextId;
    private final EntityType<?> type;
    private final Level level;
    private final AttachCapabilitiesEvent<Entity> capabilities = new AttachCapabilitiesEvent<>(this);
    private int id = nextId++;
    private Vec3 deltaMovement = Vec3.f_82478_;
    private Entity vehicle;
    private boolean shiftKeyDown;
    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(capabilities);
    }
    public int m_19879_() { return id; }
    public void m_20234_(int id) { this.id = id; }
    public EntityType<?> m_6095_() { return type; }
    public Level m_9236_() { return level; }
    public Vec3 m_20184_() { return deltaMovement; }
    public void m_20256_(Vec3 deltaMovement) { this.deltaMovement = deltaMovement; }
    public Entity m_20202_() { return vehicle; }
    public boolean m_20329_(Entity vehicle) { return (this.vehicle = vehicle) != null; }
    public boolean m_6144_() { return shiftKeyDown; }
    public void m_20260_(boolean shiftKeyDown) { this.shiftKeyDown = shiftKeyDown; }
    public boolean m_20145_() { return false; }
    /**
     * Both coordinates are fixed at zero here, whereas Minecraft returns the entity's position.
     */
    public double m_20185_() { return 0; }
    public double m_20189_() { return 0; }
    /**
     * Appends a non-empty stack to the level's drops list rather than spawning an item entity as
     * Minecraft does.
     */
    public void m_19983_(ItemStack stack) { if (!stack.m_41619_()) level.drops.add(stack); }
    public <T> LazyOptional<T> getCapability(Capability<T> capability, net.minecraft.core.Direction side) {
        return capabilities.getCapabilities().values().stream().map(provider -> provider.getCapability(capability, side))
                .filter(LazyOptional::isPresent).findFirst().orElse(LazyOptional.empty());
    }
}
