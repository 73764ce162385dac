/*
 * Registers the camel armor item under the legacy namespace through a deferred register, and adds
 * it to one creative tab when tab contents are built. register must get the mod bus while the mod
 * is being constructed.
 */
package cn.fendetra.wildscombat.mount;

import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class MountItems {
    public static final int CAMEL_ARMOR_PROTECTION = 12;

    private static final DeferredRegister<Item> ITEMS = DeferredRegister.create(
            ForgeRegistries.ITEMS, MountModule.LEGACY_NAMESPACE);

    /**
     * The registry object resolves only after the deferred register has fired, so get() is called
     * from later events and never at class load.
     */
    public static final RegistryObject<Item> CAMEL_ARMOR = ITEMS.register("camel_armor",
            () -> new CamelArmorItem(new Item.Properties().m_41487_(1)));

    private MountItems() {
    }

    public static void register(IEventBus modBus) {
        ITEMS.register(modBus);
        modBus.addListener(MountItems::addToCreativeTab);
    }

    private static void addToCreativeTab(BuildCreativeModeTabContentsEvent event) {
        // Every other tab's build event passes through without change.
        if (event.getTabKey() == CreativeModeTabs.f_256797_) {
            event.accept(CAMEL_ARMOR);
        }
    }
}
