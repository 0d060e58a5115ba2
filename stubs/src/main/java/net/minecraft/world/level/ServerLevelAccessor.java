// Stand-in for Minecraft's ServerLevelAccessor: the level handed to finalizeSpawn.
package net.minecraft.world.level;

public interface ServerLevelAccessor extends LevelReader {
}
