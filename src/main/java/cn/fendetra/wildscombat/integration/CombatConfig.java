/*
 * Defines the server config spec for relative-velocity combat and turns its live values into rule
 * settings. Every entry is chained on one builder under the relativeVelocity path. SPEC must be
 * built after every define so that it contains them all; WildsCombat registers it as a server
 * config. settings() reads the current values on each call, so a changed value applies from the
 * next hit on.
 */
package cn.fendetra.wildscombat.integration;

import cn.fendetra.wildscombat.core.RelativeVelocityRules;

import net.minecraftforge.common.ForgeConfigSpec;

/** Explicit, independent tuning surface for this vehicle-aware combat module. */
public final class CombatConfig {
    private CombatConfig() {}

    /**
     * Declared before the entries because static fields initialise in textual order; declared
     * later, it would still be null when they run.
     */
    private static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();

    public static final ForgeConfigSpec.DoubleValue MAX_SPEED = BUILDER.comment(
                    "Relative speed cap in blocks/second. Zero uses the minimum multiplier and adds no knockback.")
            .defineInRange("relativeVelocity.maxRelativeSpeed", 30.0, 0.0, 10_000.0);
    public static final ForgeConfigSpec.DoubleValue MIN_MULTIPLIER = BUILDER.comment(
                    "Damage multiplier at zero relative speed.")
            .defineInRange("relativeVelocity.minDamageMultiplier", 1.0, 0.0, 1_000.0);
    public static final ForgeConfigSpec.DoubleValue MAX_MULTIPLIER = BUILDER.comment(
                    "Damage multiplier at the speed cap. Values below the minimum are treated as the minimum.")
            .defineInRange("relativeVelocity.maxDamageMultiplier", 3.0, 0.0, 1_000.0);
    public static final ForgeConfigSpec.DoubleValue MAX_KNOCKBACK = BUILDER.comment(
                    "Extra vanilla knockback at the speed cap; respects vanilla resistance and Forge knockback events.")
            .defineInRange("relativeVelocity.maxExtraKnockback", 1.5, 0.0, 64.0);
    public static final ForgeConfigSpec.BooleanValue INCLUDE_VERTICAL = BUILDER.define(
            "relativeVelocity.includeVerticalSpeed", true);
    /**
     * When true, movingBody follows a rider up to its top vehicle, so the vehicle's velocity
     * counts instead of the rider's.
     */
    public static final ForgeConfigSpec.BooleanValue USE_VEHICLE = BUILDER.define(
            "relativeVelocity.useVehicleVelocity", true);
    public static final ForgeConfigSpec.BooleanValue DIRECT_ONLY = BUILDER.comment(
                    "False also allows indirect damage attributed to a player. Mob attacks always remain excluded.")
            .define("relativeVelocity.directPlayerAttacksOnly", true);
    public static final ForgeConfigSpec.BooleanValue DEBUG = BUILDER.comment(
                    "Log every affected hit for balancing; leave disabled during normal play.")
            .define("relativeVelocity.debugLog", false);
    public static final ForgeConfigSpec SPEC = BUILDER.build();

    /**
     * The maximum is raised to the minimum so an inverted pair cannot make Settings throw. For
     * example, min 2 and max 1 become 2 and 2, giving a constant multiplier of 2 and no extra
     * knockback.
     */
    public static RelativeVelocityRules.Settings settings() {
        double minimum = MIN_MULTIPLIER.get();
        return new RelativeVelocityRules.Settings(
                MAX_SPEED.get(), minimum, Math.max(minimum, MAX_MULTIPLIER.get()),
                MAX_KNOCKBACK.get(), INCLUDE_VERTICAL.get());
    }
}
