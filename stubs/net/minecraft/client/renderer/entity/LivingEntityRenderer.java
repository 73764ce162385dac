// Minecraft stand-in.
package net.minecraft.client.renderer.entity;

import java.util.*;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.entity.layers.RenderLayer;

public class LivingEntityRenderer<T extends net.minecraft.world.entity.LivingEntity, M extends EntityModel<T>> implements RenderLayerParent<T, M> {
    private final M model;
    public final List<RenderLayer<T, M>> layers = new ArrayList<>();
    public LivingEntityRenderer(M model) { this.model = model; }
    public M m_7200_() { return model; }
    public boolean m_115326_(RenderLayer<T, M> layer) { return layers.add(layer); }
    public void m_7392_(T entity, float yaw, float partialTick, com.mojang.blaze3d.vertex.PoseStack pose,
            net.minecraft.client.renderer.MultiBufferSource buffers, int light) {
        // Only runs the layers, passing zero for every animation value; Minecraft also draws the
        // model and computes those values.
        for (RenderLayer<T, M> layer : layers) layer.m_6494_(pose, buffers, light, entity, 0, 0, partialTick, 0, 0, 0);
    }
}
