// Stand-in for Minecraft: a world; records sounds, events, particles.
package net.minecraft.world.level;
import java.util.*;
import java.util.function.Predicate;
import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.AABB;
public class Level {
	public record Sound(Entity entity, SoundEvent sound, float volume) {}
	public record Event(Entity entity, byte id) {}
	public final boolean isClientSide;
	public final Map<BlockPos, BlockState> blocks = new HashMap<>();
	public final List<Entity> entities = new ArrayList<>();
	public final List<Sound> sounds = new ArrayList<>();
	public final List<Event> events = new ArrayList<>();
	public final List<String> particles = new ArrayList<>();
	public int skyDarken;
	public Level(boolean isClientSide) { this.isClientSide = isClientSide; }
	public void tick() {
		for (Entity entity : List.copyOf(this.entities)) { entity.tickCount++; entity.tick(); }
		this.entities.removeIf(Entity::isRemoved);
	}
	public int getSkyDarken() { return this.skyDarken; }
	public BlockState getBlockState(BlockPos pos) { return this.blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState()); }
	/**
	 * Only a water block counts as water here, while Minecraft also reports waterlogged blocks.
	 */
	public FluidState getFluidState(BlockPos pos) { return new FluidState(this.getBlockState(pos).is(Blocks.WATER)); }
	/**
	 * The flags are ignored, so unlike Minecraft no neighbour updates follow.
	 */
	public void setBlock(BlockPos pos, BlockState state, int flags) { this.blocks.put(pos, state); }
	/**
	 * Unlike Minecraft, drop and entity are ignored, so no items or break effects result.
	 */
	public boolean destroyBlock(BlockPos pos, boolean drop, Entity entity) { return this.blocks.remove(pos) != null; }
	public void addFreshEntity(Entity entity) { this.entities.add(entity); }
	public void broadcastEntityEvent(Entity entity, byte id) { this.events.add(new Event(entity, id)); }
	public void addParticle(String particle, double x, double y, double z, double dx, double dy, double dz) { this.particles.add(particle); }
	public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box) {
		return this.entities.stream().filter(e -> type.isInstance(e) && e.isAlive() && e.getBoundingBox().intersects(box)).map(type::cast).toList();
	}
	public <T extends Entity> T getNearestEntity(Class<T> type, Entity from, double range, Predicate<T> test) {
		return this.getEntitiesOfClass(type, from.getBoundingBox().inflate(range)).stream().filter(e -> e != from && from.distanceToSqr(e) <= range * range && test.test(e))
				.min(Comparator.comparingDouble(from::distanceToSqr)).orElse(null);
	}
}
