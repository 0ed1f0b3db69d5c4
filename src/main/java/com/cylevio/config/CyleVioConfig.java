package com.cylevio.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.cylevio.CyleVio;
import com.cylevio.scaling.MobScalingTable;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;

import net.fabricmc.loader.api.FabricLoader;

/**
 * Gson reads and writes these fields under their Java names, so renaming a field changes its
 * cylevio.json key. Keys missing from the file keep these initial values, because Gson uses the
 * no-arg constructor.
 */
public class CyleVioConfig {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    /** Per-category point caps (sum total = 100). */
    public double weightArmor = 40;
    public double weightWeapon = 15;
    public double weightDimensions = 20;
    public double weightAdvancements = 15;
    public double weightDiamonds = 5;
    public double weightNetherite = 5;

    /** Curve parameters: midpoint, steepness, peak. */
    public double curveMidpoint = 0.60;
    public double curveSteepness = 8.0;
    public double curvePeak = 0.8;

    /** Per-mob hpBonus/dmgBonus entries. */
    public Map<String, MobBonus> mobBonuses = new LinkedHashMap<>();

    public static CyleVioConfig load() {
        Path path = FabricLoader.getInstance().getConfigDir().resolve("cylevio.json");
        if (Files.exists(path)) {
            try {
                String json = Files.readString(path);
                // An empty file makes fromJson return null. The resulting exception is caught
                // below and defaults are used.
                CyleVioConfig cfg = GSON.fromJson(json, CyleVioConfig.class);
                // An empty or missing mobBonuses map counts as unset, so a file cannot clear every
                // mob entry.
                if (cfg.mobBonuses == null || cfg.mobBonuses.isEmpty()) {
                    cfg.mobBonuses = MobScalingTable.defaultBonuses();
                }
                return cfg;
            } catch (IOException | RuntimeException e) {
                CyleVio.LOGGER.error("Failed to read cylevio.json, using defaults", e);
            }
        }
        // Reached when the file is absent or failed to parse. Only an absent file is written with
        // the defaults, so a file that failed to parse keeps the user's text.
        CyleVioConfig cfg = new CyleVioConfig();
        cfg.mobBonuses = MobScalingTable.defaultBonuses();
        if (!Files.exists(path)) cfg.save();
        return cfg;
    }

    public void save() {
        Path path = FabricLoader.getInstance().getConfigDir().resolve("cylevio.json");
        try {
            Files.createDirectories(path.getParent());
            Files.writeString(path, GSON.toJson(this));
        } catch (IOException e) {
            CyleVio.LOGGER.error("Failed to write cylevio.json", e);
        }
    }
}
