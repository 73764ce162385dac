/*
 * Scales melee damage on the server and adds knockback, both from the relative velocity of
 * attacker and victim. onLivingHurt narrows the hurt event to a living attacker that is a player
 * or accepted by ManagedMeleeContext. It resolves each side's moving body and takes velocities
 * from a matching context, or else from the bodies at that moment. It passes them with
 * CombatConfig.settings() to RelativeVelocityRules. Any failed step returns early and leaves the
 * damage as it was.
 */
package cn.fendetra.wildscombat.integration;

import cn.fendetra.wildscombat.WildsCombat;
import cn.fendetra.wildscombat.core.RelativeVelocityRules;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/** Ordinary and managed melee paths intentionally decide the same physics here. */
@Mod.EventBusSubscriber(modid = WildsCombat.MOD_ID)
public final class RelativeVelocityCombatEvents {
    /**
     * Rider chains longer than this are treated as unknown motion.
     */
    public static final int MAX_VEHICLE_DEPTH = 16;

    private RelativeVelocityCombatEvents() {}

    @SubscribeEvent(priority = EventPriority.NORMAL, receiveCanceled = false)
    public static void onLivingHurt(LivingHurtEvent event) {
        LivingEntity victim = event.getEntity();
        // Returns when m_5776_ holds for the victim's m_9236_, when m_7639_ is not a LivingEntity,
        // or when it is the victim itself.
        if (event.isCanceled() || victim.m_9236_().m_5776_()
                || !(event.getSource().m_7639_() instanceof LivingEntity attacker)
                || attacker == victim) {
            return;
        }
        boolean player = attacker instanceof Player;
        if (!player && !ManagedMeleeContext.accepts(attacker)) return;
        // Managed attackers always need a direct hit; players only when configured so.
        if ((!player || CombatConfig.DIRECT_ONLY.get())
                && event.getSource().m_7640_() != attacker) return;

        // Zero, negative, NaN and infinite damage are never scaled.
        float originalDamage = event.getAmount();
        if (!Float.isFinite(originalDamage) || originalDamage <= 0f) return;

        Entity attackerBody = movingBody(attacker, CombatConfig.USE_VEHICLE.get());
        Entity victimBody = movingBody(victim, CombatConfig.USE_VEHICLE.get());
        if (attackerBody == null || victimBody == null) return;

        // A context is used only if begun for this exact pair; a null in its snapshot skips the
        // hit.
        ManagedMeleeContext context = ManagedMeleeContext.current(attacker, victim);
        Vec3 attackerVelocity = context == null ? attackerBody.m_20184_() : context.attackerVelocity;
        Vec3 victimVelocity = context == null ? victimBody.m_20184_() : context.victimVelocity;
        if (attackerVelocity == null || victimVelocity == null) return;
        RelativeVelocityRules.Effect effect = RelativeVelocityRules.calculate(
                attackerVelocity.f_82479_, attackerVelocity.f_82480_, attackerVelocity.f_82481_,
                victimVelocity.f_82479_, victimVelocity.f_82480_, victimVelocity.f_82481_,
                CombatConfig.settings());
        if (effect == null) return;

        double damage = originalDamage * effect.multiplier();
        // A product above Float.MAX_VALUE would become infinity when cast, so such a hit keeps its
        // unscaled damage.
        if (!Double.isFinite(damage) || damage > Float.MAX_VALUE) return;
        event.setAmount((float) damage);

        // Applied through vanilla knockback, so knockback resistance affects it as usual.
        RelativeVelocityRules.Direction direction = RelativeVelocityRules.knockbackDirection(
                attacker.m_20185_(), attacker.m_20189_(),
                victim.m_20185_(), victim.m_20189_(), effect.motion());
        // Zero extra knockback or a null direction adds nothing.
        if (effect.extraKnockback() > 0.0 && direction != null) {
            victim.m_147240_(effect.extraKnockback(), direction.x(), direction.z());
        }
        // Runs after setAmount, so the second damage value is the one this handler wrote.
        if (CombatConfig.DEBUG.get()) {
            WildsCombat.LOGGER.info(
                    "[Relative Velocity Combat] speed={} b/s, multiplier={}, damage={} -> {}, extraKnockback={}",
                    effect.motion().blocksPerSecond(), effect.multiplier(), originalDamage,
                    event.getAmount(), effect.extraKnockback());
        }
    }

    /** Null is deliberately not converted to zero: unknown motion must not alter combat. */
    public static Entity movingBody(Entity entity, boolean useVehicle) {
        // With vehicles ignored, the entity is its own moving body.
        if (!useVehicle) return entity;
        Entity current = entity;
        // Follows m_20202_ up to MAX_VEHICLE_DEPTH links and returns the first entity where it is
        // null.
        for (int depth = 0; depth < MAX_VEHICLE_DEPTH; depth++) {
            Entity vehicle = current.m_20202_();
            if (vehicle == null) return current;
            current = vehicle;
        }
        // After 16 links, the chain is accepted only if it ends exactly there; deeper chains give
        // null.
        return current.m_20202_() == null ? current : null;
    }
}
