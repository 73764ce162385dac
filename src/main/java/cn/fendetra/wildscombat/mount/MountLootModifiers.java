/*
 * Registers the camel armor fallback loot modifier codec under the legacy namespace, so loot
 * modifier JSON that names this type can be decoded. register must get the mod bus before the
 * registries fire.
 */
package cn.fendetra.wildscombat.mount;

import com.mojang.serialization.Codec;

import net.minecraftforge.common.loot.IGlobalLootModifier;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class MountLootModifiers {
    private static final DeferredRegister<Codec<? extends IGlobalLootModifier>> MODIFIERS =
            DeferredRegister.create(ForgeRegistries.Keys.GLOBAL_LOOT_MODIFIER_SERIALIZERS,
                    MountModule.LEGACY_NAMESPACE);

    /**
     * The supplier returns the existing CODEC field of the modifier class and does not build a
     * codec of its own.
     */
    public static final RegistryObject<Codec<? extends IGlobalLootModifier>> CAMEL_ARMOR_FALLBACK =
            MODIFIERS.register("camel_armor_fallback", () -> CamelArmorFallbackLootModifier.CODEC);

    private MountLootModifiers() {
    }

    public static void register(IEventBus modBus) {
        MODIFIERS.register(modBus);
    }
}
