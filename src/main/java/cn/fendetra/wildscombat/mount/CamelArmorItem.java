/*
 * Dyeable camel armor item whose only stat is one flat addition to Attributes.f_22284_, given only
 * while it sits in the chest slot.
 */
package cn.fendetra.wildscombat.mount;

import java.util.UUID;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.DyeableLeatherItem;
import net.minecraft.world.item.Item;

public final class CamelArmorItem extends Item implements DyeableLeatherItem {
    /**
     * One constant id, so every copy of this armor yields the same modifier.
     */
    private static final UUID ARMOR_MODIFIER = UUID.fromString("5b0b3f4e-7d1a-4c3e-9a55-2f6e8c1d0a41");

    public CamelArmorItem(Item.Properties properties) {
        super(properties);
    }

    @Override
    public Multimap<Attribute, AttributeModifier> m_7167_(EquipmentSlot slot) {
        // Any other slot gets an empty map; on the chest the amount is
        // MountItems.CAMEL_ARMOR_PROTECTION, which the tests expect to be 12.
        return slot != EquipmentSlot.CHEST ? ImmutableMultimap.of() : ImmutableMultimap.of(Attributes.f_22284_,
                new AttributeModifier(ARMOR_MODIFIER, "Camel armor", MountItems.CAMEL_ARMOR_PROTECTION,
                        AttributeModifier.Operation.ADDITION));
    }
}
