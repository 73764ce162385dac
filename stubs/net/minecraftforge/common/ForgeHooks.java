// Forge stand-in.
package net.minecraftforge.common;

import com.google.gson.*;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public final class ForgeHooks {
    /**
     * Rereads every modifier file from the classpath on each call; Forge loads them once on data
     * reload.
     */
    public static ObjectArrayList<ItemStack> modifyLoot(ObjectArrayList<ItemStack> loot, net.minecraft.world.level.storage.loot.LootContext context) throws java.io.IOException {
        for (JsonElement entry : read("forge:global_loot_modifiers").getAsJsonArray("entries")) {
            JsonObject json = read(entry.getAsString());
            ResourceLocation type = new ResourceLocation(json.get("type").getAsString());
            loot = net.minecraftforge.registries.ForgeRegistries.Keys.GLOBAL_LOOT_MODIFIER_SERIALIZERS.getValue(type).decode(json).apply(loot, context);
        }
        return loot;
    }

    private static JsonObject read(String name) throws java.io.IOException {
        ResourceLocation id = new ResourceLocation(name);
        try (var in = ForgeHooks.class.getResourceAsStream("/data/" + id.namespace() + "/loot_modifiers/" + id.path() + ".json")) {
            return JsonParser.parseString(new String(in.readAllBytes())).getAsJsonObject();
        }
    }
}
