// Stand-in for the game's NbtCompound: named booleans and nested compounds.
package net.minecraft;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Set;

public class class_2487 implements Serializable {
    private final LinkedHashMap<String, Serializable> entries = new LinkedHashMap<>();

    public class_2487 method_10562(String key) {
        return entries.get(key) instanceof class_2487 compound ? compound : new class_2487();
    }

    public Set<String> method_10541() { return entries.keySet(); }

    public void method_10566(String key, class_2487 tag) { entries.put(key, tag); }

    public void method_10556(String key, boolean value) { entries.put(key, value); }

    /**
     * Only a stored boolean reads as true here; the game reads any nonzero number as true.
     */
    public boolean method_10577(String key) { return entries.get(key) instanceof Boolean b && b; }
}
