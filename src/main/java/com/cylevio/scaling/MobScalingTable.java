package com.cylevio.scaling;

import com.cylevio.config.MobBonus;
import com.cylevio.config.CyleVioConfig;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.class_1299;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

/**
 * Default {@link MobBonus} per mob type, keyed by entity id. Lookups through
 * {@link #get} read the config's {@code mobBonuses} map.
 */
public final class MobScalingTable {
    /**
     * Builds a new map on each call. Iteration order follows the tier listing below.
     */
    public static Map<String, MobBonus> defaultBonuses() {
        Map<String, MobBonus> b = new LinkedHashMap<>();

        // Tier 1 — most common: zombies, skeletons, spiders.
        for (String id : new String[]{
                "zombie", "husk", "drowned", "zombie_villager",
                "skeleton", "stray", "bogged", "spider"}) {
            // Each bonus is multiplied by the curve fraction in MobScaler. Example: a bonus of 4.0
            // at fraction 0.5 gives a multiplier of 3.0.
            b.put("minecraft:" + id, new MobBonus(4.0, 4.5));
        }

        // Tier 2 — pillagers.
        b.put("minecraft:pillager",   new MobBonus(3.5, 4.0));

        // Tier 3 — fast and/or magical.
        b.put("minecraft:creeper",         new MobBonus(2.5, 0.5));
        b.put("minecraft:witch",           new MobBonus(2.0, 1.5));
        b.put("minecraft:cave_spider",     new MobBonus(3.0, 2.5));
        b.put("minecraft:slime",           new MobBonus(3.0, 2.5));
        b.put("minecraft:magma_cube",      new MobBonus(3.0, 2.5));
        b.put("minecraft:blaze",           new MobBonus(3.0, 2.0));
        b.put("minecraft:wither_skeleton", new MobBonus(3.0, 2.5));
        b.put("minecraft:hoglin",          new MobBonus(3.5, 3.0));
        b.put("minecraft:zoglin",          new MobBonus(3.5, 3.0));
        b.put("minecraft:piglin",          new MobBonus(3.0, 2.5));
        b.put("minecraft:zombified_piglin",new MobBonus(3.0, 2.5));
        b.put("minecraft:vindicator",      new MobBonus(3.0, 2.5));
        b.put("minecraft:guardian",        new MobBonus(3.0, 2.0));

        // Tier 4 — slower but tanky / spawners.
        b.put("minecraft:enderman", new MobBonus(2.0, 2.0));
        b.put("minecraft:breeze",   new MobBonus(2.5, 1.5));
        b.put("minecraft:illusioner",new MobBonus(3.0, 2.5));
        b.put("minecraft:evoker",   new MobBonus(1.5, 1.5));
        b.put("minecraft:ravager",  new MobBonus(1.5, 1.5));
        // Bonuses below 1.0 still raise stats, only less. For example, 0.6 at full fraction gives
        // a multiplier of 1.6.
        b.put("minecraft:shulker",  new MobBonus(1.2, 0.8));

        // Tier 5 — boss-adjacent / mid bosses (small).
        b.put("minecraft:warden",          new MobBonus(0.6, 0.5));
        b.put("minecraft:phantom",         new MobBonus(0.6, 0.6));
        b.put("minecraft:silverfish",      new MobBonus(0.6, 1.0));
        b.put("minecraft:endermite",       new MobBonus(0.6, 1.0));
        b.put("minecraft:vex",             new MobBonus(0.6, 1.0));
        b.put("minecraft:ghast",           new MobBonus(0.6, 1.0));
        b.put("minecraft:piglin_brute",    new MobBonus(0.6, 0.6));
        b.put("minecraft:elder_guardian",  new MobBonus(0.6, 0.6));

        // Bosses — small.
        b.put("minecraft:wither",          new MobBonus(1.0, 0.6));
        b.put("minecraft:ender_dragon",    new MobBonus(1.0, 0.6));

        // Wolves / golems — wild wolves are skipped by MobScaler.
        b.put("minecraft:wolf",            new MobBonus(4.0, 4.0));
        b.put("minecraft:iron_golem",      new MobBonus(2.5, 2.5));
        b.put("minecraft:snow_golem",      new MobBonus(4.0, 1.5));

        // Putting the same id again would replace its value and keep its original position, so
        // each id appears once.
        return b;
    }

    public static MobBonus get(CyleVioConfig cfg, class_1299<?> type) {
        // Keys are the registry id in "namespace:path" form, so config entries must use the same
        // form as defaultBonuses.
        class_2960 id = class_7923.field_41177.method_10221(type);
        if (id == null) return null;
        // Lookups read cfg.mobBonuses, not defaultBonuses. A type missing from the config gets no
        // scaling even if it has a default here.
        // Null means MobScaler returns early and does not tag the mob.
        return cfg.mobBonuses.get(id.toString());
    }

    private MobScalingTable() {}
}
