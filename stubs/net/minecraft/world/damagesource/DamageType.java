// Stand-in for Minecraft: a damage kind.
package net.minecraft.world.damagesource;
public class DamageType {}
