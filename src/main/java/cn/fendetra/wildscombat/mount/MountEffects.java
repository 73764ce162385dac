/*
 * Deferred mob effect registry under MountModule.LEGACY_NAMESPACE; register must be handed the mod
 * event bus during setup, and nothing in this class adds an effect to it.
 */
package cn.fendetra.wildscombat.mount;

import net.minecraft.world.effect.MobEffect;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

public final class MountEffects {
    private static final DeferredRegister<MobEffect> EFFECTS = DeferredRegister.create(
            ForgeRegistries.MOB_EFFECTS, MountModule.LEGACY_NAMESPACE);

    private MountEffects() {
    }

    public static void register(IEventBus modBus) {
        EFFECTS.register(modBus);
    }
}
