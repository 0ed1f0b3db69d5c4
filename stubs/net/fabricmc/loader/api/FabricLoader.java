// Stand-in for Fabric Loader: the game folder, its config/ folder, and the entrypoints that the
// mods' fabric.mod.json files on the classpath name.
package net.fabricmc.loader.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();
    private Path gameDir = Path.of("").toAbsolutePath();

    public static FabricLoader getInstance() { return INSTANCE; }

    public Path getConfigDir() { return gameDir.resolve("config"); }

    /** Set by the launcher, as the game's --gameDir is. */
    public void setGameDir(Path dir) { gameDir = dir.toAbsolutePath(); }

    /** Creates the classes that the mods name under this entrypoint key, in the order named. */
    public <T> List<T> getEntrypoints(String key, Class<T> type) {
        List<T> out = new ArrayList<>();
        try {
            for (URL url : Collections.list(getClass().getClassLoader().getResources("fabric.mod.json"))) {
                try (Reader r = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                    JsonElement names = JsonParser.parseReader(r).getAsJsonObject()
                            .getAsJsonObject("entrypoints").get(key);
                    if (names == null) continue;
                    for (JsonElement name : names.getAsJsonArray()) {
                        out.add(type.cast(Class.forName(name.getAsString()).getDeclaredConstructor().newInstance()));
                    }
                }
            }
        } catch (IOException | ReflectiveOperationException e) {
            throw new IllegalStateException("Could not load the '" + key + "' entrypoints", e);
        }
        return out;
    }
}
