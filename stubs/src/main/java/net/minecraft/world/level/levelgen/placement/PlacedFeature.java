// Stand-in for Minecraft's PlacedFeature: only referred to through holders.
package net.minecraft.world.level.levelgen.placement;

public class PlacedFeature {
}
