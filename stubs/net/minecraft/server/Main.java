// Stand-in for Minecraft: the launcher.
package net.minecraft.server;
import static java.util.stream.Collectors.*;
import com.mojang.blaze3d.vertex.PoseStack;
import java.util.*;
import net.fabricmc.api.*;
import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import renmevia.libs.entity.tamable.NeutralVariantTamableAnimal;
public class Main {
	public static void boot() throws Exception {
		FabricLoader.getInstance().getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
		FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
	}
	public static ServerLevel floor() {
		ServerLevel level = new ServerLevel();
		for (int i = 0; i < 41 * 41; i++) level.setBlock(new BlockPos(i / 41 - 20, 0, i % 41 - 20), Blocks.GRASS_BLOCK.defaultBlockState(), 3);
		return level;
	}
	/**
	 * Runs a scripted scene and prints results, unlike Minecraft's server Main, which starts a
	 * dedicated server.
	 */
	public static void main(String[] args) throws Exception {
		boot();
		ServerLevel level = floor();
		for (int i = 0; i < 25; i++) {
			level.setBlock(new BlockPos(5 + i / 5, 0, 5 + i % 5), Blocks.WATER.defaultBlockState(), 3);
			level.setBlock(new BlockPos(5 + i / 5, -1, 5 + i % 5), Blocks.MUD.defaultBlockState(), 3);
		}
		level.setBlock(new BlockPos(-6, 1, -6), Blocks.MELON.defaultBlockState(), 3);
		Player player = new Player(level);
		level.addFreshEntity(player);
		List<NeutralVariantTamableAnimal> mobs = new ArrayList<>();
		for (var entry : BiomeModifications.SPAWNS) {
			for (int i = 0; entry.selector().test("overworld") && i < entry.max(); i++) {
				var mob = SpawnPlacements.spawn(entry.type(), level, new BlockPos(-3, 1, -3));
				if (mob != null) mobs.add((NeutralVariantTamableAnimal) mob);
			}
		}
		for (int tick = 1; tick <= (args.length > 0 ? Integer.parseInt(args[0]) : 3000); tick++) {
			level.tick();
			for (int i = 0; tick % 500 == 0 && i < mobs.size(); i++) {
				var mob = mobs.get(i);
				System.out.printf("tick %d: %s gender %d variant %d behaviour %d health %.0f target %s%n", tick, mob.blockPosition(), mob.getGenderVariant(), mob.getBodyVariant(), mob.getBehaviorType(), mob.getHealth(), mob.getTarget());
			}
		}
		System.out.println("sounds: " + level.sounds.stream().collect(groupingBy(s -> s.sound().location() + " at " + s.volume(), counting())));
		System.out.println("entity events: " + level.events.stream().collect(groupingBy(e -> e.id(), counting())) + "\nchat: " + player.messages);
		for (var mob : mobs) {
			PoseStack pose = new PoseStack();
			var texture = ((EntityRendererProvider) EntityRendererRegistry.RENDERERS.get(mob.getType())).create(new EntityRendererProvider.Context()).render(mob, 0, pose);
			System.out.println("render: " + texture + " at scale " + pose.scale);
		}
	}
}
