// Stand-in for Minecraft: an item kind.
package net.minecraft.world.item;
public record Item(net.minecraft.resources.ResourceLocation id) {}
