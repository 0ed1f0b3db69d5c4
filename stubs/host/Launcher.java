// The start, standing in for the game's launch: it loads the mod as Fabric Loader does, then
// plays a short session on the stand-in server in the run/ folder.
package host;

import java.nio.file.Path;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1887;
import net.minecraft.class_1893;
import net.minecraft.class_1937;
import net.minecraft.class_2168;
import net.minecraft.class_3222;
import net.minecraft.class_5134;
import net.minecraft.class_5321;
import net.minecraft.class_7924;
import net.minecraft.server.MinecraftServer;

public final class Launcher {
    private static boolean loaded;

    /** Calls each `main` entrypoint that fabric.mod.json names; once per JVM, as the game does. */
    public static synchronized void load(Path gameDir) {
        if (loaded) return;
        loaded = true;
        FabricLoader.getInstance().setGameDir(gameDir);
        FabricLoader.getInstance().getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
    }

    public static void main(String[] args) {
        Path run = Path.of("run");
        load(run);
        MinecraftServer server = new MinecraftServer(run.resolve("world"));
        server.start();

        class_3222 steve = new class_3222(server, "Steve");
        server.op(steve);
        steve.method_31548().method_5447(39, enchanted(server, new class_1799(class_1802.field_8805), class_1893.field_9111, 4));
        steve.method_31548().method_5447(38, new class_1799(class_1802.field_8058));
        steve.method_31548().method_5447(37, new class_1799(class_1802.field_8396));
        steve.method_31548().method_5447(0, enchanted(server, new class_1799(class_1802.field_8802), class_1893.field_9118, 3));
        server.join(steve);
        server.changeWorld(steve, class_1937.field_25180);

        class_1309 zombie = new class_1309("minecraft:zombie", 20).withAttackDamage(3);
        server.method_30002().method_8649(zombie);
        for (int i = 0; i < 8; i++) server.tick();

        class_2168 source = server.source(steve);
        server.command(source, "/progressionscaler score");
        server.command(source, "/progressionscaler dump");
        System.out.printf("zombie: max health %.2f (base 20), health %.2f, attack damage %.2f (base 3)%n",
                zombie.method_6063(), zombie.method_6032(), zombie.method_5996(class_5134.field_23721).method_6201());
        server.stop();
    }

    /** Adds the enchantment, as the server's enchantment registry has it, to the stack. */
    public static class_1799 enchanted(MinecraftServer server, class_1799 stack, class_5321<class_1887> key, int level) {
        stack.method_7978(server.method_30611().method_30530(class_7924.field_41265).method_40290(key), level);
        return stack;
    }

    private Launcher() {}
}
