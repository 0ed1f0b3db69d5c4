// Stand-in for the game's PlayerAdvancementTracker: one player's progress.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2985 {
    private final Map<class_8779, class_167> progress = new HashMap<>();

    public class_167 method_12882(class_8779 advancement) {
        return progress.computeIfAbsent(advancement, a -> new class_167());
    }

    public void grant(class_8779 advancement) { method_12882(advancement).done = true; }
}
