/*
 * Single entry point that wires the mount features into the game. It first refuses to load beside
 * the standalone legacy mod. It then hooks items, effects, loot modifiers, capabilities and common
 * setup onto the mod bus, registers the network channel and the game-bus event class, and
 * registers the common config file. It reads the current mod loading context, so it must run
 * during mod construction.
 */
package cn.fendetra.wildscombat.mount;

import net.minecraft.core.cauldron.CauldronInteraction;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

public final class MountModule {
    public static final String LEGACY_NAMESPACE = "mount_enhancement";
    public static final String CONFIG_FILE = "mount_enhancement-common.toml";

    private MountModule() {
    }

    public static void register() {
        // Checked before any registration, because both mods would register under the same
        // namespace; the exception stops loading outright.
        if (ModList.get().isLoaded(LEGACY_NAMESPACE)) {
            throw new IllegalStateException(
                    "Wilds Combat 0.2+ includes Mount Enhancement. Remove "
                            + LEGACY_NAMESPACE
                            + "-*.jar from both server and clients before starting.");
        }

        // Registry and lifecycle listeners go on this mod bus, while world event handlers go on
        // MinecraftForge.EVENT_BUS further down.
        IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
        MountItems.register(bus);
        MountEffects.register(bus);
        MountLootModifiers.register(bus);
        bus.addListener(MountCargoProvider::registerCapabilities);
        bus.addListener(MountModule::commonSetup);

        MountNetwork.register();
        MinecraftForge.EVENT_BUS.register(MountEvents.class);
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, MountConfig.SPEC, CONFIG_FILE);
    }

    /**
     * CAMEL_ARMOR.get() is valid here because item registration has finished before common setup
     * fires. enqueueWork runs the map write on the main thread and not on a parallel setup thread.
     */
    private static void commonSetup(FMLCommonSetupEvent event) {
        // Lets a cauldron wash the dye off camel armor, like other dyed items.
        event.enqueueWork(() -> CauldronInteraction.f_175607_.put(
                MountItems.CAMEL_ARMOR.get(), CauldronInteraction.f_175615_));
    }
}
