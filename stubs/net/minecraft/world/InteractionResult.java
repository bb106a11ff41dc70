// Stand-in for Minecraft: a use result.
package net.minecraft.world;
public enum InteractionResult { SUCCESS, PASS }
