package com.cylevio.scaling;

import com.cylevio.config.MobBonus;
import com.cylevio.config.CyleVioConfig;

import net.minecraft.class_1309;
import net.minecraft.class_1324;
import net.minecraft.class_1493;
import net.minecraft.class_5134;

/**
 * Applies the global score to a single mob at spawn time.
 *
 * <p>The scaling formula is a normalized logistic:
 * <pre>
 *   x = globalScore / 100
 *   f = (sigma(k*(x - midpoint)) - sigma(-k*midpoint)) /
 *       (sigma(k*(1 - midpoint)) - sigma(-k*midpoint))
 *   bonusFraction = curvePeak * f   (clamped to [0, curvePeak])
 * </pre>
 *
 * This gives bonus = 0 at score = 0, bonus = curvePeak at score = 100,
 * and a smooth S-curve through the midpoint with steepness {@code curveSteepness}.
 */
public final class MobScaler {
    public static final String SCALED_TAG = "cylevio_scaled";

    /** Best-effort scaling. Safe to call repeatedly; tagged mobs are skipped. */
    public static void apply(class_1309 mob, double globalScore, CyleVioConfig cfg) {
        // The tag stops a second call from multiplying base attributes again.
        if (mob.method_5752().contains(SCALED_TAG)) return;

        MobBonus bonus = MobScalingTable.get(cfg, mob.method_5864());
        if (bonus == null) return; // No bonus configured for this type.

        if (mob instanceof class_1493 wolf && !wolf.method_6181()) return; // wild wolves are left alone

        double fraction = curveFraction(globalScore, cfg);
        double hpMult = 1.0 + bonus.hpBonus() * fraction;
        double dmgMult = 1.0 + bonus.dmgBonus() * fraction;

        // A multiplier of 1.0 or less leaves the attribute as it is. That happens with a zero
        // fraction or a bonus of zero or less.
        if (hpMult > 1.0) {
            class_1324 hp = mob.method_5996(class_5134.field_23716);
            if (hp != null) {
                hp.method_6192(hp.method_6201() * hpMult);
                mob.method_6033(mob.method_6063());
            }
        }
        if (dmgMult > 1.0) {
            class_1324 dmg = mob.method_5996(class_5134.field_23721);
            if (dmg != null) {
                dmg.method_6192(dmg.method_6201() * dmgMult);
            }
        }
        // The tag is set even when neither multiplier rose above 1.0, so a mob seen at score 0 is
        // never scaled later.
        mob.method_5780(SCALED_TAG);
    }

    /** Maps score in [0, 100] to a fraction in [0, curvePeak] using a logistic curve. */
    public static double curveFraction(double globalScore, CyleVioConfig cfg) {
        // Scores outside [0, 100] clamp to the ends of the curve.
        double x = globalScore / 100.0;
        if (x < 0) x = 0;
        if (x > 1) x = 1;
        double k = cfg.curveSteepness;
        double x0 = cfg.curveMidpoint;
        double raw0 = logistic(0, k, x0);
        double raw1 = logistic(1, k, x0);
        double denom = raw1 - raw0;
        // Example: with steepness 0, both ends give 0.5 and denom is 0. A negative steepness makes
        // denom negative. Both cases use the linear fallback.
        if (denom <= 1e-9) return cfg.curvePeak * x; // degenerate config: linear fallback
        // Example: k = 10 and midpoint 0.5 give raw0 ≈ 0.0067 and raw1 ≈ 0.9933. A score of 50
        // then maps to norm 0.5.
        double norm = (logistic(x, k, x0) - raw0) / denom;
        return cfg.curvePeak * norm;
    }

    private static double logistic(double x, double k, double x0) {
        return 1.0 / (1.0 + Math.exp(-k * (x - x0)));
    }

    private MobScaler() {}
}
