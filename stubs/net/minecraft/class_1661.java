// Stand-in for the game's PlayerInventory: slots 0-35 main (0-8 the hotbar), 36-39 the worn
// boots, leggings, chestplate and helmet, 40 the offhand; empty slots hold the empty stack.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class class_1661 {
    private final List<class_1799> stacks = new ArrayList<>(Collections.nCopies(41, class_1799.field_8037));

    public int method_5439() { return stacks.size(); }

    public class_1799 method_5438(int slot) { return stacks.get(slot); }

    public void method_5447(int slot, class_1799 stack) { stacks.set(slot, stack); }

    /** Puts the stack in the first empty main slot; false when there is none. */
    public boolean method_7394(class_1799 stack) {
        for (int i = 0; i < 36; i++) {
            if (stacks.get(i).method_7960()) {
                stacks.set(i, stack);
                return true;
            }
        }
        return false;
    }
}
