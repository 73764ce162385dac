// Minecraft stand-in.
package net.minecraft.world.entity.player;

public class Player extends net.minecraft.world.entity.LivingEntity {
    private final Abilities abilities = new Abilities();
    /**
     * Passes a null entity type, where Minecraft passes the player type.
     */
    public Player(net.minecraft.world.level.Level level) { super(null, level); }
    public Abilities m_150110_() { return abilities; }
}
