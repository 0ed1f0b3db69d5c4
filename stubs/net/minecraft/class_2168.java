// Stand-in for the game's ServerCommandSource: a player or the console, with a permission level.
// What a command sends back is printed, as chat or the console would show it, and kept.
package net.minecraft;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

public class class_2168 {
    public final List<String> feedback = new ArrayList<>();
    public final List<String> errors = new ArrayList<>();
    private final class_3222 player;
    private final int level;

    /** The player's source, or the console's for null. */
    public class_2168(class_3222 player, int level) {
        this.player = player;
        this.level = level;
    }

    public boolean method_9259(int level) { return this.level >= level; }

    public class_3222 method_9207() throws CommandSyntaxException {
        if (player == null) throw new CommandSyntaxException("A player is required to run this command here");
        return player;
    }

    public void method_9213(class_2561 message) {
        errors.add(message.getString());
        System.out.println("[to " + name() + ", error] " + message.getString());
    }

    public void method_9226(Supplier<class_2561> feedback, boolean broadcastToOps) {
        String text = feedback.get().getString();
        this.feedback.add(text);
        System.out.println("[to " + name() + "] " + text);
    }

    private String name() { return player == null ? "Server" : player.name(); }
}
