/*
 * Registers a /progressionscaler command with score, dump and reload subcommands. score reports
 * the caller's score and the global score from the shared tracker; dump rebuilds a per-category
 * breakdown from the player's saved flags and the current config; reload re-reads the config file.
 * The handlers rely on the config and tracker that CyleVioEvents sets when the server starts.
 */
package com.cylevio.command;

import com.mojang.brigadier.context.CommandContext;
import com.cylevio.data.PlayerProgressionState;
import com.cylevio.data.CyleVioSavedData;
import com.cylevio.events.CyleVioEvents;
import com.cylevio.score.ProgressionScore;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

public final class CyleVioCommand {

    public static void register() {
        // The requires predicate sits on the root literal, so it gates all three subcommands at
        // once.
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, env) ->
                dispatcher.register(class_2170.method_9247("progressionscaler")
                        .requires(src -> src.method_9259(2))
                        .then(class_2170.method_9247("score").executes(CyleVioCommand::score))
                        .then(class_2170.method_9247("dump").executes(CyleVioCommand::dump))
                        .then(class_2170.method_9247("reload").executes(CyleVioCommand::reload))
                )
        );
    }

    private static int score(CommandContext<class_2168> ctx) {
        class_3222 p;
        try {
            p = ctx.getSource().method_9207();
        } catch (Exception e) {
            ctx.getSource().method_9213(class_2561.method_43470("Must be run by a player"));
            return 0;
        }
        double mine = CyleVioEvents.tracker().getPlayerScore(p.method_5667());
        double global = CyleVioEvents.tracker().getGlobalScore();
        // %.2f rounds for display only, e.g. a score of 37.456 shows as 37.46.
        ctx.getSource().method_9226(() -> class_2561.method_43470(String.format(
                "Your score: %.2f / 100   Global: %.2f", mine, global)), false);
        return 1;
    }

    private static int dump(CommandContext<class_2168> ctx) {
        class_3222 p;
        try {
            p = ctx.getSource().method_9207();
        } catch (Exception e) {
            ctx.getSource().method_9213(class_2561.method_43470("Must be run by a player"));
            return 0;
        }
        CyleVioSavedData data = CyleVioSavedData.get(p.field_13995);
        // getOrCreate adds a fresh all-false state for a player with no saved entry and flags it
        // with method_80, so running dump can itself change saved data.
        PlayerProgressionState state = data.getOrCreate(p.method_5667());
        ProgressionScore.Breakdown b = ProgressionScore.breakdown(p, state, CyleVioEvents.config());
        ctx.getSource().method_9226(() -> class_2561.method_43470(String.format(
                "armor=%.2f weapon=%.2f dims=%.2f adv=%.2f diamond=%.2f netherite=%.2f total=%.2f",
                b.armor(), b.weapon(), b.dimensions(), b.advancements(),
                b.diamonds(), b.netherite(), b.total())), false);
        ctx.getSource().method_9226(() -> class_2561.method_43470(String.format(
                "flags: nether=%s end=%s wither=%s dragon=%s",
                state.enteredNether, state.enteredEnd, state.killedWither, state.killedDragon)), false);
        return 1;
    }

    private static int reload(CommandContext<class_2168> ctx) {
        // reloadConfig also builds a new tracker from the new config while one exists, so later
        // scores come from a tracker built with the reloaded values.
        CyleVioEvents.reloadConfig();
        ctx.getSource().method_9226(() -> class_2561.method_43470("progressionscaler config reloaded"), true);
        return 1;
    }

    private CyleVioCommand() {}
}
