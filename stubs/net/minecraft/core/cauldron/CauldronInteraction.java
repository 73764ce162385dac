// Minecraft stand-in.
package net.minecraft.core.cauldron;

import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.*;

public interface CauldronInteraction {
    java.util.Map<Item, CauldronInteraction> f_175607_ = new java.util.HashMap<>();
    /**
     * Only clears the color and returns SUCCESS; Minecraft also lowers the cauldron's water level.
     */
    CauldronInteraction f_175615_ = stack -> {
        if (!(stack.m_41720_() instanceof DyeableLeatherItem dyed) || !dyed.m_41113_(stack)) return InteractionResult.PASS;
        dyed.m_41123_(stack);
        return InteractionResult.SUCCESS;
    };
    InteractionResult interact(ItemStack stack);
}
