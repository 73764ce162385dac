// Minecraft stand-in.
package net.minecraft.client.model.geom.builders;

import java.util.*;

import net.minecraft.client.model.geom.*;

public final class PartDefinition {
    private final List<ModelPart.Cube> cubes;
    private final PartPose pose;
    private final Map<String, PartDefinition> children = new LinkedHashMap<>();
    PartDefinition(List<ModelPart.Cube> cubes, PartPose pose) { this.cubes = cubes; this.pose = pose; }
    public PartDefinition m_171599_(String name, CubeListBuilder cubes, PartPose pose) {
        children.put(name, new PartDefinition(cubes.cubes, pose));
        return children.get(name);
    }
    ModelPart bake() {
        Map<String, ModelPart> baked = new LinkedHashMap<>();
        children.forEach((name, child) -> baked.put(name, child.bake()));
        ModelPart part = new ModelPart(cubes, baked);
        part.m_104227_(pose.x(), pose.y(), pose.z());
        return part;
    }
}
