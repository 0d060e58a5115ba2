// Stand-in for Minecraft's PackResources: files at a pack's root.
package net.minecraft.server.packs;

import java.io.IOException;
import java.io.InputStream;

public interface PackResources {
    // The file at the pack's root, or null when it is missing
    InputStream m_8017_(String... path) throws IOException;
}
