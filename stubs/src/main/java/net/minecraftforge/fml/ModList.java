// Stand-in for Forge's ModList: the loaded mod ids, and the mod's own file.
package net.minecraftforge.fml;

import java.util.Map;
import java.util.Set;
import net.minecraftforge.forgespi.language.IModFileInfo;

public class ModList {
    private static ModList instance = new ModList(Set.of(), Map.of());
    private final Set<String> loaded;
    private final Map<String, IModFileInfo> files;

    private ModList(Set<String> loaded, Map<String, IModFileInfo> files) {
        this.loaded = loaded;
        this.files = files;
    }

    // Host: the mods of this launch
    public static void set(Set<String> loaded, Map<String, IModFileInfo> files) { instance = new ModList(loaded, files); }

    public static ModList get() { return instance; }

    public boolean isLoaded(String modId) { return loaded.contains(modId); }
    public IModFileInfo getModFileById(String modId) { return files.get(modId); }
}
