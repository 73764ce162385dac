/*
 * Draws a mount's cargo attachment, if it has one, as two copies hung on opposite flanks of any
 * horse-type mount. The cargo is read through MountEvents each frame. Nothing is drawn when the
 * mount's m_20145_ check is true or when there is no attachment. Camels use their own offsets,
 * tied to the body part when the parent model is a camel model. Other mounts use fixed offsets
 * from the model origin. Items in the wooden chest tag are drawn with the saddlebag baked model,
 * and any other item is drawn as itself.
 */
package cn.fendetra.wildscombat.mount.client;

import cn.fendetra.wildscombat.mount.MountCargo;
import cn.fendetra.wildscombat.mount.MountEvents;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.CamelModel;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.world.entity.animal.camel.Camel;
import net.minecraft.world.entity.animal.horse.AbstractHorse;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.Tags;

public final class MountCargoLayer<T extends AbstractHorse, M extends EntityModel<T>>
        extends RenderLayer<T, M> {
    private final ItemRenderer itemRenderer;

    public MountCargoLayer(RenderLayerParent<T, M> parent, ItemRenderer itemRenderer) {
        super(parent);
        this.itemRenderer = itemRenderer;
    }

    @Override
    public void m_6494_(PoseStack poseStack, MultiBufferSource buffers, int packedLight,
                       T mount, float limbSwing, float limbSwingAmount, float partialTick,
                       float ageInTicks, float netHeadYaw, float headPitch) {
        if (mount.m_20145_()) {
            return;
        }
        MountCargo cargo = MountEvents.getCargo(mount);
        // A null result means the mount has no cargo record at all, while hasAttachment rules out
        // a record that is empty.
        if (cargo == null || !cargo.hasAttachment()) {
            return;
        }

        ItemStack attachment = cargo.attachment();
        // Tested before the generic offsets, since those would place cargo wrongly on a camel.
        if (mount instanceof Camel) {
            renderCamelCargo(poseStack, buffers, packedLight, mount, attachment);
            return;
        }

        // One copy of the attachment hangs on each flank.
        float scale = isChest(attachment) ? 0.95F : 0.9F;
        // x and yaw flip sign together, so the second copy mirrors the first across the mount's
        // centre line.
        renderSide(poseStack, buffers, packedLight, mount, attachment,
                0.56F, 0.44F, 0.31F, -90.0F, scale);
        renderSide(poseStack, buffers, packedLight, mount, attachment,
                -0.56F, 0.44F, 0.31F, 90.0F, scale);
    }

    private void renderCamelCargo(PoseStack poseStack, MultiBufferSource buffers, int packedLight,
                                  T mount, ItemStack attachment) {
        poseStack.m_85836_();
        // Applying the body part's transform first makes the offsets below relative to the camel's
        // body, so the cargo follows the body's animation. That is why y here is -0.23, while the
        // fallback branch, which starts from the model origin, uses 0.02.
        if (this.m_117386_() instanceof CamelModel<?> camelModel) {
            ModelPart body = camelModel.m_142109_().m_171324_("body");
            body.m_104299_(poseStack);
            float scale = isChest(attachment) ? 1.0F : 0.95F;
            renderSide(poseStack, buffers, packedLight, mount, attachment,
                    0.7F, -0.23F, -0.01F, -90.0F, scale);
            renderSide(poseStack, buffers, packedLight, mount, attachment,
                    -0.7F, -0.23F, -0.01F, 90.0F, scale);
        } else {
            // Reached when a camel is drawn with a model that is not a CamelModel, so no body
            // transform exists and fixed offsets are used.
            float scale = isChest(attachment) ? 1.0F : 0.95F;
            renderSide(poseStack, buffers, packedLight, mount, attachment,
                    0.7F, 0.02F, 0.58F, -90.0F, scale);
            renderSide(poseStack, buffers, packedLight, mount, attachment,
                    -0.7F, 0.02F, 0.58F, 90.0F, scale);
        }
        // Closes the pushPose above, so the body transform does not leak into later layers.
        poseStack.m_85849_();
    }

    /**
     * Each call pushes and pops its own pose, so one side's translate, rotations and scale never
     * affect the other side. The steps apply in order: translate, yaw, a 180-degree turn about the
     * second axis, a further 180-degree yaw for chests, then scale.
     */
    private void renderSide(PoseStack poseStack, MultiBufferSource buffers, int packedLight,
                            T mount, ItemStack attachment, float x, float y, float z,
                            float yaw, float scale) {
        poseStack.m_85836_();
        poseStack.m_252880_(x, y, z);
        poseStack.m_252781_(Axis.f_252436_.m_252977_(yaw));
        poseStack.m_252781_(Axis.f_252403_.m_252977_(180.0F));
        // With yaw -90 a chest ends at a net 90 about that axis, so chests face the opposite way
        // to plain items on the same flank.
        if (isChest(attachment)) {
            poseStack.m_252781_(Axis.f_252436_.m_252977_(180.0F));
        }
        poseStack.m_85841_(scale, scale, scale);
        // Chests are drawn with the saddlebag model, anything else as the plain item.
        if (isChest(attachment)) {
            // The model is looked up from the client model manager on every draw, with no caching
            // here.
            BakedModel saddlebag = Minecraft.m_91087_().m_91304_()
                    .getModel(MountClient.SADDLEBAG_MODEL);
            itemRenderer.m_115143_(attachment, ItemDisplayContext.FIXED, false, poseStack,
                    buffers, packedLight, OverlayTexture.f_118083_, saddlebag);
        } else {
            // The mount, its level and its m_19879_ value are passed here, unlike the saddlebag
            // path, which supplies a fixed baked model.
            itemRenderer.m_269491_(mount, attachment, ItemDisplayContext.FIXED, false,
                    poseStack, buffers, mount.m_9236_(), packedLight, OverlayTexture.f_118083_,
                    mount.m_19879_());
        }
        poseStack.m_85849_();
    }

    /**
     * Any item in the Forge wooden chests tag counts, so chests from other mods listed in that tag
     * also get the saddlebag model.
     */
    private static boolean isChest(ItemStack stack) {
        return stack.m_204117_(Tags.Items.CHESTS_WOODEN);
    }
}
