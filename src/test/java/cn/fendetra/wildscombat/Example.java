/*
 * Drives the mount and combat code through the event bus and checks the outcome; main prints a
 * sample of each result that the tests assert. Helpers set up each case: hurt posts a
 * LivingHurtEvent and returns its final amount, and interact posts an entity interaction with a
 * chosen main-hand stack. client fetches an entity's client copy by id, draw renders it and groups
 * vertex colours by render type, and loot runs the global loot modifiers for a table and seed.
 * SERVER, its drops and the item renderer's record are shared by all tests, so results are read
 * from the end or cleared first.
 */
package cn.fendetra.wildscombat;

import static org.junit.jupiter.api.Assertions.*;

import java.util.*;

import org.junit.jupiter.api.Test;

import cn.fendetra.wildscombat.integration.*;
import cn.fendetra.wildscombat.mount.*;

import com.mojang.blaze3d.vertex.PoseStack;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.core.cauldron.CauldronInteraction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.*;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.animal.camel.Camel;
import net.minecraft.world.entity.animal.horse.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.*;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.fml.*;

/** Plays each job in the stand-in host; main prints what came back, the tests check it. */
public class Example {
    static final Level SERVER = new Level(false);
    static final ModLoader LOADED = ModLoader.load();
    /**
     * The cast holds only while the CAMEL_ARMOR entry yields a CamelArmorItem.
     */
    static final CamelArmorItem ARMOR = (CamelArmorItem) MountItems.CAMEL_ARMOR.get();

    public static void main(String[] args) throws Exception {
        System.out.println("Loaded, configs " + ModLoadingContext.get().configs.stream().map(config -> config.fileName()).toList());
        System.out.println(assertThrows(IllegalStateException.class, () -> ModLoader.load(MountModule.LEGACY_NAMESPACE)).getMessage());
        LivingEntity target = new LivingEntity(null, SERVER);
        System.out.println("Hit of 6 from a moving horse: " + mountedHit(target) + ", extra knockback " + target.knockback[0]);
        Camel camel = armoredCamel(0x3366CC);
        // The camel is dyed 0x3366CC, so its first entity_solid vertex prints 0.2, 0.4, 0.8 (0x33,
        // 0x66 and 0xCC over 255).
        System.out.println("Camel wears " + camel.m_6844_(EquipmentSlot.CHEST) + "; silk drawn in " + draw(client(camel)).get("entity_solid").get(0));
        System.out.println("Horse's chest drawn as saddlebags: " + (hang(new Horse(EntityType.f_20457_, SERVER), Items.f_42009_).get(0).model() == saddlebag()));
        System.out.println("Camel's armor cargo drawn as itself: " + (hang(camel, ARMOR).get(0).model() == null));
        System.out.println("Desert pyramid loot: " + loot("chests/desert_pyramid", 177147, new ObjectArrayList<>()));
    }

    /**
     * The horse moves 0.5 blocks a tick on x, which is 10 blocks a second, and the rider is both
     * the direct and the causing entity of a 6 damage hit.
     */
    static float mountedHit(LivingEntity target) {
        Player rider = new Player(SERVER);
        rider.m_20329_(new Horse(EntityType.f_20457_, SERVER));
        rider.m_20202_().m_20256_(new Vec3(0.5, 0.0, 0.0));
        return hurt(target, rider, rider, 6.0F);
    }

    @Test
    void managedAttackerHitsWithItsSnapshot() {
        LivingEntity golem = new LivingEntity(null, SERVER);
        golem.m_20256_(new Vec3(1.5, 0.0, 0.0));
        // Only this golem is managed; the finally block resets the source so later tests see no
        // managed attackers.
        ManagedMeleeContext.registerManagedSource(golem::equals);
        try (ManagedMeleeContext context = ManagedMeleeContext.begin(golem, new LivingEntity(null, SERVER))) {
            golem.m_20256_(Vec3.f_82478_);
            assertEquals(18.0F, hurt(context.victim, golem, golem, 6.0F));
        } finally {
            ManagedMeleeContext.registerManagedSource(entity -> false);
        }
    }

    static Camel armoredCamel(int color) {
        Camel camel = new Camel(EntityType.f_243976_, SERVER);
        SERVER.m_7967_(camel);
        ItemStack armor = new ItemStack(ARMOR);
        ARMOR.m_41115_(armor, color);
        interact(new ServerPlayer(SERVER), camel, armor);
        return camel;
    }

