/*
 * Defines the camel armor mesh as four parts, split by material (silk or chain) and by whether
 * they follow the camel's body or its neck, and draws each part on request. createBodyLayer builds
 * the geometry. The constructor receives the baked root of that layer and looks the parts up by
 * the same four names, so the names must match in both places. Silk parts take an RGB tint while
 * chain parts are drawn untinted, which lets a caller route the two into different render types.
 */
package cn.fendetra.wildscombat.mount.client;

import cn.fendetra.wildscombat.mount.MountModule;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.ResourceLocation;

public final class CamelArmorModel {
    /**
     * The layer definition must be registered against this location before a baked root can be
     * passed to the constructor.
     */
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(
            new ResourceLocation(MountModule.LEGACY_NAMESPACE, "camel_armor"), "main");

    /**
     * Kept as separate parts so a renderer can place the body pair and the neck pair under
     * different transforms.
     */
    private final ModelPart bodySilk;
    private final ModelPart bodyChain;
    private final ModelPart neckSilk;
    private final ModelPart neckChain;

    /**
     * Each lookup uses the exact child name from createBodyLayer, so renaming a part in one place
     * but not the other breaks construction.
     */
    public CamelArmorModel(ModelPart root) {
        this.bodySilk = root.m_171324_("body_silk");
        this.bodyChain = root.m_171324_("body_chain");
        this.neckSilk = root.m_171324_("neck_silk");
        this.neckChain = root.m_171324_("neck_chain");
        // Every part is given zeros on all three axes right after lookup. Placement then comes
        // from the camel body and head transforms that the caller applies before drawing.
        this.bodySilk.m_104227_(0.0F, 0.0F, 0.0F);
        this.bodyChain.m_104227_(0.0F, 0.0F, 0.0F);
        this.neckSilk.m_104227_(0.0F, 0.0F, 0.0F);
        this.neckChain.m_104227_(0.0F, 0.0F, 0.0F);
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshDefinition = new MeshDefinition();
        PartDefinition partDefinition = meshDefinition.m_171576_();
        // The saddle top is two 0.5-thick panels spanning z -23.8 to -10.0 and -10.0 to 3.8, which
        // together run 27.6 deep. That matches the two side panels, 0.5 thick at x 7.65 and -8.15,
        // which hang 12 down from y -12.05. Each 13.8-deep top panel is 15.9 wide, from x -7.95 to
        // 7.95.
        partDefinition.m_171599_("body_silk",
                CubeListBuilder.m_171558_()
                        .m_171514_(0, 0).m_171488_(-7.95F, -12.65F, -23.8F, 15.9F, 0.5F, 13.8F, new CubeDeformation(0.0F))
                        .m_171514_(0, 0).m_171488_(-7.95F, -12.65F, -10.0F, 15.9F, 0.5F, 13.8F, new CubeDeformation(0.0F))
                        .m_171514_(0, 0).m_171488_(7.65F, -12.05F, -23.8F, 0.5F, 12.0F, 27.6F, new CubeDeformation(0.0F))
                        .m_171514_(0, 0).m_171488_(-8.15F, -12.05F, -23.8F, 0.5F, 12.0F, 27.6F, new CubeDeformation(0.0F)),
                PartPose.m_171419_(0.0F, 4.0F, 9.5F));

        // The chain cubes come in pairs: each cube on the +x side has one on the -x side with the
        // same y, z and size. The rails start at x 8.2 and -8.5 and are 0.3 thick, so they sit
        // just outside the silk's outer faces at 8.15 and -8.15. The straps sit at z -18 and -4,
        // the buckles stand a little further out, and the end posts at z -24.15 and 3.9 sit just
        // past the silk ends. The body silk and chain share the pose (0, 4, 9.5), which keeps the
        // chain aligned to the silk.
        partDefinition.m_171599_("body_chain",
                CubeListBuilder.m_171558_()
                        .m_171514_(64, 0).m_171488_(8.2F, -2.4F, -23.9F, 0.3F, 3.8F, 27.8F, new CubeDeformation(0.0F))
                        .m_171514_(0, 64).m_171488_(8.26F, -11.9F, -18.0F, 0.3F, 12.5F, 1.5F, new CubeDeformation(0.0F))
                        .m_171514_(64, 64).m_171488_(8.63F, -7.5F, -18.3F, 0.25F, 2.4F, 2.1F, new CubeDeformation(0.0F))
                        .m_171514_(0, 64).m_171488_(8.26F, -11.9F, -4.0F, 0.3F, 12.5F, 1.5F, new CubeDeformation(0.0F))
                        .m_171514_(64, 64).m_171488_(8.63F, -7.5F, -4.3F, 0.25F, 2.4F, 2.1F, new CubeDeformation(0.0F))
                        .m_171514_(64, 64).m_171488_(8.2F, -12.1F, -24.15F, 0.3F, 9.65F, 0.3F, new CubeDeformation(0.0F))
                        .m_171514_(64, 64).m_171488_(8.2F, -12.1F, 3.9F, 0.3F, 9.65F, 0.3F, new CubeDeformation(0.0F))
                        .m_171514_(64, 0).m_171488_(-8.5F, -2.4F, -23.9F, 0.3F, 3.8F, 27.8F, new CubeDeformation(0.0F))
                        .m_171514_(0, 64).m_171488_(-8.56F, -11.9F, -18.0F, 0.3F, 12.5F, 1.5F, new CubeDeformation(0.0F))
                        .m_171514_(64, 64).m_171488_(-8.85F, -7.5F, -18.3F, 0.25F, 2.4F, 2.1F, new CubeDeformation(0.0F))
                        .m_171514_(0, 64).m_171488_(-8.56F, -11.9F, -4.0F, 0.3F, 12.5F, 1.5F, new CubeDeformation(0.0F))
                        .m_171514_(64, 64).m_171488_(-8.85F, -7.5F, -4.3F, 0.25F, 2.4F, 2.1F, new CubeDeformation(0.0F))
                        .m_171514_(64, 64).m_171488_(-8.5F, -12.1F, -24.15F, 0.3F, 9.65F, 0.3F, new CubeDeformation(0.0F))
                        .m_171514_(64, 64).m_171488_(-8.5F, -12.1F, 3.9F, 0.3F, 9.65F, 0.3F, new CubeDeformation(0.0F)),
                PartPose.m_171419_(0.0F, 4.0F, 9.5F));

        // A neck sleeve 7.56 wide runs from z -15.28 to 4.28, an upright column 14 high rises from
        // y -7.28 to -21.28, and a 0.5-thick cap sits above it at y -21.85.
        partDefinition.m_171599_("neck_silk",
                CubeListBuilder.m_171558_()
                        .m_171514_(0, 0).m_171488_(-3.78F, -7.28F, -15.28F, 7.56F, 8.56F, 19.56F, new CubeDeformation(0.0F))
                        .m_171514_(0, 0).m_171488_(-3.78F, -21.28F, -15.28F, 7.56F, 14.0F, 7.56F, new CubeDeformation(0.0F))
                        .m_171514_(0, 0).m_171488_(-2.85F, -21.85F, -21.35F, 5.7F, 0.5F, 6.07F, new CubeDeformation(0.0F)),
                PartPose.m_171419_(0.0F, 1.0F, -10.0F));

        // The side rails at x 3.85 and -4.15 are 0.3 thick, so they clear the neck silk's faces at
        // plus or minus 3.78. The last cube spans x -2.85 to 2.85 at z -21.7 and joins the two top
        // bars. The neck parts share the pose (0, 1, -10).
        partDefinition.m_171599_("neck_chain",
                CubeListBuilder.m_171558_()
                        .m_171514_(64, 0).m_171488_(3.85F, -2.6F, -15.3F, 0.3F, 3.8F, 19.6F, new CubeDeformation(0.0F))
                        .m_171514_(64, 64).m_171488_(3.85F, -21.4F, -15.65F, 0.3F, 14.0F, 0.3F, new CubeDeformation(0.0F))
                        .m_171514_(0, 64).m_171488_(3.85F, -13.0F, -15.3F, 0.3F, 1.5F, 7.65F, new CubeDeformation(0.0F))
                        .m_171514_(64, 64).m_171488_(2.85F, -22.05F, -21.4F, 0.3F, 0.3F, 6.05F, new CubeDeformation(0.0F))
                        .m_171514_(64, 0).m_171488_(-4.15F, -2.6F, -15.3F, 0.3F, 3.8F, 19.6F, new CubeDeformation(0.0F))
                        .m_171514_(64, 64).m_171488_(-4.15F, -21.4F, -15.65F, 0.3F, 14.0F, 0.3F, new CubeDeformation(0.0F))
                        .m_171514_(0, 64).m_171488_(-4.15F, -13.0F, -15.3F, 0.3F, 1.5F, 7.65F, new CubeDeformation(0.0F))
                        .m_171514_(64, 64).m_171488_(-3.15F, -22.05F, -21.4F, 0.3F, 0.3F, 6.05F, new CubeDeformation(0.0F))
                        .m_171514_(64, 64).m_171488_(-2.85F, -22.05F, -21.7F, 5.7F, 0.3F, 0.3F, new CubeDeformation(0.0F)),
                PartPose.m_171419_(0.0F, 1.0F, -10.0F));
        // The two 128 arguments apply to all four parts.
        return LayerDefinition.m_171565_(meshDefinition, 128, 128);
    }

    /**
     * Alpha is fixed at 1.0, so the tint changes only colour and never makes the silk translucent.
     */
    public void renderBodySilk(PoseStack poseStack, VertexConsumer consumer, int light, int overlay,
                               float red, float green, float blue) {
        this.bodySilk.m_104306_(poseStack, consumer, light, overlay, red, green, blue, 1.0F);
    }

    /**
     * Takes no colour arguments, so dye on the armor never reaches the chain.
     */
    public void renderBodyChain(PoseStack poseStack, VertexConsumer consumer, int light, int overlay) {
        this.bodyChain.m_104301_(poseStack, consumer, light, overlay);
    }

    public void renderNeckSilk(PoseStack poseStack, VertexConsumer consumer, int light, int overlay,
                               float red, float green, float blue) {
        this.neckSilk.m_104306_(poseStack, consumer, light, overlay, red, green, blue, 1.0F);
    }

    public void renderNeckChain(PoseStack poseStack, VertexConsumer consumer, int light, int overlay) {
        this.neckChain.m_104301_(poseStack, consumer, light, overlay);
    }
}
