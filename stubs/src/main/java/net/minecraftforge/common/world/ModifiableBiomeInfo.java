// Stand-in for Forge's ModifiableBiomeInfo: the parts of a biome that modifiers change.
package net.minecraftforge.common.world;

public class ModifiableBiomeInfo {
    public static class BiomeInfo {
        public static class Builder {
            private final MobSpawnSettingsBuilder spawns = new MobSpawnSettingsBuilder();
            private final BiomeGenerationSettingsBuilder generation = new BiomeGenerationSettingsBuilder();

            public MobSpawnSettingsBuilder getMobSpawnSettings() { return spawns; }
            public BiomeGenerationSettingsBuilder getGenerationSettings() { return generation; }
        }
    }
}
