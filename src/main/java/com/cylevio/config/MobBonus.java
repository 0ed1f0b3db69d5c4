/*
 * Immutable per-mob health and damage bonus pair, plus a zero constant.
 */
package com.cylevio.config;

public record MobBonus(double hpBonus, double dmgBonus) {
    public static final MobBonus ZERO = new MobBonus(0, 0);
}
