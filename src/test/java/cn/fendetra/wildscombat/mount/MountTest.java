package cn.fendetra.wildscombat.mount;

import static cn.fendetra.wildscombat.Example.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.*;

import org.junit.jupiter.api.Test;

import io.netty.buffer.Unpooled;
import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.core.cauldron.CauldronInteraction;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.camel.Camel;
import net.minecraft.world.entity.animal.horse.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;

class MountTest {
    private static final Item ARMOR = MountItems.CAMEL_ARMOR.get();

    @Test
    void camelArmorIsEquippedAndDropsWhenTheCamelDies() {
        Camel camel = new Camel(EntityType.f_243976_, SERVER);
        ItemStack held = new ItemStack(ARMOR, 2);
        var event = interact(new ServerPlayer(SERVER), camel, held);
        assertEquals(List.of(true, InteractionResult.CONSUME, 1, 1), List.of(event.isCanceled(), event.getCancellationResult(),
                held.m_41613_(), camel.m_6844_(EquipmentSlot.CHEST).m_41613_()));
        camel.m_6667_(null);
        assertSame(camel.m_6844_(EquipmentSlot.CHEST), SERVER.drops.get(SERVER.drops.size() - 1));
    }

    @Test
    void dyedArmorIsDrawnWithTintedSilkAndPlainSteel() {
        Map<String, List<List<Float>>> drawn = draw(client(armoredCamel(0x3366CC)));
        assertEquals(Collections.nCopies(7, List.of(0.2F, 0.4F, 0.8F)), drawn.get("entity_solid"));
        assertEquals(Collections.nCopies(23, List.of(1.0F, 1.0F, 1.0F)), drawn.get("entity_cutout_no_cull"));
    }

    @Test
    void armorIsLeftToVanillaWhereItDoesNotFitAndWashesOff() {
        ServerPlayer creative = new ServerPlayer(SERVER);
        creative.m_150110_().f_35937_ = true;
        Camel baby = new Camel(EntityType.f_243976_, SERVER);
        baby.m_6863_(true);
        ItemStack held = new ItemStack(ARMOR);
        for (Entity mount : List.of(baby, armoredCamel(0), new Horse(EntityType.f_20457_, SERVER))) {
            assertFalse(interact(creative, mount, held).isCanceled());
        }
        assertTrue(interact(creative, new Camel(EntityType.f_243976_, SERVER), held).isCanceled());
        assertEquals(1, held.m_41613_());
        Camel hidden = client(armoredCamel(0));
        hidden.m_6842_(true);
        assertEquals(Map.of(), draw(hidden));
        assertEquals(List.of(1, 12.0), List.of(ARMOR.m_41459_(), ARMOR.m_7167_(EquipmentSlot.CHEST).get(Attributes.f_22284_).iterator().next().m_22218_()));
        assertTrue(ARMOR.m_7167_(EquipmentSlot.MAINHAND).isEmpty());
        assertEquals(List.of(List.of(ARMOR), List.of()), List.copyOf(LOADED.creativeTabs.values()));

        CamelArmorItem dyeable = (CamelArmorItem) ARMOR;
        CauldronInteraction wash = CauldronInteraction.f_175607_.get(ARMOR);
        dyeable.m_41115_(held, 0x123456);
        assertEquals(List.of(InteractionResult.SUCCESS, 0xA06540, InteractionResult.PASS), List.of(wash.interact(held), dyeable.m_41121_(held), wash.interact(held)));
    }

    @Test
    void chestHungOnAHorseReachesTheClientAndIsDrawnAsSaddlebagsOnBothFlanks() {
        Horse horse = new Horse(EntityType.f_20457_, SERVER);
        List<ItemRenderer.Drawn> drawn = hangAndDraw(horse, new ItemStack(Items.f_42009_));
        assertSame(Items.f_42009_, MountEvents.getCargo(client(horse)).attachment().m_41720_());
        assertEquals(List.of(saddlebag(), saddlebag()), drawn.stream().map(ItemRenderer.Drawn::model).toList());
        assertNotSame(Minecraft.m_91087_().m_91304_().getModel(new ResourceLocation("none")), saddlebag());
        assertEquals(-drawn.get(0).pose().m30(), drawn.get(1).pose().m30(), 1e-6);
        assertNull(hangAndDraw(armoredCamel(0), new ItemStack(ARMOR)).get(0).model());
    }

