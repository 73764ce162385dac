// Forge stand-in.
package net.minecraftforge.fml;

import java.nio.file.*;
import java.util.*;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.*;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.*;
import net.minecraftforge.client.event.*;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;

public final class ModLoader {
    /** What each creative tab was given. */
    public final Map<ResourceLocation, List<Item>> creativeTabs = new LinkedHashMap<>();
    public final net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent capabilities = new net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent();
    public static ModLoader load(String... otherMods) throws Exception {
        Path modsToml = Path.of(ModLoader.class.getResource("/META-INF/mods.toml").toURI()), root = modsToml.getParent().getParent();
        String modId = Files.readAllLines(modsToml).stream().filter(line -> line.startsWith("modId")).findFirst().orElseThrow().split("\"")[1];
        ModList.loaded = new HashSet<>(List.of(otherMods));
        ModList.loaded.add(modId);
        ModLoadingContext.get().modId = modId;
        List<Class<?>> classes = new ArrayList<>();
        for (Path file : (Iterable<Path>) Files.walk(root)::iterator) {
            String name = root.relativize(file).toString().replace(file.getFileSystem().getSeparator(), ".");
            if (name.endsWith(".class")) classes.add(Class.forName(name.replace(".class", ""), false, ModLoader.class.getClassLoader()));
        }
        for (Class<?> type : classes) {
            try {
                if (type.isAnnotationPresent(Mod.class) && type.getAnnotation(Mod.class).value().equals(modId)) type.getConstructor().newInstance();
            } catch (java.lang.reflect.InvocationTargetException e) {
                throw e.getCause() instanceof RuntimeException cause ? cause : e;
            }
        }
        IEventBus modBus = net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext.get().getModEventBus();
        for (Class<?> type : classes) {
            Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            if (subscriber != null && subscriber.modid().equals(modId)) {
                (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : net.minecraftforge.common.MinecraftForge.EVENT_BUS).register(type);
            }
        }
        modBus.post(new net.minecraftforge.registries.RegisterEvent());
        ModLoader loader = new ModLoader();
        modBus.post(loader.capabilities);
        var setup = new net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent();
        modBus.post(setup);
        setup.work.forEach(Runnable::run);
        for (ResourceLocation tab : List.of(CreativeModeTabs.f_256797_, CreativeModeTabs.f_256839_)) {
            var contents = new net.minecraftforge.event.BuildCreativeModeTabContentsEvent(tab);
            modBus.post(contents);
            loader.creativeTabs.put(tab, contents.entries);
        }
        // The client: layer definitions and additional models, then the entity renderers and their layers.
        var layers = new EntityRenderersEvent.RegisterLayerDefinitions();
        var models = new ModelEvent.RegisterAdditional();
        modBus.post(layers);
        modBus.post(models);
        Minecraft minecraft = Minecraft.m_91087_();
        models.models.forEach(minecraft.m_91304_()::bake);
        ModelPart camelBody = new ModelPart(List.of(), Map.of("head", new ModelPart(List.of(), Map.of())));
        minecraft.renderers.put(EntityType.f_243976_, new LivingEntityRenderer<>(new CamelModel<>(new ModelPart(List.of(), Map.of("body", camelBody)))));
        minecraft.renderers.put(EntityType.f_20457_, new LivingEntityRenderer<>(new EntityModel<>()));
        modBus.post(new EntityRenderersEvent.AddLayers(minecraft.renderers, new EntityRendererProvider.Context(layers.layers, minecraft.m_91291_())));
        return loader;
    }
}
