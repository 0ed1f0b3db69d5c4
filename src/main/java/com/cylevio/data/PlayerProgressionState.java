/*
 * Four progression flags for one player, counted for scoring and stored as booleans in an NBT
 * compound; toNbt and fromNbt must use the same key names, or flags are lost on reload.
 */
package com.cylevio.data;

import net.minecraft.class_2487;

public class PlayerProgressionState {
    public boolean enteredNether;
    public boolean enteredEnd;
    public boolean killedWither;
    public boolean killedDragon;

    /**
     * Returns 0 to 4; e.g. Nether entered and Wither killed gives 2.
     */
    public int dimensionFlagCount() {
        int n = 0;
        if (enteredNether) n++;
        if (enteredEnd) n++;
        if (killedWither) n++;
        if (killedDragon) n++;
        return n;
    }

    public class_2487 toNbt() {
        class_2487 tag = new class_2487();
        tag.method_10556("enteredNether", enteredNether);
        tag.method_10556("enteredEnd", enteredEnd);
        tag.method_10556("killedWither", killedWither);
        tag.method_10556("killedDragon", killedDragon);
        return tag;
    }

    public static PlayerProgressionState fromNbt(class_2487 tag) {
        PlayerProgressionState s = new PlayerProgressionState();
        s.enteredNether = tag.method_10577("enteredNether");
        s.enteredEnd = tag.method_10577("enteredEnd");
        s.killedWither = tag.method_10577("killedWither");
        s.killedDragon = tag.method_10577("killedDragon");
        return s;
    }
}