    /**
     * Records each vertex's red, green and blue under the render type requested last; returns null
     * if the pose stack is left deeper than its base pose.
     */
    static Map<String, List<List<Float>>> draw(LivingEntity entity) {
        Map<String, List<List<Float>>> drawn = new TreeMap<>();
        PoseStack pose = new PoseStack();
        // Cleared so hang sees only the items drawn in this frame.
        Minecraft.m_91087_().m_91291_().drawn.clear();
        String[] batch = {null}; // one builder, as in the game: vertices go to the type fetched last
        Minecraft.m_91087_().render(entity, pose, type -> { batch[0] = type.name(); return (x, y, z, r, g, b, a, u, v, o, l, nx, ny, nz) ->
                drawn.computeIfAbsent(batch[0], name -> new ArrayList<>()).add(List.of(r, g, b)); });
        return pose.m_85851_() ? drawn : null;
    }

    /**
     * Spawns the mount only if it has no client copy yet, so a camel from armoredCamel is reused;
     * the player has m_20260_(true) set before interacting.
     */
    static List<ItemRenderer.Drawn> hang(AbstractHorse mount, Item item) {
        if (client(mount) == null) SERVER.m_7967_(mount);
        ServerPlayer player = new ServerPlayer(SERVER);
        player.m_20260_(true);
        interact(player, mount, new ItemStack(item));
        draw(client(mount));
        return List.copyOf(Minecraft.m_91087_().m_91291_().drawn);
    }

    static Object saddlebag() {
        return Minecraft.m_91087_().m_91304_().getModel(cn.fendetra.wildscombat.mount.client.MountClient.SADDLEBAG_MODEL);
    }

    static ObjectArrayList<ItemStack> loot(String table, long seed, ObjectArrayList<ItemStack> loot) throws Exception {
        return ForgeHooks.modifyLoot(loot, new net.minecraft.world.level.storage.loot.LootContext(new ResourceLocation(table), new Random(seed)));
    }

    static float hurt(LivingEntity victim, Entity direct, Entity attacker, float amount) {
        LivingHurtEvent event = new LivingHurtEvent(victim, new DamageSource(direct, attacker), amount);
        MinecraftForge.EVENT_BUS.post(event);
        return event.getAmount();
    }

    /**
     * The stack goes into the main hand first because the handlers read it from the player's hand
     * through the event; the event is returned so callers can check its cancellation.
     */
    static PlayerInteractEvent.EntityInteract interact(Player player, Entity target, ItemStack held) {
        player.m_21008_(InteractionHand.MAIN_HAND, held);
        var event = new PlayerInteractEvent.EntityInteract(player, InteractionHand.MAIN_HAND, target);
        MinecraftForge.EVENT_BUS.post(event);
        return event;
    }

    /**
     * Null when nothing with that id exists in the client level, which hang takes to mean the
     * mount is not spawned yet.
     */
    static <T extends Entity> T client(T entity) {
        return (T) Minecraft.m_91087_().f_91073_.m_6815_(entity.m_19879_());
    }

    @Test
    void loadsAndRefusesToLoadBesideMountEnhancement() {
        assertEquals("[COMMON mount_enhancement-common.toml, SERVER wilds_combat-server.toml]", ModLoadingContext.get().configs.stream().map(config -> config.type() + " " + config.fileName()).toList().toString());
        assertTrue(assertThrows(IllegalStateException.class, () -> ModLoader.load("mount_enhancement")).getMessage().contains("Remove mount_enhancement"));
    }

    @Test
    void hitsAreScaledByRelativeSpeedWhereTheRulesAllow() {
        LivingEntity target = new LivingEntity(null, SERVER);
        // 10 of the 30 b/s cap: 1 + 2 / 3 of the damage, and a third of the 1.5 knockback.
        assertEquals(10.0F, mountedHit(target));
        assertArrayEquals(new double[] {0.5, -0.5, 0.0}, target.knockback, 1e-9);
        // A minimum multiplier of 4 raises the maximum too; an unmanaged mob's hit stays as it is.
        CombatConfig.MIN_MULTIPLIER.set(4.0);
        List<Float> hits = List.of(hurt(target, target, new LivingEntity(null, SERVER), 1.0F), mountedHit(target));
        CombatConfig.MIN_MULTIPLIER.set(1.0);
        assertEquals(List.of(1.0F, 24.0F), hits);
    }

