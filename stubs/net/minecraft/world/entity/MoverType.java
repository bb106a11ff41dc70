// Stand-in for Minecraft: a mover.
package net.minecraft.world.entity;
public enum MoverType { SELF }
