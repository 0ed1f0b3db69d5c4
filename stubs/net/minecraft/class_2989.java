// Stand-in for the game's ServerAdvancementLoader: the advancements a server has.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2989 {
    private final Map<class_2960, class_8779> advancements = new HashMap<>();

    public class_8779 method_12896(class_2960 id) { return advancements.get(id); }

    /** Loads an advancement, as a data pack does. */
    public class_8779 add(String id) { return advancements.computeIfAbsent(class_2960.method_60654(id), class_8779::new); }
}
