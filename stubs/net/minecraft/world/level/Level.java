// Minecraft stand-in.
package net.minecraft.world.level;

import java.util.*;

import net.minecraft.world.entity.Entity;

public class Level {
    private final boolean clientSide;
    private final Map<Integer, Entity> entities = new HashMap<>();
    public final List<net.minecraft.world.item.ItemStack> drops = new ArrayList<>();
    public Level(boolean clientSide) { this.clientSide = clientSide; }
    public boolean m_5776_() { return clientSide; }
    public Entity m_6815_(int id) { return entities.get(id); }
    public boolean m_7967_(Entity entity) {
        entities.put(entity.m_19879_(), entity);
        if (!clientSide) {
            Level client = net.minecraft.client.Minecraft.m_91087_().f_91073_;
            Entity copy = entity.m_6095_().m_20615_(client);
            copy.m_20234_(entity.m_19879_());
            client.m_7967_(copy);
        }
        return true;
    }
}
