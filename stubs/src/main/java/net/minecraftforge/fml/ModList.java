// Forge stand-in (host): the ids of the loaded mods.
package net.minecraftforge.fml;

import java.util.Set;
import java.util.TreeSet;

public final class ModList {

    private static final ModList INSTANCE = new ModList();

    private final Set<String> mods = new TreeSet<>();

    private ModList() {
    }

    public static ModList get() {
        return INSTANCE;
    }

    public boolean isLoaded(String modId) {
        return mods.contains(modId);
    }

    /** The host: a mod (found on the class path, or another mod installed beside it) is loaded. */
    public void addMod(String modId) {
        mods.add(modId);
    }
}
