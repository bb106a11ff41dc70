/*
 * Base for tameable animals whose behaviour is driven by an integer mode: 0 wander, 4 rest or sit,
 * 6 follow the owner. Subclasses answer the abstract hooks, which switch goals on in registerGoals
 * and tune the counters in tick. Each runWhile wrapper re-checks a continue* hook, so its goal
 * only runs in the matching mode. The server changes the mode and sends entity event 13 for
 * resting or 5 otherwise, and handleEntityEvent mirrors that on clients, which otherwise only run
 * their client hook. A hit restarts a calm-down counter and, unless the owner struck, angers the
 * animal at the attacker for 400 ticks.
 */
package renmevia.libs.entity.tamable;

import java.util.function.BooleanSupplier;

import renmevia.libs.enums.ActivityPattern;
import renmevia.libs.helper.MobFunctions;
import renmevia.libs.helper.MobVariables;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.tags.TagKey;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.goal.*;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

public abstract class NeutralVariantTamableAnimal extends TamableAnimal {
	public static final byte MAKE_SOUND_EVENT_ID = 88;
	public float movingSpeed;
	/**
	 * lastHurtTick climbs from 0 after each hit and stops at lastHurtTickMax. angerTime counts
	 * down to end anger. idleSoundTick counts down to the next idle-sound roll; it starts at 0, so
	 * the first server tick rolls.
	 */
	private int behaviorType, genderVariant, bodyVariant, lastHurtTick, angerTime, idleSoundTick;
	private LivingEntity angerTarget;
	/**
	 * Set to the block position on the first server tick; GoBackHomeGoal steers back to it.
	 */
	private BlockPos home;

	protected NeutralVariantTamableAnimal(EntityType<? extends NeutralVariantTamableAnimal> entityType, Level level) {
		super(entityType, level);
		this.getNavigation().setCanFloat(this.canSwim());
		// Gender 0 comes with odds of 1 in isMaleChance, so 2 gives half. The body variant falls
		// in 0 to maxBodyVariant - 1. Both bounds must be positive, or nextInt throws.
		if (this.hasRandomGender()) this.genderVariant = this.random.nextInt(this.isMaleChance()) == 0 ? 0 : 1;
		if (this.hasRandomVariant()) this.bodyVariant = this.random.nextInt(this.maxBodyVariant());
	}

	public abstract boolean canSendChatMessage();
	public abstract boolean enablePanicGoal();
	public abstract boolean enableAvoidEntityGoal();
	public abstract boolean enableBreedGoal();
	public abstract boolean enableFollowParentGoal();
	public abstract boolean enableEatBlockGoal();
	public abstract boolean enableGoBackHomeGoal();
	public abstract boolean enableFollowOwnerGoal();
	public abstract boolean enableMeleeAttackGoal();
	public abstract boolean enableNearestAttackableTargetGoal();
	public abstract boolean enableProtectOwnerGoals();
	public abstract boolean enableHurtByTargetGoal();
	public abstract boolean canUseHurtByTargetGoal();
	public abstract boolean enableFollowMaleGoal();
	public abstract boolean enableFollowFemaleGoal();
	public abstract boolean enableFloatGoal();
	public abstract boolean enableWaterAvoidingRandomStrollGoal();
	public abstract boolean alertOthersWhenAttacked();
	public abstract boolean canAlertTarget(Mob mob);
	public abstract boolean avoidEntities(LivingEntity entity);
	public abstract boolean isEdibleBlock(BlockState state);
	public abstract Block edibleBaseGroundBlock();
	public abstract Block newBlockAfterBaseGroundBlockWasEaten();
	public abstract int eatBlockFrequency();
	public abstract byte eatingBroadCastID();
	public abstract void runWhenEatingOnClient();
	public abstract void runWhenEatingOnServer();
	public abstract int lastHurtTickMax();
	public abstract boolean isHealingWhenResting();
	public abstract float autoHealAmountWhenResting();
	public abstract int autoHealFrequencyWhenRestingInTicks();
	public abstract boolean hasRandomGender();
	public abstract int isMaleChance();
	public abstract boolean hasRandomVariant();
	public abstract int maxBodyVariant();
	public abstract boolean inheritParentsBodyVariant();
	public abstract boolean isPersistent();
	public abstract boolean canSpawnAnywhere();
	public abstract float getAnimalSoundVolume();
	public abstract SoundEvent hurtSound();
	public abstract SoundEvent idleSound(int number);
	public abstract int playIdleSoundChance();
	public abstract int idleSoundInterval();
	public abstract boolean canPlayIdleSound();
	public abstract void runWhenMakingSoundOnClient();
	public abstract void runBehaviorsOnServer(ServerLevel level);
	public abstract void runBehaviorsOnClient(Level level);
	public abstract void runWhenBreeding(Animal animal, Animal parent, AgeableMob partner);
	public abstract void runWhenBreedingTamedMob(Animal tameA, Animal otherTamedA, AgeableMob partner);
	public abstract void runDoHurtTargetOnServer(ServerLevel level, Entity target);
	public abstract boolean needsGenderToBreed();
	public abstract int tameChance();
	public abstract boolean sitAfterTaming();
	public abstract void addTamingSideEffects();
	public abstract boolean canTeleportToOwner();
	public abstract int teleportToOwnerDistance();
	public abstract int randomSleepIntervals();
	public abstract ActivityPattern activityPattern();
	public abstract float panicSpeed();
	public abstract TagKey<DamageType> isImmuneToDamageSource();
	public abstract float inflateAttackBoundingBox();
	public abstract boolean canSwim();
	public abstract boolean hasUnlimitedAirSupply();
	public abstract float randomStrollProbability();
	public abstract int randomGroundWalkInterval();
	public abstract float walkGroundSpeed();

