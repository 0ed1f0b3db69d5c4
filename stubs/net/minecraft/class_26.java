// Stand-in for the game's PersistentStateManager: each saved data is read from <name>.dat in the
// world's data folder on first use, or created when there is none, and written back by save().
package net.minecraft;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

public class class_26 {
    private final Path dir;
    private final class_7225.class_7874 registries;
    private final Map<String, class_18> loaded = new HashMap<>();

    public class_26(Path dir, class_7225.class_7874 registries) {
        this.dir = dir;
        this.registries = registries;
    }

    @SuppressWarnings("unchecked")
    public <T extends class_18> T method_17924(class_18.class_8645<T> type, String name) {
        return (T) loaded.computeIfAbsent(name, n -> {
            Path file = dir.resolve(n + ".dat");
            if (!Files.exists(file)) return type.constructor().get();
            try (ObjectInputStream in = new ObjectInputStream(Files.newInputStream(file))) {
                return type.deserializer().apply((class_2487) in.readObject(), registries);
            } catch (IOException | ClassNotFoundException e) {
                throw new IllegalStateException("Could not read " + file, e);
            }
        });
    }

    /** Writes every saved data marked dirty, as the game does when the world is saved. */
    public void save() {
        loaded.forEach((name, data) -> {
            if (!data.dirty) return;
            try {
                Files.createDirectories(dir);
                try (ObjectOutputStream out = new ObjectOutputStream(Files.newOutputStream(dir.resolve(name + ".dat")))) {
                    out.writeObject(data.method_75(new class_2487(), registries));
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            data.dirty = false;
        });
    }
}