    @Test
    void cargoIsTakenBackDroppedOnDeathAndSentToNewTrackers() {
        ServerPlayer player = new ServerPlayer(SERVER);
        player.m_20260_(true);
        AbstractHorse donkey = new AbstractHorse(null, SERVER);
        assertNull(MountEvents.getCargo(donkey));
        assertFalse(interact(player, donkey, new ItemStack(Items.f_42009_)).isCanceled());
        Horse horse = new Horse(EntityType.f_20457_, SERVER);
        SERVER.m_7967_(horse);
        Player clientPlayer = new Player(Minecraft.m_91087_().f_91073_);
        clientPlayer.m_20260_(true);
        var clientUse = interact(clientPlayer, client(horse), new ItemStack(Items.f_42009_));
        assertEquals(List.of(true, InteractionResult.SUCCESS, false), List.of(clientUse.isCanceled(), clientUse.getCancellationResult(),
                MountEvents.getCargo(client(horse)).hasAttachment()));
        player.m_20260_(false);
        assertFalse(interact(player, horse, new ItemStack(Items.f_42009_)).isCanceled());
        player.m_20260_(true);

        hangAndDraw(horse, new ItemStack(Items.f_42009_));
        interact(player, horse, ItemStack.f_41583_);
        assertEquals(List.of(Items.f_42009_, false, false), List.of(player.m_21120_(net.minecraft.world.InteractionHand.MAIN_HAND).m_41720_(),
                MountEvents.getCargo(horse).hasAttachment(), MountEvents.getCargo(client(horse)).hasAttachment()));
        hangAndDraw(horse, new ItemStack(Items.f_42009_));
        horse.m_6667_(null);
        assertEquals(List.of(Items.f_42009_, false), List.of(SERVER.drops.get(SERVER.drops.size() - 1).m_41720_(), MountEvents.getCargo(client(horse)).hasAttachment()));
        hangAndDraw(horse, new ItemStack(Items.f_42009_));
        MountEvents.getCargo(client(horse)).setAttachment(ItemStack.f_41583_);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.StartTracking(player, horse));
        assertTrue(MountEvents.getCargo(client(horse)).hasAttachment());
    }

    @Test
    void attachmentSurvivesThePacketAndTheSave() {
        ItemStack dyed = new ItemStack(ARMOR);
        ((CamelArmorItem) ARMOR).m_41115_(dyed, 0x123456);
        FriendlyByteBuf buffer = new FriendlyByteBuf(Unpooled.buffer());
        new ClientboundMountCargoPacket(7, dyed).encode(buffer);
        new ClientboundMountCargoPacket(8, ItemStack.f_41583_).encode(buffer);
        ClientboundMountCargoPacket packet = ClientboundMountCargoPacket.decode(buffer);
        MountCargoProvider saved = new MountCargoProvider();
        MountCargoProvider loaded = new MountCargoProvider();
        saved.getCapability(MountCargoProvider.CARGO).orElse(null).setAttachment(packet.attachment());
        loaded.deserializeNBT(saved.serializeNBT());
        ItemStack restored = loaded.getCapability(MountCargoProvider.CARGO).orElse(null).attachment();
        assertEquals(List.of(7, 0x123456, true), List.of(packet.entityId(), ((CamelArmorItem) ARMOR).m_41121_(restored),
                ClientboundMountCargoPacket.decode(buffer).attachment().m_41619_()));
        loaded.deserializeNBT(new MountCargoProvider().serializeNBT());
        assertFalse(loaded.getCapability(MountCargoProvider.CARGO).orElse(null).hasAttachment());
    }

    @Test
    void desertPyramidLootGetsCamelArmorOnce() throws Exception {
        assertEquals("[1 mount_enhancement:camel_armor]", loot("chests/desert_pyramid", 177147, new ObjectArrayList<>()).toString());
        assertEquals(List.of(), loot("chests/desert_pyramid", 2187, new ObjectArrayList<>()));
        assertEquals(List.of(), loot("chests/simple_dungeon", 177147, new ObjectArrayList<>()));
        assertEquals(1, loot("chests/desert_pyramid", 177147, ObjectArrayList.of(new ItemStack(ARMOR))).size());
    }
}
