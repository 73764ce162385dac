package cn.fendetra.wildscombat.integration;

import static cn.fendetra.wildscombat.Example.*;
import static cn.fendetra.wildscombat.core.RelativeVelocityRules.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.Test;

import cn.fendetra.wildscombat.mount.MountCargo;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.fml.*;
import net.minecraftforge.fml.config.ModConfig;

class CombatTest {
    private static LivingEntity living(double speed) {
        LivingEntity entity = new LivingEntity(null, SERVER);
        entity.m_20256_(new Vec3(speed, 0.0, 0.0));
        return entity;
    }

    @Test
    void loadsAndRefusesToLoadBesideMountEnhancement() {
        assertEquals(List.of(MountCargo.class), LOADED.capabilities.registered);
        List<ModConfig> configs = List.copyOf(ModLoadingContext.get().configs);
        assertEquals(List.of("mount_enhancement-common.toml", "wilds_combat-server.toml"), configs.stream().map(ModConfig::fileName).toList());
        assertEquals(List.of(ModConfig.Type.COMMON, ModConfig.Type.SERVER), configs.stream().map(ModConfig::type).toList());
        assertTrue(assertThrows(IllegalStateException.class, () -> ModLoader.load("mount_enhancement")).getMessage().contains("Remove mount_enhancement-*.jar"));
        assertEquals(configs, ModLoadingContext.get().configs);
    }

    @Test
    void hitFromHorsebackIsScaledWithExtraKnockback() {
        LivingEntity target = living(0.0);
        target.m_6034_(1.0, 0.0, 0.0);
        // 10 of the 30 b/s cap: 1 + 2 / 3 of the damage, and a third of the 1.5 knockback.
        assertEquals(10.0F, mountedHit(target), 1e-5);
        assertArrayEquals(new double[] {0.5, -1.0, 0.0}, target.knockback, 1e-9);
    }

    @Test
    void managedAttackerUsesItsSnapshotAndOthersStayUnscaled() {
        assertEquals(18.0F, managedHit(), 1e-5);
        LivingEntity mob = living(1.0);
        assertEquals(6.0F, hurt(living(0.0), mob, mob, 6.0F));
    }

    @Test
    void skippedHitsKeepTheirDamage() {
        // With a minimum multiplier of 2 every hit that is not skipped changes.
        CombatConfig.MIN_MULTIPLIER.set(2.0);
        try {
            Player player = new Player(SERVER);
            LivingEntity victim = living(0.0);
            Entity arrow = new Entity(null, SERVER);
            LivingHurtEvent canceled = new LivingHurtEvent(victim, new DamageSource(player, player), 4.0F);
            canceled.setCanceled(true);
            MinecraftForge.EVENT_BUS.post(canceled);
            assertEquals(4.0F, canceled.getAmount());
            assertEquals(4.0F, hurt(new LivingEntity(null, new Level(true)), player, player, 4.0F));
            assertEquals(4.0F, hurt(player, player, player, 4.0F));
            assertEquals(4.0F, hurt(victim, arrow, player, 4.0F));
            for (float damage : new float[] {0.0F, -1.0F, Float.NaN, Float.POSITIVE_INFINITY, Float.MAX_VALUE}) {
                assertEquals(damage, hurt(victim, player, player, damage));
            }
            CombatConfig.DIRECT_ONLY.set(false);
            assertEquals(8.0F, hurt(victim, arrow, player, 4.0F));
        } finally {
            CombatConfig.MIN_MULTIPLIER.set(1.0);
            CombatConfig.DIRECT_ONLY.set(true);
        }
    }

    @Test
    void rulesAtTheirEdges() {
        Entity rider = new Entity(null, SERVER);
        Entity top = rider;
        for (int depth = 0; depth < RelativeVelocityCombatEvents.MAX_VEHICLE_DEPTH; depth++) top.m_20329_(top = new Entity(null, SERVER));
        assertSame(top, RelativeVelocityCombatEvents.movingBody(rider, true));
        assertSame(rider, RelativeVelocityCombatEvents.movingBody(rider, false));
        top.m_20329_(new Entity(null, SERVER));
        assertNull(RelativeVelocityCombatEvents.movingBody(rider, true));

        Effect still = calculate(1.0, 0.0, 0.0, 0.0, 0.0, 0.0, new Settings(0.0, 1.0, 3.0, 1.5, true));
        Effect flat = calculate(1.0, 0.0, 0.0, 0.0, 0.0, 0.0, new Settings(30.0, 2.0, 2.0, 1.5, true));
        assertEquals(List.of(1.0, 0.0, 2.0, 0.0), List.of(still.multiplier(), still.extraKnockback(), flat.multiplier(), flat.extraKnockback()));
        assertNull(calculate(Double.NaN, 0.0, 0.0, 0.0, 0.0, 0.0, new Settings(30.0, 1.0, 3.0, 1.5, true)));
        assertThrows(IllegalArgumentException.class, () -> new Settings(30.0, 2.0, 1.0, 1.5, true));
        assertThrows(IllegalArgumentException.class, () -> new Settings(Double.POSITIVE_INFINITY, 1.0, 3.0, 1.5, true));
        assertEquals(-0.5, knockbackDirection(0.0, 0.0, 0.0, 0.0, new Motion(0.5, 0.0, 0.0, 10.0)).x());
        assertNull(knockbackDirection(0.0, 0.0, 0.0, 0.0, new Motion(0.0, 1.0, 0.0, 20.0)));
        assertNull(knockbackDirection(Double.NaN, 0.0, 0.0, 0.0, new Motion(0.5, 0.0, 0.0, 10.0)));

        CombatConfig.MIN_MULTIPLIER.set(4.0);
        assertEquals(4.0, CombatConfig.settings().maxMultiplier());
        CombatConfig.MIN_MULTIPLIER.set(1.0);
    }

    @Test
    void contextsNestCloseInOrderAndSurviveAThrowingPredicate() {
        LivingEntity attacker = living(0.0);
        LivingEntity first = living(0.0);
        LivingEntity second = living(0.0);
        ManagedMeleeContext.registerManagedSource(entity -> {
            if (entity == first) throw new IllegalStateException();
            return true;
        });
        try {
            assertThrows(IllegalArgumentException.class, () -> ManagedMeleeContext.begin(first, second));
            ManagedMeleeContext outer = ManagedMeleeContext.begin(attacker, first);
            ManagedMeleeContext inner = ManagedMeleeContext.begin(attacker, second);
            assertNull(ManagedMeleeContext.current(attacker, first));
            assertSame(inner, ManagedMeleeContext.current(attacker, second));
            assertThrows(IllegalStateException.class, outer::close);
            inner.close();
            assertSame(outer, ManagedMeleeContext.current(attacker, first));
            outer.close();
            assertNull(ManagedMeleeContext.current(attacker, first));
        } finally {
            ManagedMeleeContext.registerManagedSource(entity -> false);
        }
    }
}
