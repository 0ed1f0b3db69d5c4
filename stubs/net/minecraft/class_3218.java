// Stand-in for the game's ServerWorld: its saved data, and the entities added to it.
package net.minecraft;

import java.nio.file.Path;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents;
import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 {
    private final class_26 persistentStateManager;

    public class_3218(MinecraftServer server, class_5321<class_1937> key, Path dataDir) {
        super(server, key);
        this.persistentStateManager = new class_26(dataDir, server.method_30611());
    }

    public class_26 method_17983() { return persistentStateManager; }

    /** Adds the entity to this world and fires the entity-load event, as the game does. */
    public boolean method_8649(class_1297 entity) {
        entity.world = this;
        ServerEntityEvents.ENTITY_LOAD.invoker().onLoad(entity, this);
        return true;
    }
}