	/**
	 * The continue* hooks gate the runWhile wrappers and are checked both before a goal starts and
	 * on each tick it runs; by default, panic and melee are never held back.
	 */
	public boolean continuePanicGoal() {
		return true;
	}

	public boolean continueMeleeAttackGoal() {
		return true;
	}

	public boolean continueFollowOwnerGoal() {
		return this.isTame() && this.behaviorType == 6;
	}

	public boolean continueWaterAvoidingRandomStrollGoal() {
		return this.behaviorType == 0;
	}

	public boolean continueGoBackHomeGoal() {
		return !this.isTame() && this.behaviorType == 0;
	}

	/**
	 * The mode may flip only for a wild animal with no target, at least lastHurtTickMax ticks
	 * after its last hit, while wandering or resting.
	 */
	public boolean canChangeActivityPattern() {
		return !this.isTame() && this.getTarget() == null && this.lastHurtTick >= this.lastHurtTickMax()
				&& (this.behaviorType == 0 || this.behaviorType == 4);
	}

	public int getGenderVariant() {
		return this.genderVariant;
	}

	public int getBodyVariant() {
		return this.bodyVariant;
	}

	public int getBehaviorType() {
		return this.behaviorType;
	}

	public void setBehaviorType(int behaviorType) {
		this.behaviorType = behaviorType;
	}

	public int getLastHurtTick() {
		return this.lastHurtTick;
	}

	public int getRandomNumber(Entity entity, int bound) {
		return entity.getRandom().nextInt(bound);
	}

	/**
	 * True with odds of 1 in chance, so chance 4 gives 25%; chance must be positive.
	 */
	public boolean getRandom(Entity entity, int chance) {
		return entity.getRandom().nextInt(chance) == 0;
	}

	public boolean isAngry() {
		return this.angerTime > 0;
	}

	/**
	 * Clearing angerTarget as well makes the target goal's filter reject everyone.
	 */
	public void stopBeingAngry() {
		this.angerTime = 0;
		this.angerTarget = null;
		this.setTarget(null);
	}

