/*
 * Lets a caller fix attacker and victim velocities before triggering damage, so the hurt handler
 * scales that hit from those snapshots. begin checks the attacker against the installed predicate,
 * records the moving bodies' velocities and pushes the context onto a per-thread stack. The
 * handler looks the context up by exact attacker and victim, and close pops it. Contexts must
 * close in reverse order, as try-with-resources does.
 */
package cn.fendetra.wildscombat.integration;

import java.util.Objects;
import java.util.function.Predicate;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;

/** Exact velocity authority supplied before one Forge hurt dispatch. */
public final class ManagedMeleeContext implements AutoCloseable {
    /**
     * Accepts no one until a predicate is registered; each registration replaces the previous one.
     */
    private static Predicate<LivingEntity> managed = entity -> false;
    private static final ThreadLocal<ManagedMeleeContext> CURRENT = new ThreadLocal<>();

    /**
     * Captured at construction, before begin stores this context, which links nested contexts into
     * a stack.
     */
    private final ManagedMeleeContext previous = CURRENT.get();

    public final LivingEntity attacker;
    public final LivingEntity victim;
    public final Vec3 attackerVelocity;
    public final Vec3 victimVelocity;

    private ManagedMeleeContext(
            LivingEntity attacker, LivingEntity victim, Vec3 attackerVelocity, Vec3 victimVelocity) {
        this.attacker = attacker;
        this.victim = victim;
        this.attackerVelocity = attackerVelocity;
        this.victimVelocity = victimVelocity;
    }

    /** Installs the predicate that decides which non-player attackers are managed. */
    public static void registerManagedSource(Predicate<LivingEntity> admission) {
        managed = Objects.requireNonNull(admission);
    }

    /**
     * A predicate that throws counts as not managed, so a failing admission check cannot break the
     * hurt event.
     */
    public static boolean accepts(LivingEntity entity) {
        try {
            return managed.test(entity);
        } catch (RuntimeException ignored) {
            return false;
        }
    }

    /** Evaluates position-independent authority before any hurt event can be posted. */
    public static ManagedMeleeContext begin(LivingEntity attacker, LivingEntity victim) {
        // Throws when m_5776_ holds for the attacker's m_9236_, when the two m_9236_ values
        // differ, or when the predicate refuses the attacker.
        if (attacker.m_9236_().m_5776_() || attacker.m_9236_() != victim.m_9236_()
                || !accepts(attacker)) {
            throw new IllegalArgumentException("managed melee authority");
        }
        Entity attackerBody = RelativeVelocityCombatEvents.movingBody(
                attacker, CombatConfig.USE_VEHICLE.get());
        Entity victimBody = RelativeVelocityCombatEvents.movingBody(
                victim, CombatConfig.USE_VEHICLE.get());
        // A null velocity, caused by a vehicle chain too deep to resolve, makes the handler leave
        // the hit unscaled.
        ManagedMeleeContext context = new ManagedMeleeContext(
                attacker, victim,
                attackerBody == null ? null : attackerBody.m_20184_(),
                victimBody == null ? null : victimBody.m_20184_());
        CURRENT.set(context);
        return context;
    }

    static ManagedMeleeContext current(LivingEntity attacker, LivingEntity victim) {
        ManagedMeleeContext context = CURRENT.get();
        // Matched by identity, so an active context begun for a different pair is ignored.
        return context != null && context.attacker == attacker && context.victim == victim
                ? context : null;
    }

    @Override
    public void close() {
        // Closing anything but the innermost context throws and leaves the stack unchanged.
        if (CURRENT.get() != this) throw new IllegalStateException("melee context order");
        if (previous == null) CURRENT.remove(); else CURRENT.set(previous);
    }
}
