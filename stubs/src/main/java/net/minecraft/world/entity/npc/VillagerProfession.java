// Stand-in for Minecraft's VillagerProfession: a named profession.
package net.minecraft.world.entity.npc;

public record VillagerProfession(String name) {
}
