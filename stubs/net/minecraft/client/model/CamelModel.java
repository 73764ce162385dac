// Minecraft stand-in.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;

public class CamelModel<T extends net.minecraft.world.entity.animal.camel.Camel> extends EntityModel<T> {
    private final ModelPart root;
    public CamelModel(ModelPart root) { this.root = root; }
    public ModelPart m_142109_() { return root; }
}
