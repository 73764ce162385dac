// Minecraft stand-in.
package net.minecraft.client;

import net.minecraft.client.renderer.entity.*;
import net.minecraft.client.resources.model.ModelManager;
import net.minecraft.world.entity.*;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    /**
     * Never null here; Minecraft's client level is null until a world is joined.
     */
    public net.minecraft.world.level.Level f_91073_ = new net.minecraft.world.level.Level(true);
    private final ModelManager modelManager = new ModelManager();
    private final ItemRenderer itemRenderer = new ItemRenderer();
    public final java.util.Map<EntityType<?>, LivingEntityRenderer<?, ?>> renderers = new java.util.HashMap<>();
    public static Minecraft m_91087_() { return INSTANCE; }
    public ModelManager m_91304_() { return modelManager; }
    public ItemRenderer m_91291_() { return itemRenderer; }
    public <T extends LivingEntity> void render(T entity, com.mojang.blaze3d.vertex.PoseStack pose, net.minecraft.client.renderer.MultiBufferSource buffers) {
        ((LivingEntityRenderer<T, ?>) renderers.get(entity.m_6095_())).m_7392_(entity, 0, 0, pose, buffers, 0xF000F0);
    }
}
