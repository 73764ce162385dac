// Minecraft stand-in.
package net.minecraft.client.model.geom.builders;

import net.minecraft.client.model.geom.ModelPart.Cube;

public final class CubeListBuilder {
    final java.util.List<Cube> cubes = new java.util.ArrayList<>();
    private int u, v;
    public static CubeListBuilder m_171558_() { return new CubeListBuilder(); }
    public CubeListBuilder m_171514_(int u, int v) { this.u = u; this.v = v; return this; }
    public CubeListBuilder m_171488_(float x, float y, float z, float width, float height, float depth, CubeDeformation grow) {
        // Ignores width, height and depth, keeping only the shifted corner.
        cubes.add(new Cube(x - grow.grow(), y - grow.grow(), z - grow.grow(), u, v));
        return this;
    }
}
