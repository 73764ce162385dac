package cn.fendetra.wildscombat.mount.client;

import cn.fendetra.wildscombat.mount.CamelArmorItem;
import cn.fendetra.wildscombat.mount.MountItems;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.CamelModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.animal.camel.Camel;
import net.minecraft.world.item.ItemStack;

/**
 * Draws dyed camel armor in two passes: tinted silk and untinted steel wire.
 */
public final class CamelArmorLayer extends RenderLayer<Camel, CamelModel<Camel>> {
    private static final ResourceLocation SILK_TEXTURE = new ResourceLocation(
            "wilds_combat", "textures/entity/camel_barding.png");
    private static final ResourceLocation STEEL_WIRE_TEXTURE = new ResourceLocation(
            "wilds_combat", "textures/entity/camel_barding.png");

    private final CamelArmorModel armorModel;

    public CamelArmorLayer(RenderLayerParent<Camel, CamelModel<Camel>> parent,
                           CamelArmorModel armorModel) {
        super(parent);
        this.armorModel = armorModel;
    }

    @Override
    public void m_6494_(PoseStack poseStack, MultiBufferSource buffers, int packedLight,
                       Camel camel, float limbSwing, float limbSwingAmount, float partialTick,
                       float ageInTicks, float netHeadYaw, float headPitch) {
        ItemStack armor = camel.m_6844_(EquipmentSlot.CHEST);
        // Nothing is drawn unless the chest slot holds camel armor.
        if (camel.m_20145_() || camel.m_6162_() || !armor.m_150930_(MountItems.CAMEL_ARMOR.get())) {
            return;
        }

        // The check above limits the item to CAMEL_ARMOR, which is built as a CamelArmorItem, so
        // this cast holds. The colour is packed 0xRRGGBB; 0xA06540 gives red 160/255 ≈ 0.63.
        int color = ((CamelArmorItem) armor.m_41720_()).m_41121_(armor);
        float red = ((color >> 16) & 0xff) / 255.0F;
        float green = ((color >> 8) & 0xff) / 255.0F;
        float blue = (color & 0xff) / 255.0F;
        // Silk and steel use different render types, so the dye tint applies only to the silk.
        // Each buffer is fetched at its draw, as fetching another type ends the last batch.
        RenderType silk = RenderType.m_110446_(SILK_TEXTURE);
        RenderType steel = RenderType.m_110464_(STEEL_WIRE_TEXTURE);

        // The body part follows the camel's body; the neck part additionally follows its head.
        poseStack.m_85836_();
        // Parts are looked up by name on every frame; the names must match the camel model.
        ModelPart root = this.m_117386_().m_142109_();
        ModelPart body = root.m_171324_("body");
        ModelPart head = body.m_171324_("head");
        // Root and then body transforms come first, so the armor follows the animated body.
        root.m_104299_(poseStack);
        body.m_104299_(poseStack);
        this.armorModel.renderBodySilk(poseStack, buffers.m_6299_(silk), packedLight, OverlayTexture.f_118083_,
                red, green, blue);
        this.armorModel.renderBodyChain(poseStack, buffers.m_6299_(steel), packedLight, OverlayTexture.f_118083_);

        // Nested inside the first pushPose, so the head transform adds to the body's. Each
        // pushPose is closed by one popPose at the end.
        poseStack.m_85836_();
        head.m_104299_(poseStack);
        this.armorModel.renderNeckSilk(poseStack, buffers.m_6299_(silk), packedLight, OverlayTexture.f_118083_,
                red, green, blue);
        this.armorModel.renderNeckChain(poseStack, buffers.m_6299_(steel), packedLight, OverlayTexture.f_118083_);
        poseStack.m_85849_();
        poseStack.m_85849_();
    }
}
