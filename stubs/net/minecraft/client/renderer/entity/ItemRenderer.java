// Minecraft stand-in.
package net.minecraft.client.renderer.entity;

import org.joml.Matrix4f;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.world.item.*;

public class ItemRenderer {
    public record Drawn(ItemStack stack, BakedModel model, Matrix4f pose) {}
    public final java.util.List<Drawn> drawn = new java.util.ArrayList<>();
    public void m_115143_(ItemStack stack, ItemDisplayContext context, boolean leftHand, PoseStack pose, MultiBufferSource buffers,
            int light, int overlay, BakedModel model) {
        drawn.add(new Drawn(stack, model, new Matrix4f(pose.m_85850_().m_252922_())));
    }
    public void m_269491_(net.minecraft.world.entity.LivingEntity entity, ItemStack stack, ItemDisplayContext context, boolean leftHand,
            PoseStack pose, MultiBufferSource buffers, net.minecraft.world.level.Level level, int light, int overlay, int seed) {
        m_115143_(stack, context, leftHand, pose, buffers, light, overlay, null);
    }
}
