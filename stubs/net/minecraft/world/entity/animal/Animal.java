// Stand-in for Minecraft.
package net.minecraft.world.entity.animal;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
public abstract class Animal extends AgeableMob {
	private boolean inLove;
	protected Animal(EntityType<? extends Animal> type, net.minecraft.world.level.Level level) { super(type, level); }
	public abstract boolean isFood(ItemStack stack);
	public boolean isInLove() { return this.inLove; }
	public boolean canMate(Animal other) { return other != this && other.getClass() == this.getClass() && this.inLove && other.inLove; }
	public boolean mobInteract(Player player) {
		if (!this.isFood(player.mainHandItem) || this.getAge() != 0 || this.inLove) return false;
		player.mainHandItem.shrink(1);
		return this.inLove = true;
	}
	/**
	 * Unlike Minecraft, this has no null check on the offspring and drops no experience.
	 */
	public void spawnChildFromBreeding(ServerLevel level, Animal partner) {
		AgeableMob baby = this.getBreedOffspring(level, partner);
		this.setAge(6000);
		partner.setAge(6000);
		this.inLove = partner.inLove = false;
		baby.setAge(-24000);
		baby.setPos(this.getX(), this.getY(), this.getZ());
		level.addFreshEntity(baby);
	}
}
