// Stand-in for Minecraft's MinecraftServer: its levels and advancements; a server tick posts Forge's START and END tick events around the level ticks.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import net.minecraft.server.level.ServerLevel;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public class MinecraftServer {
    private final List<ServerLevel> levels = new ArrayList<>();
    private final ServerAdvancementManager advancements = new ServerAdvancementManager();

    public List<ServerLevel> levels() { return levels; }
    public Iterable<ServerLevel> m_129785_() { return levels; }
    public ServerAdvancementManager m_129889_() { return advancements; }

    public void m_5705_(BooleanSupplier hasTimeLeft) {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START, hasTimeLeft, this));
        for (ServerLevel level : levels) level.m_8793_(hasTimeLeft);
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END, hasTimeLeft, this));
    }
}
