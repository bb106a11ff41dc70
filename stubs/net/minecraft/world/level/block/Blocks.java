// Stand-in for Minecraft.
package net.minecraft.world.level.block;
public class Blocks {
	public static final Block AIR = new Block("air", false), WATER = new Block("water", false), STONE = new Block("stone", true),
			GRASS_BLOCK = new Block("grass_block", true), DIRT = new Block("dirt", true), MUD = new Block("mud", true),
			MELON = new Block("melon", true), PUMPKIN = new Block("pumpkin", true), SHORT_GRASS = new Block("short_grass", false);
}
