// Forge stand-in.
package net.minecraftforge.common.loot;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

public abstract class LootModifier implements IGlobalLootModifier {
    protected final LootItemCondition[] conditions;
    protected LootModifier(LootItemCondition[] conditions) { this.conditions = conditions; }
    protected static <T extends LootModifier> com.mojang.datafixers.Products.P1<LootItemCondition[]> codecStart(
            com.mojang.serialization.codecs.RecordCodecBuilder.Instance<T> instance) {
        return new com.mojang.datafixers.Products.P1<>(json -> json.getAsJsonArray("conditions").asList().stream()
                .map(LootItemCondition::read).toArray(LootItemCondition[]::new));
    }
    public final ObjectArrayList<ItemStack> apply(ObjectArrayList<ItemStack> loot, LootContext context) {
        for (LootItemCondition condition : conditions) if (!condition.test(context)) return loot;
        return doApply(loot, context);
    }
    protected abstract ObjectArrayList<ItemStack> doApply(ObjectArrayList<ItemStack> generatedLoot, LootContext context);
}