    @Test
    void camelArmorIsADyeableChestPieceThatWashesOff() {
        ItemStack armor = new ItemStack(ARMOR);
        ARMOR.m_41115_(armor, 0x123456);
        CauldronInteraction wash = CauldronInteraction.f_175607_.get(ARMOR);
        // In order: m_41459_ is 1, the combat tab lists only the armor, the chest amount is 12 and
        // the main hand gets nothing. The first wash succeeds, the colour then falls back to
        // 0xA06540, and a second wash passes with nothing left to wash.
        assertEquals(List.of(1, List.of(ARMOR), 12.0, 0, InteractionResult.SUCCESS, 0xA06540, InteractionResult.PASS),
                List.of(ARMOR.m_41459_(), LOADED.combatTab.entries, ARMOR.m_7167_(EquipmentSlot.CHEST).values().iterator().next().m_22218_(),
                        ARMOR.m_7167_(EquipmentSlot.MAINHAND).size(), wash.interact(armor), ARMOR.m_41121_(armor), wash.interact(armor)));
    }

    @Test
    void camelWearsDyedArmorDrawnTintedAndDropsItOnDeath() {
        Camel camel = new Camel(EntityType.f_243976_, SERVER);
        ItemStack held = new ItemStack(ARMOR, 2);
        var event = interact(new ServerPlayer(SERVER), camel, held);
        ItemStack worn = camel.m_6844_(EquipmentSlot.CHEST);
        camel.m_6667_(null);
        // The event is cancelled with CONSUME on the server, one of the two armor stays in hand,
        // one is worn, and after death the worn stack is the newest drop.
        assertEquals(List.of(true, InteractionResult.CONSUME, 1, 1, worn), List.of(event.isCanceled(), event.getCancellationResult(),
                held.m_41613_(), worn.m_41613_(), SERVER.drops.get(SERVER.drops.size() - 1)));
        // 7 entity_solid vertices carry the dye as 0.2, 0.4, 0.8, and 23 entity_cutout_no_cull
        // vertices stay white.
        assertEquals(Map.of("entity_solid", Collections.nCopies(7, List.of(0.2F, 0.4F, 0.8F)),
                "entity_cutout_no_cull", Collections.nCopies(23, List.of(1.0F, 1.0F, 1.0F))), draw(client(armoredCamel(0x3366CC))));
    }

    @Test
    void cargoIsHungSyncedDrawnTakenBackAndDropped() {
        Horse horse = new Horse(EntityType.f_20457_, SERVER);
        var drawn = hang(horse, Items.f_42009_);
        assertEquals(List.of(saddlebag(), saddlebag()), drawn.stream().map(item -> (Object) item.model()).toList());
        // Guards against both sides being the same default model that an unknown id gives.
        assertNotSame(Minecraft.m_91087_().m_91304_().getModel(new ResourceLocation("none")), saddlebag());
        assertNull(hang(armoredCamel(0), ARMOR).get(0).model());
        ServerPlayer player = new ServerPlayer(SERVER);
        player.m_20260_(true);
        interact(player, horse, ItemStack.f_41583_);
        // An empty-handed take-back must already have reached the client copy.
        boolean synced = MountEvents.getCargo(client(horse)).hasAttachment();
        hang(horse, Items.f_42009_);
        horse.m_6667_(null);
        assertEquals(List.of(Items.f_42009_, false, Items.f_42009_, false), List.of(player.m_6844_(EquipmentSlot.MAINHAND).m_41720_(), synced,
                SERVER.drops.get(SERVER.drops.size() - 1).m_41720_(), MountEvents.getCargo(client(horse)).hasAttachment()));
        MountCargoProvider saved = new MountCargoProvider(), loaded = new MountCargoProvider();
        saved.getCapability(MountCargoProvider.CARGO).orElse(null).setAttachment(new ItemStack(ARMOR));
        loaded.deserializeNBT(saved.serializeNBT());
        assertSame(ARMOR, loaded.getCapability(MountCargoProvider.CARGO).orElse(null).attachment().m_41720_());
    }

    @Test
    void desertPyramidLootGetsCamelArmorOnce() throws Exception {
        // Seed 177147 on the desert pyramid adds one camel armor, the simple dungeon list stays
        // empty, and a list already holding armor stays at one stack.
        assertEquals(List.of("[1 mount_enhancement:camel_armor]", "[]", 1), List.of(loot("chests/desert_pyramid", 177147, new ObjectArrayList<>()).toString(),
                loot("chests/simple_dungeon", 177147, new ObjectArrayList<>()).toString(),
                loot("chests/desert_pyramid", 177147, ObjectArrayList.of(new ItemStack(ARMOR))).size()));
    }
}
