/*
 * Client initializer with an empty body; the mod's event hooks and command are registered by the
 * common initializer instead.
 */
package com.cylevio.client;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class CyleVioClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        // Nothing to do on the client.
    }
}
