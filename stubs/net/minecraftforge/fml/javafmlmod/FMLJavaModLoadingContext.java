// Forge stand-in.
package net.minecraftforge.fml.javafmlmod;

import net.minecraftforge.eventbus.api.IEventBus;

/**
 * Every caller shares one bus; Forge gives each mod its own.
 */
public final class FMLJavaModLoadingContext {
    private static final IEventBus MOD_EVENT_BUS = new net.minecraftforge.eventbus.EventBus();
    public static FMLJavaModLoadingContext get() { return new FMLJavaModLoadingContext(); }
    public IEventBus getModEventBus() { return MOD_EVENT_BUS; }
}
