/*
 * Client-side mod-bus wiring for drawing mounts and for applying cargo packets. The extra
 * saddlebag model and the camel armor layer definition are registered first, so addLayers can bake
 * the armor model. addLayers gives the camel an armor layer plus a cargo layer, and the horse a
 * cargo layer. applyCargo copies a packet's stack into the matching client mount's cargo.
 */
package cn.fendetra.wildscombat.mount.client;

import cn.fendetra.wildscombat.WildsCombat;
import cn.fendetra.wildscombat.mount.ClientboundMountCargoPacket;
import cn.fendetra.wildscombat.mount.MountCargo;
import cn.fendetra.wildscombat.mount.MountEvents;
import cn.fendetra.wildscombat.mount.MountModule;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.CamelModel;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.camel.Camel;
import net.minecraft.world.entity.animal.horse.AbstractHorse;
import net.minecraft.world.entity.animal.horse.Horse;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.ModelEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = WildsCombat.MOD_ID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public final class MountClient {
    /**
     * Registered as an extra model so it is baked and can be looked up by this id; the tests find
     * horse cargo drawn with it.
     */
    public static final ResourceLocation SADDLEBAG_MODEL = new ResourceLocation(
            MountModule.LEGACY_NAMESPACE, "item/saddlebag");

    private MountClient() {
    }

    @SubscribeEvent
    public static void registerAdditionalModels(ModelEvent.RegisterAdditional event) {
        event.register(SADDLEBAG_MODEL);
    }

    @SubscribeEvent
    public static void registerLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
        event.registerLayerDefinition(CamelArmorModel.LAYER_LOCATION, CamelArmorModel::createBodyLayer);
    }

    @SubscribeEvent
    public static void addLayers(EntityRenderersEvent.AddLayers event) {
        EntityRendererProvider.Context context = event.getContext();
        // Layers draw in the order they are added, so the camel's armor goes on before its cargo.
        LivingEntityRenderer<Camel, CamelModel<Camel>> camel = event.getRenderer(EntityType.f_243976_);
        camel.m_115326_(new CamelArmorLayer(camel, new CamelArmorModel(context.m_174023_(CamelArmorModel.LAYER_LOCATION))));
        camel.m_115326_(new MountCargoLayer<>(camel, context.m_174025_()));
        LivingEntityRenderer<Horse, EntityModel<Horse>> horse = event.getRenderer(EntityType.f_20457_);
        horse.m_115326_(new MountCargoLayer<>(horse, context.m_174025_()));
    }

    public static void applyCargo(ClientboundMountCargoPacket packet) {
        Level level = Minecraft.m_91087_().f_91073_;
        // A packet is dropped when no level is loaded, the id is not an AbstractHorse, or the
        // mount has no cargo, such as a donkey.
        MountCargo cargo = level != null && level.m_6815_(packet.entityId()) instanceof AbstractHorse mount
                ? MountEvents.getCargo(mount) : null;
        if (cargo != null) {
            cargo.setAttachment(packet.attachment());
        }
    }
}
