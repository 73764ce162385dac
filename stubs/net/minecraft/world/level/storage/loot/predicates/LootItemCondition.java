// Minecraft stand-in.
package net.minecraft.world.level.storage.loot.predicates;

import com.google.gson.*;

import net.minecraft.world.level.storage.loot.LootContext;

public interface LootItemCondition extends java.util.function.Predicate<LootContext> {
    static LootItemCondition read(JsonElement element) {
        JsonObject json = element.getAsJsonObject();
        return switch (json.get("condition").getAsString()) {
            case "forge:loot_table_id" -> context -> context.getQueriedLootTableId().toString().equals(json.get("loot_table_id").getAsString());
            case "minecraft:random_chance" -> context -> context.m_230907_().nextFloat() < json.get("chance").getAsFloat();
            // Only these two condition types parse here; Minecraft accepts every registered type.
            default -> throw new JsonParseException("Unknown loot condition " + json.get("condition"));
        };
    }
}
