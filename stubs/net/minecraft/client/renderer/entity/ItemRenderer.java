// Minecraft stand-in: keeps what it draws; a null model is the item's own.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.world.item.*;

public class ItemRenderer {
    public record Drawn(ItemStack stack, BakedModel model) {}

    public final java.util.List<Drawn> drawn = new java.util.ArrayList<>();

    /**
     * Records the call and draws nothing, whereas Minecraft renders the model into the buffers.
     */
    public void m_115143_(ItemStack stack, ItemDisplayContext context, boolean leftHand, PoseStack pose, MultiBufferSource buffers, int light, int overlay, BakedModel model) {
        drawn.add(new Drawn(stack, model));
    }

    public void m_269491_(net.minecraft.world.entity.LivingEntity entity, ItemStack stack, ItemDisplayContext context, boolean leftHand,
            PoseStack pose, MultiBufferSource buffers, net.minecraft.world.level.Level level, int light, int overlay, int seed) {
        drawn.add(new Drawn(stack, null));
    }
}
