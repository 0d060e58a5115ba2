// Stand-in for Minecraft's Biome: only referred to through holders.
package net.minecraft.world.level.biome;

public class Biome {
}
