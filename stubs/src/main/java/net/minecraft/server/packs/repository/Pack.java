// Stand-in for Minecraft's Pack: made only when the pack's pack.mcmeta can be read.
package net.minecraft.server.packs.repository;

import com.google.gson.JsonParser;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import net.minecraft.network.chat.Component;
import net.minecraft.server.packs.PackResources;
import net.minecraft.server.packs.PackType;
import org.slf4j.LoggerFactory;

public class Pack {
    private final String id;
    private final boolean required;

    private Pack(String id, boolean required) {
        this.id = id;
        this.required = required;
    }

    public static Pack m_245429_(String id, Component title, boolean required, ResourcesSupplier resources, PackType type, Position position, PackSource source) {
        try (InputStream in = resources.open(id).m_8017_("pack.mcmeta")) {
            if (in == null) {
                LoggerFactory.getLogger(Pack.class).warn("Missing metadata in pack {}", id);
                return null;
            }
            // the metadata must hold a pack section with its description
            JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonObject("pack").get("description").getAsString();
            // Minecraft's Pack keeps title, position and source; this keeps only id and required
            // flag.
            return new Pack(id, required);
        } catch (Exception e) {
            LoggerFactory.getLogger(Pack.class).warn("Failed to read pack {} metadata", id, e);
            return null;
        }
    }

    public String m_10446_() { return id; }
    public boolean m_10449_() { return required; }

    public enum Position {
        TOP
    }

    public interface ResourcesSupplier {
        PackResources open(String id);
    }
}
