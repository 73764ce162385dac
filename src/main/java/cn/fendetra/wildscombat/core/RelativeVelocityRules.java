/*
 * Turns two velocity vectors into a damage multiplier and extra knockback, and picks a knockback
 * direction, using only plain doubles. calculate takes the component difference and scales it into
 * blocks per second. It maps that speed linearly between the two multipliers up to the cap, then
 * derives knockback from where the multiplier landed in its range. Both methods return null on
 * non-finite input, so callers leave the hit unchanged.
 */
package cn.fendetra.wildscombat.core;

/** Pure framework-free damage and knockback rules. */
public final class RelativeVelocityRules {
    private RelativeVelocityRules() {}

    /** Configuration limits are validated here as well as in the config spec. */
    public record Settings(
            double maxSpeed,
            double minMultiplier,
            double maxMultiplier,
            double maxExtraKnockback,
            boolean includeVertical) {
        /**
         * Rejects NaN, infinities, negatives and a maximum below the minimum, so calculate only
         * ever sees a nonnegative cap and range.
         */
        public Settings {
            if (!finiteNonnegative(maxSpeed)
                    || !finiteNonnegative(minMultiplier)
                    || !finiteNonnegative(maxMultiplier)
                    || !finiteNonnegative(maxExtraKnockback)
                    || maxMultiplier < minMultiplier) {
                throw new IllegalArgumentException("Invalid relative velocity settings");
            }
        }
    }

    public record Motion(double x, double y, double z, double blocksPerSecond) {}
    public record Direction(double x, double z) {}

    public record Effect(Motion motion, double multiplier, double extraKnockback) {}

    public static Effect calculate(
            double attackerX, double attackerY, double attackerZ,
            double victimX, double victimY, double victimZ,
            Settings settings) {
        double x = attackerX - victimX;
        double y = settings.includeVertical() ? attackerY - victimY : 0.0;
        double z = attackerZ - victimZ;
        if (!Double.isFinite(x) || !Double.isFinite(y) || !Double.isFinite(z)) {
            return null;
        }
        // 20 ticks per second turn the per-tick difference into blocks per second. For example, a
        // difference of (0.75, 0, 0) gives 15. With a cap of 30 that is ratio 0.5, so a range of 1
        // to 3 gives multiplier 1 + 2 × 0.5 = 2, and knockback is 1.5 × 0.5 = 0.75.
        double speed = Math.hypot(Math.hypot(x, y), z) * 20.0;
        double cappedSpeed = clamp(speed, 0.0, settings.maxSpeed());
        // A zero cap keeps the ratio at 0, so the minimum multiplier applies and no knockback is
        // added.
        double ratio = settings.maxSpeed() > 0.0 ? cappedSpeed / settings.maxSpeed() : 0.0;
        double multiplier = settings.minMultiplier()
                + (settings.maxMultiplier() - settings.minMultiplier()) * ratio;
        multiplier = clamp(multiplier, settings.minMultiplier(), settings.maxMultiplier());
        // Equal multipliers leave a zero-width range, so knockback is forced to zero instead of
        // dividing by zero.
        double knockbackRatio = settings.maxMultiplier() > settings.minMultiplier()
                ? (multiplier - settings.minMultiplier())
                        / (settings.maxMultiplier() - settings.minMultiplier())
                : 0.0;
        double knockback = settings.maxExtraKnockback() * clamp(knockbackRatio, 0.0, 1.0);
        return new Effect(new Motion(x, y, z, speed), multiplier, knockback);
    }

    /** Prefers the horizontal offset between attacker and victim; falls back to the relative motion. */
    public static Direction knockbackDirection(
            double attackerX, double attackerZ, double victimX, double victimZ, Motion motion) {
        double x = attackerX - victimX;
        double z = attackerZ - victimZ;
        if (!Double.isFinite(x) || !Double.isFinite(z)) {
            return null;
        }
        // Points closer than 0.01 blocks horizontally give no usable offset, so the negated
        // relative motion is tried. Motion must be non-null when this branch runs.
        if (x * x + z * z < 0.0001) {
            x = -motion.x();
            z = -motion.z();
        }
        // Null means neither source yields a direction, and the caller then adds no knockback.
        if (x * x + z * z < 0.0001) {
            return null;
        }
        return new Direction(x, z);
    }

    private static boolean finiteNonnegative(double value) {
        return Double.isFinite(value) && value >= 0.0;
    }

    private static double clamp(double value, double min, double max) {
        return Math.max(min, Math.min(max, value));
    }
}
