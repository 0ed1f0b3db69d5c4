/*
 * Checks that Fabric Loader's main and client entrypoints each resolve to exactly one class,
 * CyleVio and CyleVioClient, that the client one initialises without error, and that after a
 * server start an operator's score command answers 0.00 for a player with nothing.
 */
package com.cylevio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.cylevio.client.CyleVioClient;

import java.io.IOException;
import java.nio.file.Path;
import java.util.List;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class StartTest {
    @Test
    void bothEntrypointsLoadAndTheCommandAnswersAfterAServerStart(@TempDir Path world) throws IOException {
        List<ModInitializer> main = FabricLoader.getInstance().getEntrypoints("main", ModInitializer.class);
        List<ClientModInitializer> client = FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class);
        assertEquals(List.of(CyleVio.class), main.stream().map(Object::getClass).toList());
        assertEquals(List.of(CyleVioClient.class), client.stream().map(Object::getClass).toList());
        // Launcher.load calls only the main entrypoints, so the client one is run here by hand.
        client.forEach(ClientModInitializer::onInitializeClient);

        MinecraftServer server = TestHost.startWithDefaults(world);
        class_3222 steve = TestHost.operator(server, "Steve");
        server.join(steve);
        // Only the start of the reply is checked, since the global part follows it.
        assertTrue(TestHost.run(server, steve, "/progressionscaler score").startsWith("Your score: 0.00 / 100"));
        server.stop();
    }
}
