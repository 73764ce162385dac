// Minecraft stand-in.
package net.minecraft.world.item;

public interface DyeableLeatherItem {
    /**
     * Reads color from the top-level tag, whereas Minecraft keeps it in a display compound.
     */
    default boolean m_41113_(ItemStack stack) { return stack.m_41783_() != null && stack.m_41783_().m_128441_("color"); }
    default int m_41121_(ItemStack stack) { return m_41113_(stack) ? stack.m_41783_().m_128451_("color") : 0xA06540; }
    default void m_41115_(ItemStack stack, int color) { stack.m_41784_().m_128405_("color", color); }
    default void m_41123_(ItemStack stack) { stack.m_41784_().m_128473_("color"); }
}
