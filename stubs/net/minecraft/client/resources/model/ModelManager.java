// Minecraft stand-in.
package net.minecraft.client.resources.model;

import net.minecraft.resources.ResourceLocation;

public class ModelManager {
    private final BakedModel missing = new BakedModel() {};
    private final java.util.Map<ResourceLocation, BakedModel> models = new java.util.HashMap<>();
    public BakedModel getModel(ResourceLocation model) { return models.getOrDefault(model, missing); }
    /**
     * Only checks that the model JSON exists; Minecraft parses and bakes models on resource
     * reload.
     */
    public void bake(ResourceLocation model) {
        if (getClass().getResource("/assets/" + model.namespace() + "/models/" + model.path() + ".json") != null) models.put(model, new BakedModel() {});
    }
}
