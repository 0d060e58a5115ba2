// Stand-in for Minecraft's MobSpawnSettings: a biome's spawn entries.
package net.minecraft.world.level.biome;

import net.minecraft.world.entity.EntityType;

public class MobSpawnSettings {
    public static class SpawnerData {
        public final EntityType<?> f_48404_;

        /**
         * Weight and counts are dropped; Minecraft's SpawnerData keeps them.
         */
        public SpawnerData(EntityType<?> type, int weight, int minCount, int maxCount) {
            this.f_48404_ = type;
        }
    }
}
