// Stand-in for Minecraft: path node kinds.
package net.minecraft.world.level.pathfinder;
public enum PathType { POWDER_SNOW, FIRE, LAVA, WATER, WATER_BORDER }
