// Minecraft stand-in: what the server adds comes into the client's level, under the same id.
package net.minecraft.world.level;

import java.util.*;

import net.minecraft.world.entity.*;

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
            try {
                Entity copy = entity.getClass().getConstructor(EntityType.class, Level.class).newInstance(entity.m_6095_(), client);
                copy.m_20234_(entity.m_19879_());
                client.m_7967_(copy);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        // Always reports success; Minecraft can reject the entity and return false.
        return true;
    }
}
