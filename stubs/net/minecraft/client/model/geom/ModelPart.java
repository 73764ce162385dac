// Minecraft stand-in.
package net.minecraft.client.model.geom;

import java.util.*;

import com.mojang.blaze3d.vertex.*;

public final class ModelPart {
    public float f_104200_, f_104201_, f_104202_;
    private final List<Cube> cubes;
    private final Map<String, ModelPart> children;
    public ModelPart(List<Cube> cubes, Map<String, ModelPart> children) { this.cubes = cubes; this.children = children; }
    public void m_104227_(float x, float y, float z) { f_104200_ = x; f_104201_ = y; f_104202_ = z; }
    /**
     * Translation only; Minecraft's also rotates by the part's angles.
     */
    public void m_104299_(PoseStack pose) { pose.m_252880_(f_104200_ / 16, f_104201_ / 16, f_104202_ / 16); }
    public void m_104301_(PoseStack pose, VertexConsumer consumer, int light, int overlay) { m_104306_(pose, consumer, light, overlay, 1, 1, 1, 1); }
    public ModelPart m_171324_(String name) { return children.get(name); }
    public void m_104306_(PoseStack pose, VertexConsumer consumer, int light, int overlay, float red, float green, float blue, float alpha) {
        pose.m_85836_();
        m_104299_(pose);
        for (Cube cube : cubes) {
            // One vertex per cube at its corner with zero normal; Minecraft emits four per face.
            org.joml.Vector3f corner = pose.m_85850_().m_252922_().transformPosition(cube.x / 16, cube.y / 16, cube.z / 16, new org.joml.Vector3f());
            consumer.m_5954_(corner.x, corner.y, corner.z, red, green, blue, alpha, cube.u, cube.v, overlay, light, 0, 0, 0);
        }
        for (ModelPart child : children.values()) child.m_104306_(pose, consumer, light, overlay, red, green, blue, alpha);
        pose.m_85849_();
    }
    public record Cube(float x, float y, float z, float u, float v) {}
}
