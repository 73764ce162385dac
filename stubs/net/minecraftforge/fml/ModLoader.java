// Forge stand-in: FML's part, for one host that is both server and client.
package net.minecraftforge.fml;

import java.nio.file.*;
import java.util.*;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.*;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.*;
import net.minecraftforge.client.event.*;
import net.minecraftforge.eventbus.api.*;
import net.minecraftforge.fml.common.Mod;

public final class ModLoader {
    public final net.minecraftforge.event.BuildCreativeModeTabContentsEvent combatTab = new net.minecraftforge.event.BuildCreativeModeTabContentsEvent(CreativeModeTabs.f_256797_);

    public static ModLoader load(String... otherMods) {
        try {
            return loadMod(otherMods);
        } catch (java.lang.reflect.InvocationTargetException e) {
            throw (RuntimeException) e.getCause();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static ModLoader loadMod(String... otherMods) throws Exception {
        Path modsToml = Path.of(ModLoader.class.getResource("/META-INF/mods.toml").toURI()), root = modsToml.getParent().getParent();
        // Takes the mod id from the first modId = "..." match in mods.toml instead of parsing the
        // TOML as FML does, so only that one mod is treated as loaded here.
        String modId = Files.readString(modsToml).split("modId\\s*=\\s*\"")[1].split("\"")[0];
        ModList.loaded = new HashSet<>(List.of(otherMods));
        ModList.loaded.add(modId);
        ModLoadingContext.get().modId = modId;
        IEventBus modBus = net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext.get().getModEventBus();
        List<Class<?>> subscribers = new ArrayList<>();
        for (Path file : (Iterable<Path>) Files.walk(root)::iterator) {
            String name = root.relativize(file).toString().replace(file.getFileSystem().getSeparator(), ".");
            Class<?> type = name.endsWith(".class") ? Class.forName(name.replace(".class", ""), false, ModLoader.class.getClassLoader()) : Object.class;
            if (type.isAnnotationPresent(Mod.EventBusSubscriber.class) && type.getAnnotation(Mod.EventBusSubscriber.class).modid().equals(modId)) subscribers.add(type);
            if (type.isAnnotationPresent(Mod.class) && type.getAnnotation(Mod.class).value().equals(modId)) type.getConstructor().newInstance();
        }
        // Registers every matching subscriber and ignores the Dist list in EventBusSubscriber; FML
        // skips a subscriber whose list leaves out the running side.
        for (Class<?> type : subscribers) {
            (type.getAnnotation(Mod.EventBusSubscriber.class).bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : net.minecraftforge.common.MinecraftForge.EVENT_BUS).register(type);
        }
        ModLoader loader = new ModLoader();
        var setup = new net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent();
        var layers = new EntityRenderersEvent.RegisterLayerDefinitions();
        var models = new ModelEvent.RegisterAdditional();
        for (Event event : List.of(new net.minecraftforge.registries.RegisterEvent(), new net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent(), setup, layers, models, loader.combatTab)) {
            modBus.post(event);
        }
        setup.work.forEach(Runnable::run);
        Minecraft minecraft = Minecraft.m_91087_();
        models.models.forEach(minecraft.m_91304_()::bake);
        ModelPart camelBody = new ModelPart(List.of(), Map.of("head", new ModelPart(List.of(), Map.of())));
        minecraft.renderers.put(EntityType.f_243976_, new LivingEntityRenderer<>(new CamelModel<>(new ModelPart(List.of(), Map.of("body", camelBody)))));
        minecraft.renderers.put(EntityType.f_20457_, new LivingEntityRenderer<>(new EntityModel<>()));
        modBus.post(new EntityRenderersEvent.AddLayers(minecraft.renderers, new EntityRendererProvider.Context(layers.layers, minecraft.m_91291_())));
        return loader;
    }
}