	@Override
	public void registerGoals() {
		// Lower numbers win when goals contend; follow-parent and eating share 6. The panic
		// subclass's tick only resets the navigation speed to panicSpeed, so the 1.25 passed in
		// holds just until the first tick.
		if (this.enablePanicGoal()) this.goalSelector.addGoal(1, this.runWhile(new PanicGoal(this, 1.25) {
			public void tick() { this.mob.getNavigation().setSpeedModifier(panicSpeed()); }
		}, this::continuePanicGoal));
		if (this.enableAvoidEntityGoal()) this.goalSelector.addGoal(2, new AvoidEntityGoal<>(this, LivingEntity.class, 8.0F, 1.25, this::avoidEntities));
		if (this.enableMeleeAttackGoal()) this.goalSelector.addGoal(3, this.runWhile(new MeleeAttackGoal(this, 1.25), this::continueMeleeAttackGoal));
		if (this.enableBreedGoal()) this.goalSelector.addGoal(4, new BreedGoal(this, 1.0));
		if (this.enableFollowOwnerGoal()) this.goalSelector.addGoal(5, this.runWhile(new FollowOwnerGoal(this, 1.0, 10.0F, 2.0F), this::continueFollowOwnerGoal));
		if (this.enableFollowParentGoal()) this.goalSelector.addGoal(6, new FollowParentGoal(this, 1.1));
		if (this.enableEatBlockGoal()) this.goalSelector.addGoal(6, new EatBlockGoal());
		if (this.enableGoBackHomeGoal()) this.goalSelector.addGoal(8, this.runWhile(new GoBackHomeGoal(), this::continueGoBackHomeGoal));
		// Picks only the stored anger target while anger lasts, and only if wantsToAttack allows
		// it given the owner.
		if (this.enableNearestAttackableTargetGoal()) this.targetSelector.addGoal(1, new NearestAttackableTargetGoal<>(this, LivingEntity.class,
				e -> this.isAngry() && e == this.angerTarget && this.wantsToAttack(e, this.getOwner())));
	}

	/**
	 * Lets a goal start and keep running only while the condition holds; once the condition turns
	 * false, canContinueToUse fails and the selector stops the goal.
	 */
	private Goal runWhile(Goal goal, BooleanSupplier condition) {
		return new Goal() {
			public boolean canUse() { return condition.getAsBoolean() && goal.canUse(); }
			public boolean canContinueToUse() { return condition.getAsBoolean() && goal.canContinueToUse(); }
			public void start() { goal.start(); }
			public void stop() { goal.stop(); }
			public void tick() { goal.tick(); }
		};
	}

	@Override
	public void tick() {
		super.tick();
		// Clients run only their hook; counters, mode changes, healing and sounds are decided on
		// the server.
		if (!(this.level() instanceof ServerLevel level)) {
			this.runBehaviorsOnClient(this.level());
			return;
		}
		if (this.home == null) this.home = this.blockPosition();
		// Saturates at the maximum so that canChangeActivityPattern can compare against it.
		if (this.lastHurtTick < this.lastHurtTickMax()) this.lastHurtTick++;
		// On the tick the countdown reaches zero, anger and target are cleared; 400 ticks after a
		// hit is 20 seconds at 20 ticks per second.
		if (this.angerTime > 0 && --this.angerTime == 0) this.stopBeingAngry();
		// Each eligible tick has odds of 1 in randomSleepIntervals to swap wandering (0) and
		// resting (4); event 13 or 5 tells clients the new mode.
		if (this.activityPattern() == ActivityPattern.CATHEMERAL && this.canChangeActivityPattern()
				&& this.random.nextInt(this.randomSleepIntervals()) == 0) {
			boolean lieDown = this.behaviorType == 0;
			this.setBehaviorType(lieDown ? 4 : 0);
			MobFunctions.broadcastEntityEvent(this, (byte) (lieDown ? 13 : 5));
		}
		// Heals while resting on ticks divisible by the frequency, so a frequency of 100 heals at
		// tickCount 100, 200 and so on.
		if (this.isHealingWhenResting() && this.behaviorType == 4 && this.tickCount % this.autoHealFrequencyWhenRestingInTicks() == 0) this.heal(this.autoHealAmountWhenResting());
		// The interval is in seconds, times 20 ticks. The chance is a percentage: nextInt(100) <
		// 30 holds 30 times in 100.
		if (--this.idleSoundTick <= 0) {
			this.idleSoundTick = this.idleSoundInterval() * 20;
			if (this.canPlayIdleSound() && this.random.nextInt(100) < this.playIdleSoundChance()) {
				this.playSound(this.idleSound(0), this.getSoundVolume(), this.getVoicePitch());
				MobFunctions.broadcastEntityEvent(this, MAKE_SOUND_EVENT_ID);
			}
		}
		this.runBehaviorsOnServer(level);
	}

