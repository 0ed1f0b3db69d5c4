/*
 * Mod entry point that logs a startup line, then registers the server event handlers and the admin
 * command; the command reads config and scores held by those handlers.
 */
package com.cylevio;

import com.cylevio.command.CyleVioCommand;
import com.cylevio.events.CyleVioEvents;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CyleVio implements ModInitializer {
    public static final String MOD_ID = "cylevio";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        LOGGER.info("Progression Difficulty Scaler initializing");
        CyleVioEvents.register();
        CyleVioCommand.register();
    }
}
