/*
 * Global loot modifier that guarantees camel armor in each loot list it is applied to. Its codec
 * reads only the shared conditions, and those conditions decide which tables it touches.
 */
package cn.fendetra.wildscombat.mount;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraftforge.common.loot.IGlobalLootModifier;
import net.minecraftforge.common.loot.LootModifier;

public final class CamelArmorFallbackLootModifier extends LootModifier {
    public static final Codec<CamelArmorFallbackLootModifier> CODEC = RecordCodecBuilder.create(
            inst -> codecStart(inst).apply(inst, CamelArmorFallbackLootModifier::new));

    public CamelArmorFallbackLootModifier(LootItemCondition[] conditions) {
        super(conditions);
    }

    @Override
    protected ObjectArrayList<ItemStack> doApply(ObjectArrayList<ItemStack> generatedLoot, LootContext context) {
        // The check is by item, so any camel armor stack already present, dyed or not, stops a
        // second one; a list holding one armor stays at one.
        if (generatedLoot.stream().noneMatch(stack -> stack.m_150930_(MountItems.CAMEL_ARMOR.get()))) {
            generatedLoot.add(new ItemStack(MountItems.CAMEL_ARMOR.get()));
        }
        return generatedLoot;
    }

    @Override
    public Codec<? extends IGlobalLootModifier> codec() {
        return CODEC;
    }
}