	@Override
	public void handleEntityEvent(byte id) {
		// Mirrors server broadcasts: 5 sets wandering and 13 resting. Both are tested first and
		// take precedence over eatingBroadCastID.
		if (id == 5) {
			this.setBehaviorType(0);
		} else if (id == 13) {
			this.setBehaviorType(4);
		} else if (id == this.eatingBroadCastID()) {
			this.runWhenEatingOnClient();
		} else if (id == MAKE_SOUND_EVENT_ID) {
			this.runWhenMakingSoundOnClient();
		} else {
			super.handleEntityEvent(id);
		}
	}

	@Override
	public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
		// Damage in the immunity tag is refused before any damage is done; only accepted damage
		// resets lastHurtTick.
		if (source.is(this.isImmuneToDamageSource()) || !super.hurtServer(level, source, amount)) return false;
		this.lastHurtTick = 0;
		this.runWhenAttackedOnServer(level, source, amount);
		return true;
	}

	public void runWhenAttackedOnServer(ServerLevel level, DamageSource source, float amount) {
		// The owner's hits cause no anger. Anyone else becomes the anger target for 400 ticks. If
		// alerting is enabled, mobs of the same runtime class within 16 blocks of the bounding
		// box, in each direction, that canAlertTarget approves are pointed at the attacker.
		if (source.getEntity() instanceof LivingEntity attacker && attacker != this.getOwner()) {
			this.angerTime = 400;
			this.angerTarget = attacker;
			if (this.alertOthersWhenAttacked()) {
				for (Mob mob : MobFunctions.getEntitiesOfClass(this, this.getClass(), this.getBoundingBox().inflate(16))) {
					if (this.canAlertTarget(mob)) mob.setTarget(attacker);
				}
			}
		}
	}

	@Override
	public boolean canBreatheUnderwater() {
		return this.hasUnlimitedAirSupply();
	}

	@Override
	public float getSoundVolume() {
		return this.getAnimalSoundVolume();
	}

	@Override
	public SoundEvent getHurtSound(DamageSource source) {
		return this.hurtSound();
	}

	@Override
	public boolean removeWhenFarAway() {
		// Only wild animals that are not persistent may despawn.
		return !this.isPersistent() && !this.isTame();
	}

	@Override
	public boolean checkSpawnRules(Level level) {
		// Spawning needs a grass block directly below, unless canSpawnAnywhere.
		return this.canSpawnAnywhere() || level.getBlockState(this.blockPosition().below()).is(Blocks.GRASS_BLOCK);
	}

	@Override
	public boolean isWithinMeleeAttackRange(LivingEntity target) {
		// The default-reach attack box grows by inflateAttackBoundingBox on every side before the
		// overlap test.
		return MobFunctions.getAttackBoundingBox(this, MobVariables.DEFAULT_ATTACK_REACH).inflate(this.inflateAttackBoundingBox())
				.intersects(target.getBoundingBox());
	}

	@Override
	public boolean shouldTryTeleportToOwner() {
		// teleportToOwnerDistance is compared with the squared distance, so 144 means 12 blocks.
		return this.canTeleportToOwner() && this.getOwner() != null && this.distanceToSqr(this.getOwner()) >= this.teleportToOwnerDistance();
	}

	@Override
	public boolean doHurtTarget(ServerLevel level, Entity target) {
		// The hook runs only after a hit lands.
		boolean hurt = super.doHurtTarget(level, target);
		if (hurt) this.runDoHurtTargetOnServer(level, target);
		return hurt;
	}

	@Override
	public boolean mobInteract(Player player) {
		ItemStack stack = player.mainHandItem;
		// Taming needs a wild animal, food in the main hand and a 1 in tameChance roll. The same
		// click never also cycles the mode, since a food stack is not empty.
		if (!this.isTame() && this.isFood(stack) && this.random.nextInt(this.tameChance()) == 0) {
			this.tame(player);
			this.addTamingSideEffects();
			if (this.sitAfterTaming()) {
				this.setBehaviorType(4);
				MobFunctions.broadcastEntityEvent(this, (byte) 13);
			}
		}
		if (this.isOwnedBy(player) && stack.isEmpty()) {
			// Empty-handed owner clicks cycle 4 to 6, 6 to 0, and anything else to 4. Following
			// sends event 5, like wandering, so clients record it as 0. Returning true skips
			// super.
			int next = this.behaviorType == 4 ? 6 : this.behaviorType == 6 ? 0 : 4;
			this.setBehaviorType(next);
			MobFunctions.broadcastEntityEvent(this, (byte) (next == 4 ? 13 : 5));
			if (this.canSendChatMessage()) player.sendSystemMessage(next == 4 ? "Sitting" : next == 6 ? "Following you" : "Wandering");
			return true;
		}
		return super.mobInteract(player);
	}

	@Override
	public boolean canMate(Animal other) {
		// With needsGenderToBreed, the two partners' gender values must differ.
		return super.canMate(other) && (!this.needsGenderToBreed() || ((NeutralVariantTamableAnimal) other).genderVariant != this.genderVariant);
	}

	@Override
	public AgeableMob getBreedOffspring(ServerLevel level, AgeableMob partner) {
		NeutralVariantTamableAnimal baby = (NeutralVariantTamableAnimal) this.getType().create(level);
		// Each parent's body variant is equally likely. A parent with a player owner passes that
		// owner to the baby, and the tamed-breeding hook runs before the general one.
		if (this.inheritParentsBodyVariant()) baby.bodyVariant = (this.random.nextBoolean() ? this : (NeutralVariantTamableAnimal) partner).bodyVariant;
		if (this.getOwner() instanceof Player owner) {
			baby.tame(owner);
			this.runWhenBreedingTamedMob(baby, this, partner);
		}
		this.runWhenBreeding(baby, this, partner);
		return baby;
	}

	/**
	 * A 40-tick eating pause: start stops movement and tells clients, and tick acts once the timer
	 * runs out.
	 */
	private class EatBlockGoal extends Goal {
		private int eatTick;

		public boolean canUse() {
			BlockPos pos = blockPosition();
			// Runs only in wander mode, with odds of 1 in eatBlockFrequency per check, and needs
			// an edible block at the feet or the base ground block just below.
			return getBehaviorType() == 0 && getRandom().nextInt(eatBlockFrequency()) == 0
					&& (isEdibleBlock(level().getBlockState(pos)) || level().getBlockState(pos.below()).is(edibleBaseGroundBlock()));
		}

		public boolean canContinueToUse() { return this.eatTick > 0; }

		public void start() {
			this.eatTick = 40;
			getNavigation().stop();
			MobFunctions.broadcastEntityEvent(NeutralVariantTamableAnimal.this, eatingBroadCastID());
		}

		public void tick() {
			// Nothing happens until the 40th tick; then eatTick is 0 and canContinueToUse ends the
			// goal. The feet block is preferred and is destroyed without drops. Otherwise the
			// ground block is swapped with flag 2, which sends the change to clients. The server
			// hook runs even if neither block is still there.
			if (--this.eatTick > 0) return;
			BlockPos pos = blockPosition();
			if (isEdibleBlock(level().getBlockState(pos))) {
				level().destroyBlock(pos, false, NeutralVariantTamableAnimal.this);
			} else if (level().getBlockState(pos.below()).is(edibleBaseGroundBlock())) {
				level().setBlock(pos.below(), newBlockAfterBaseGroundBlockWasEaten().defaultBlockState(), 2);
			}
			runWhenEatingOnServer();
		}
	}

	/**
	 * Walks back once the animal is more than 32 blocks from the bottom centre of home, a squared
	 * distance over 1024. The wrapper also limits this to wild, wandering animals, and the goal
	 * ends when navigation is done.
	 */
	private class GoBackHomeGoal extends Goal {
		public boolean canUse() { return home != null && distanceToSqr(Vec3.atBottomCenterOf(home)) > 32 * 32; }
		public boolean canContinueToUse() { return !getNavigation().isDone(); }
		public void start() { getNavigation().moveTo(home.getX() + 0.5, home.getY(), home.getZ() + 0.5, walkGroundSpeed()); }
	}
}
