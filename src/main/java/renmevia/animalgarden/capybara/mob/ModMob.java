/*
 * Defines a tamable animal mob that moves on land and in water. It sets its pathfinding costs,
 * attributes, movement controls and amphibious navigation, and switches inherited goals on or off
 * through boolean hooks. Each server tick, runBehaviorsOnServer reads and updates shared fields:
 * the panic counter, the freeze counter, and three targets (an entity, an item and a block).
 * Together these drive seeking water or mud, fleeing, approaching creatures and eating items,
 * melons or pumpkins. The client side, runBehaviorsOnClient, plays animation states from the
 * behavior type and the freeze counter. Entity events 89, 90 and 91 keep the client's freeze
 * counter and stand-up animation in step with the server.
 */
package renmevia.animalgarden.capybara.mob;

import renmevia.animalgarden.capybara.config.ModConfigs;
import renmevia.animalgarden.capybara.mob.controllers.MobLookControl;
import renmevia.animalgarden.capybara.mob.controllers.MobMoveControl;
import renmevia.animalgarden.capybara.mob.controllers.ModAmphibiousPathNavigation;
import renmevia.animalgarden.capybara.mob.goals.DefaultRandomStrollGoal;
import renmevia.animalgarden.capybara.setup.Registrations;
import renmevia.libs.animations.Mth;
import renmevia.libs.entity.tamable.NeutralVariantTamableAnimal;
import renmevia.libs.enums.ActivityPattern;
import renmevia.libs.helper.MobFunctions;
import renmevia.libs.helper.MobVariables;
import renmevia.libs.helper.ModAnimationState;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.FluidTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.behavior.BehaviorUtils;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.ai.util.DefaultRandomPos;
import net.minecraft.world.entity.ai.util.LandRandomPos;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.pathfinder.PathType;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class ModMob extends NeutralVariantTamableAnimal 
{
    /**
     * Client-side animation states. Each is started at the current tickCount and checked for
     * completion through animationEnded.
     */
    public ModAnimationState wink = new ModAnimationState();
	public ModAnimationState rightEar = new ModAnimationState();
	public ModAnimationState leftEar = new ModAnimationState();
	public ModAnimationState breathing = new ModAnimationState();
	public ModAnimationState eat = new ModAnimationState();
	public ModAnimationState headLookLeft = new ModAnimationState();
	public ModAnimationState headLookRight = new ModAnimationState();
	public ModAnimationState headLookUp = new ModAnimationState();
	public ModAnimationState headLookDown = new ModAnimationState();
    public ModAnimationState headTiltLeft = new ModAnimationState();
	public ModAnimationState headTiltRight = new ModAnimationState();
    public ModAnimationState standUp = new ModAnimationState();
    public ModAnimationState makeSound1 = new ModAnimationState();
    public ModAnimationState makeSoundMultiple = new ModAnimationState();
    public ModAnimationState fromDefaultToSleeping = new ModAnimationState();
    public ModAnimationState sleepingLoop = new ModAnimationState();
    public ModAnimationState fromSleepingToDefault = new ModAnimationState();
	/**
	 * Blend weight between 0 and 1, moved by 0.05 per client tick. Going from fully dry to fully
	 * swimming takes 20 ticks.
	 */
	public float swimWeight = 0;
    /**
     * Countdown of ticks during which the mob is held in place. The server and the client each
     * decrement their own copy, and entity events 90 and 91 set the client copy.
     */
    public int unableToMoveTick;
	/**
	 * Only one of the three targets is pursued at a time, checked in the order item, block, living
	 * entity, every 10 ticks on the server.
	 */
	public ItemEntity itemEntityTarget = null;
	public LivingEntity livingEntityTarget = null;
	public BlockPos targetBlockPos = null;
    /**
     * Panic countdown, set to 300 when attacked or when defending an owner, and decremented once
     * per server tick.
     */
    public int isInPanicTick;
	/**
	 * Recomputed at the start of every server tick from the level's sky darkening. It selects
	 * between water and land destinations in getPosition.
	 */
	public boolean goIntoWater = true;
	
    public ModMob(EntityType<? extends ModMob> entityType, Level level) {
        super(entityType, level);
		// A negative malus marks these path types as impassable for the pathfinder. A zero malus
		// on water and water edges makes them cost the same as open ground.
		this.setPathfindingMalus(PathType.POWDER_SNOW, -1.0F);
		this.setPathfindingMalus(PathType.FIRE, -1.0F);
		this.setPathfindingMalus(PathType.LAVA, -1.0F);
		this.setPathfindingMalus(PathType.WATER, 0.0F);
		this.setPathfindingMalus(PathType.WATER_BORDER, 0.0F);
		
		this.moveControl = new MobMoveControl(this, 85, 20, 1.0f, false);
        this.lookControl = new MobLookControl(this);
	}

    /**
     * The base MAX_HEALTH of 20 matches the untamed value that addTamingSideEffects restores.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Mob.createMobAttributes()
                .add(Attributes.MAX_HEALTH, 20)
                .add(Attributes.MOVEMENT_SPEED, 0.25)
                .add(Attributes.ARMOR, 10)
                .add(Attributes.ARMOR_TOUGHNESS, 7.5)
                .add(Attributes.FOLLOW_RANGE, 16)
                .add(Attributes.TEMPT_RANGE, 12)
                .add(Attributes.ATTACK_DAMAGE, 2);
    }

	

	@Override
	public boolean canSendChatMessage() {
		return ModConfigs.enableBehaviorChatMessages;
	}
	
	@Override
	public boolean enablePanicGoal() {
		return true;
	}
	
	@Override
	public boolean enableAvoidEntityGoal() {
		return true;
	}
	
	@Override
	public boolean enableBreedGoal() {
		return true;
	}
	
	@Override
	public boolean enableFollowParentGoal() {
		return true;
	}
	
	@Override
	public boolean enableEatBlockGoal() {
		return true;
	}
	
	@Override
	public boolean enableGoBackHomeGoal() {
		return true;
	}
	
	@Override
	public boolean enableFollowOwnerGoal() {
		return true;
	}
	
	@Override
	public boolean continueFollowOwnerGoal() {
		// Following the owner pauses while the panic counter is running.
		return this.isInPanicTick == 0 && super.continueFollowOwnerGoal();
	}
	
	@Override
	public boolean enableMeleeAttackGoal() {
		return true;
	}
	
	@Override
	public boolean enableNearestAttackableTargetGoal() {
		return true;
	}
	
	@Override
	public boolean enableProtectOwnerGoals() {
		return false;
	}
	
	public boolean isEdibleBlock(BlockState state) {
		return state.is(Registrations.EDIBLE_BLOCKS);
	}
	
    public Block edibleBaseGroundBlock() {
    	return Blocks.GRASS_BLOCK;
    }
    
    public Block newBlockAfterBaseGroundBlockWasEaten() {
    	return Blocks.DIRT;
    }
    
    public int eatBlockFrequency() {
    	return 500;
    }
    
    public byte eatingBroadCastID() {
    	return 10;
    }
	
    
    @Override
	public boolean canUseHurtByTargetGoal() {
        // Only babies (negative age) use the hurt-by-target hook and alert others when attacked.
        return this.getAge() < 0;
    }
    
    @Override
	public boolean enableHurtByTargetGoal() {
		return false;
	}
    
    @Override
	public boolean alertOthersWhenAttacked() {
        return this.getAge() < 0;
    }

    @Override
	public boolean canAlertTarget(Mob mob) {
        // Only other ModMob instances with gender variant 1 are alerted.
        return mob instanceof ModMob modMob && modMob.getGenderVariant() == 1;
    }

    @Override
	public boolean continueWaterAvoidingRandomStrollGoal() {
		// Random strolling continues only while the mob has no target of any kind, is not
		// panicking and is not frozen.
		return this.livingEntityTarget == null && this.targetBlockPos == null && this.itemEntityTarget == null 
				&& this.isInPanicTick == 0 && this.unableToMoveTick == 0
				&& super.continueWaterAvoidingRandomStrollGoal();
    }
    
    /**
     * Decides whether the avoid-entity goal should flee from e. During panic, a non-ModMob is
     * never avoided by a gender-1 mob that already has an attack target. It is always avoided by a
     * gender-0 mob, and otherwise only when it is the recorded living target.
     */
    public boolean avoidEntities(LivingEntity e) {
		if(this.isInPanicTick > 0 && !(e instanceof ModMob)) {
			if(this.getGenderVariant() == 1 && this.getTarget() != null) {
				return false;
			}
			if(this.getGenderVariant() == 0 || (this.livingEntityTarget != null && this.livingEntityTarget == e)) {
				return true;
			}
		}
        // Outside the panic cases, only a player is avoided, and only while panic is still running
        // and the mob is untamed, not angry, not frozen and has no target of its own.
        return !this.isAngry() && !this.isTame() && this.unableToMoveTick <= 0 && this.targetBlockPos == null && this.itemEntityTarget == null && this.livingEntityTarget == null && e instanceof Player && this.isInPanicTick > 0;
    }
	
    @Override
	public boolean continueMeleeAttackGoal() {
    	// Only adult gender-1 mobs keep a melee attack going.
    	return this.getGenderVariant() == 1 && this.getAge() >= 0 && super.continueMeleeAttackGoal();
    }
    
	@Override
	public boolean continuePanicGoal() {
		return this.livingEntityTarget == null && this.targetBlockPos == null 
				&& this.itemEntityTarget == null && this.isInPanicTick == 0 && this.unableToMoveTick == 0 
				&& super.continuePanicGoal();
	}
	
	@Override
	public boolean canTeleportToOwner() {
		return true;
	}
	
	@Override
	public boolean continueGoBackHomeGoal() {
		return this.livingEntityTarget == null && this.targetBlockPos == null && 
				this.itemEntityTarget == null && this.isInPanicTick == 0 &&
				super.continueGoBackHomeGoal();
	}

    @Override
    public boolean canAttack(LivingEntity livingEntity) {
        // Babies and gender-0 mobs never attack.
        if (this.getAge() < 0 || livingEntity == null || this.getGenderVariant() == 0)
        {
            return false;
        }
        // Pets sharing this mob's owner are excluded. The owner check on the other pet prevents
        // two unowned animals from matching on a null owner.
        if (livingEntity instanceof TamableAnimal tameable)
        {
            if (tameable.getOwner() != null && tameable.getOwner() == this.getOwner())
            {
                return false;
            }
        }

        return super.canAttack(livingEntity);
    }

    @Override
    public boolean wantsToAttack(LivingEntity entity, LivingEntity owner)
    {
        if (entity == null || this.getAge() < 0 || this.getGenderVariant() == 0)
        {
            return false;
        }
        if (entity instanceof TamableAnimal tameable)
        {
            if (tameable.getOwner() != null && tameable.getOwner() == this.getOwner())
            {
                return false;
            }
        }
        // A tame mob also refuses to target its own owner.
        if(this.isTame() && this.getOwner() != null && this.getOwner() == entity) return false;
        return super.wantsToAttack(entity, owner);
    }
    
    @Override
    public int lastHurtTickMax() {
    	// Converts the configured seconds into ticks at 20 per second. For example, 10 seconds
    	// gives 200 ticks.
    	return ModConfigs.startToRestAfterXSec * 20;
    }

    
	@Override
	public boolean isHealingWhenResting() {
		return true;
	}
	
	@Override
	public float autoHealAmountWhenResting() {
		return 1;
	}
	
	public int autoHealFrequencyWhenRestingInTicks() {
		return 100;
	}
	
	public boolean hasRandomGender() {
		return true;
	}
	
	public int isMaleChance() {
		return 2;
	}

	public boolean isPersistent() {
		return ModConfigs.isAlwaysPersistent;
	}
	
	public float getAnimalSoundVolume() {
		return ModConfigs.soundVolume;
	}
	
	public void runWhenBreeding(Animal animal, Animal parent, AgeableMob partner) {
		
	}

	public boolean canSpawnAnywhere() {
		return false;
	}
	
	public boolean canBeDamagedFromFalling() {
		return true;
	}
	
	public void runWhenEatingOnClient() {
		// Restarts the eat animation only once the previous run has lasted at least 3 seconds, so
		// repeated eating events do not restart it every tick.
		if(this.animationEnded(eat, 3f)) this.eat.start(this.tickCount);
	}
	
	public void runWhenEatingOnServer() {
		
	}

	public int maxBodyVariant() {
		return 8;
	}
	
	public boolean hasRandomVariant() {
		return true;
	}
	
	public void runWhenBreedingTamedMob(Animal tameA, Animal otherTamedA, AgeableMob partner) {
		
	}
	
	public boolean sitAfterTaming() {
		return true;
	}
	
	public SoundEvent hurtSound() {
		return Registrations.IDLE.get();
	}
	
	public SoundEvent idleSound(int number) {
		return Registrations.IDLE.get();
	}
	
	public boolean isFood(ItemStack itemstack) {
		return MobFunctions.isFood(itemstack, this);
	}
	
	public int randomSleepIntervals() {
		return ModConfigs.randomSleepInterval;
	}
	
	public boolean needsGenderToBreed() {
		return true;
	}
	
	@Override
	public void registerGoals() {
		super.registerGoals();
		// The speed, probability and interval are read once here and passed as numbers. At
		// registration the panic counter is still 0, so the goal receives 0.70 as its speed.
		this.goalSelector.addGoal(7, new DefaultRandomStrollGoal(this, this.walkGroundSpeed(), this.randomStrollProbability(),this.randomGroundWalkInterval()));
	}
	
	public boolean canAttackRandomly() {
		return false;
	}
	
	public int randomAttackChance() {
		return 0;
	}
	
	public boolean attackLivingEntitiesRandomly(LivingEntity targetEntity, LivingEntity self) {
		return false;
	}
	
	public boolean makeSoundBeforeRandomAttack() {
		return false;
	}
	
	public boolean canAttackPlayerOnRandomAttack() {
		return false;
	}
	
	public double randomAttackXZRange() {
		return 1;
	}

	/**
	 * Per-tick server logic. It runs in order: the water or mud search, the panic countdown, owner
	 * defence, target selection and pursuit, then the freeze countdown.
	 */
	public void runBehaviorsOnServer(ServerLevel level) {
		this.goIntoWater = level.getSkyDarken() <= 0;
		// The water search runs only every 100 ticks, because each run scans a 17 by 17 by 17 cube
		// of 4913 positions.
		if(this.goIntoWater && this.tickCount % 100 == 0) {
			final BlockPos entityPos = blockPosition();
			final BlockState blockState = level.getBlockState(entityPos);
			// Searches only when the mob is neither standing in mud nor already in water.
			if (!blockState.is(Blocks.MUD) && !this.isInWater() && (itemEntityTarget == null || livingEntityTarget == null || targetBlockPos == null || isInPanicTick == 0 || unableToMoveTick == 0 || this.getBehaviorType() == 0 || this.getTarget() == null)) {
        		int radius = 8;
        		// Returns the first match in x, then y, then z order from the corner of the cube,
        		// not the nearest match. Mud at a position is accepted before water is checked
        		// there.
        		findWater:
        		for (int x = -radius; x <= radius; ++x) {
        		    for (int y = -radius; y <= radius; ++y) {
        		        for (int z = -radius; z <= radius; ++z) {
        		        	BlockPos checkPos = entityPos.offset(x, y, z);
        		        	BlockState state = level.getBlockState(checkPos);
        		        	if (state.is(Blocks.MUD)) {
    		                    targetBlockPos = checkPos;
    		                    break findWater;
        		        	}
        		        	
        		        	FluidState fluidState = level.getFluidState(checkPos);
        		        	// Water counts only if it has air above and a sturdy top face beneath
        		        	// it, so the mob heads for a water surface over solid ground.
        		        	if (fluidState.is(FluidTags.WATER)) {
    		                    BlockPos abovePos = checkPos.above();
    		                    boolean isAirAbove = level.getBlockState(abovePos).isAir();
    		                    BlockPos belowPos = checkPos.below();
    		                    BlockState belowState = level.getBlockState(belowPos);
    		                    boolean isSolidBelow = belowState.isFaceSturdy(level, belowPos, Direction.UP);
    		                    if (isAirAbove && isSolidBelow) {
    		                        targetBlockPos = checkPos;
    		                        break findWater;
    		                    }
        		        	}
        		        }
        		    }
        		}
        	}
		}
    	// While panicking, the mob calls out every 30 ticks and heals 1 point every 40 ticks. Over
    	// a full 300-tick panic that is at most 8 points.
    	if(isInPanicTick > 0) {
    		isInPanicTick -= 1;
    		if(this.tickCount % 30 == 0) {
    			this.playSound(Registrations.IDLE.get(), this.getSoundVolume() + 0.25f, this.getVoicePitch());
    		}
    		// When the panic ends, the creature being fled from is dropped as the target.
    		if(isInPanicTick == 0 && this.livingEntityTarget != null) {
    			livingEntityTarget = null;
    		}
    		if(this.getHealth() < this.getMaxHealth()) {
    			if(this.tickCount % 40 == 0) {
    				this.heal(1);
    			}
    		}
    		// Every 20 ticks, picks a position up to 16 blocks horizontally and 7 vertically away
    		// from the threat. It runs there at speed 1.4 only while the threat is within 12
    		// blocks (144 squared), and never when behavior type is 4.
    		if(this.tickCount % 20 == 0 && this.livingEntityTarget != null && this.getBehaviorType() != 4) {
	    		Vec3 vec3d = DefaultRandomPos.getPosAway(this, 16, 7, this.livingEntityTarget.position());
	    		if(vec3d != null && this.distanceToSqr(this.livingEntityTarget) < 144.0) {
	    			this.getNavigation().moveTo(vec3d.x,vec3d.y,vec3d.z, 1.4);
	    		}
    		}
    	}
    	
    	// Tame mobs in behavior type 6 scan every 100 ticks for mobs within 16 blocks horizontally
    	// and 4 vertically that are targeting the owner.
    	if(this.tickCount % 100 == 0) {
    		if(this.unableToMoveTick == 0 && this.getBehaviorType() == 6 && this.isTame()) {
	    		Mob nearest = null; 
				double closestDistance = Double.MAX_VALUE;
				List<Mob> list = MobFunctions.getEntitiesOfClass(this, Mob.class, getBoundingBox().inflate(16, 4, 16));
				if (!list.isEmpty()) {
					for (Mob entity : list) {
						if(entity.isAlive()) {
							double distance = this.distanceToSqr(entity);
							// Every mob targeting the owner is redirected onto this mob and
							// restarts the panic. The nearest of them becomes the living target
							// the panic logic flees from.
							if (this.getOwner() != null && entity.getTarget() == this.getOwner()) {
								entity.setTarget(this);
								isInPanicTick = 300;
								if (distance < closestDistance) {
									closestDistance = distance;
									nearest = entity;
								}
							}
						}
					}
				}
				if(nearest != null) {
					this.livingEntityTarget = nearest;
				}
    		}
    	}
    	// Idle foraging and socialising run only in behavior type 0 and only while the mob is not
    	// frozen.
    	if(this.unableToMoveTick == 0 && this.getBehaviorType() == 0) {
    		if (this.tickCount % 100 == 0) {
    			// Every 100 ticks, with a 1 in 5 chance and no current target, it looks for a
    			// creature within 12 blocks horizontally and 4 vertically.
    			if(this.livingEntityTarget == null && this.itemEntityTarget == null && this.targetBlockPos == null && this.getRandom().nextInt(5) == 0) {
    				LivingEntity nearest = null; 
    				int preferredDistance = 12;
    				double closestDistance = Double.MAX_VALUE;
    				List<LivingEntity> list = MobFunctions.getEntitiesOfClass(this, LivingEntity.class, getBoundingBox().inflate(preferredDistance, preferredDistance / 3D, preferredDistance));
    				if (!list.isEmpty()) {
    					for (LivingEntity entity : list) {
    						if(entity.isAlive()) {
	    						double distance = this.distanceToSqr(entity);
	    						// A ModMob qualifies only if it is more than 4 blocks away (16
	    						// squared), which also excludes this mob itself if the list holds
	    						// it. A qualifying ModMob replaces a non-ModMob pick regardless of
	    						// distance.
	    						if(entity instanceof ModMob && distance > 16.0) {
	        						if (distance < closestDistance || !(nearest instanceof ModMob)) {
		    							closestDistance = distance;
		    							nearest = entity;
	        						}
    							} else if(!(entity instanceof ModMob) && !(entity instanceof Monster) && !entity.isInWater() && distance < closestDistance) {
	    							closestDistance = distance;
	    							nearest = entity;
	    						}
    						}
    					}
    				}
    				if(nearest != null) {
    					this.livingEntityTarget = nearest;
    				}
    			} else if(this.isInPanicTick == 0 && this.itemEntityTarget == null && this.getHealth() < this.getMaxHealth() && this.getTarget() == null) {
    				ItemEntity nearest = null; 
    				double closestDistance = Double.MAX_VALUE;
				int preferredDistance = 6;
				List<ItemEntity> list = MobFunctions.getEntitiesOfClass(this, ItemEntity.class, getBoundingBox().inflate(preferredDistance, preferredDistance / 3D, preferredDistance));
    				if (!list.isEmpty()) {
    					for (ItemEntity ie : list) {
    						if(ie.isAlive() && !ie.getItem().isEmpty() && ie.getItem().is(Registrations.TAME_FOOD_ITEMS)) {
    	    						double distance = this.distanceToSqr(ie);
    		    					if (distance < closestDistance) {
    		    						closestDistance = distance;
    		    						nearest = ie;
    		    					}
    						}
    					}
    				}
    				if(nearest != null) {
    					this.livingEntityTarget = null;
    					this.itemEntityTarget = nearest;
    				}
    			} else if(this.isInPanicTick == 0 && this.targetBlockPos == null && this.getTarget() == null) {
	        		BlockPos blockPos = this.blockPosition();
	        		int radius = 8;
	        		int heightRadius = 2;
	        		findFood:
        		    for (int y = -heightRadius; y <= heightRadius; ++y) {
        		        for (int x = -radius; x <= radius; ++x) {
        		        	for (int z = -radius; z <= radius; ++z) {
    		        		BlockPos checkPos = blockPos.offset(x, y, z);
    		        		BlockState state = level.getBlockState(checkPos);
    		        		if (state != null && (state.is(Blocks.MELON) || state.is(Blocks.PUMPKIN))) {
    		        			this.livingEntityTarget = null;
    		        			this.targetBlockPos = checkPos;
    		        			break findFood;
    		        		}
        		        	}
        		        }
        		    }
	        		
    			}
    		}
	    	// Target pursuit runs every 10 ticks. Any target farther than about 31.6 blocks (1000
	    	// squared) or no longer present is dropped.
	    	if(this.tickCount % 10 == 0) {
		    	if(this.isInPanicTick == 0 && this.itemEntityTarget != null && this.getTarget() == null) {
		    		if(!this.itemEntityTarget.isAlive() || this.distanceToSqr(this.itemEntityTarget) > 1000) {
		    			this.itemEntityTarget = null;
		    		} else {
		    			if (this.getHealth() < this.getMaxHealth()) {
		    				// Eating the item needs the attack box grown by 0.5 to touch it.
		    				// Eating heals 10, plays the sound, broadcasts the eating event and
		    				// removes the item.
		    				if(MobFunctions.getAttackBoundingBox(this, MobVariables.DEFAULT_ATTACK_REACH).inflate(0.5).intersects(this.itemEntityTarget.getBoundingBox())) {
		    					this.heal(10);
		    					this.playSound(SoundEvents.PANDA_EAT, this.getSoundVolume(), this.getVoicePitch());
			    				MobFunctions.broadcastEntityEvent(this, this.eatingBroadCastID());
			    				this.itemEntityTarget.discard();
			    				this.itemEntityTarget = null;
		    				} else {
		    					this.getNavigation().moveTo(this.itemEntityTarget.getX(), this.itemEntityTarget.getY(), this.itemEntityTarget.getZ(), 1.25);
		    				}
		    			}
		    		}
		    	} else if (this.isInPanicTick == 0 && this.targetBlockPos != null && this.getTarget() == null) {
		    		BlockState targetState = level.getBlockState(this.targetBlockPos);
		    		Vec3 targetVec3 = Vec3.atCenterOf(this.targetBlockPos);
		    		if(targetState == null || this.distanceToSqr(targetVec3) > 1000) {
		    			this.targetBlockPos = null;
		    		} else {
		    			// A block that is not a melon or pumpkin comes from the water or mud
		    			// search. Reaching it with the attack box only clears the target.
		    			if(!targetState.is(Blocks.MELON) && !targetState.is(Blocks.PUMPKIN)) {
		    				if(ModMob.intersects(MobFunctions.getAttackBoundingBox(this, MobVariables.DEFAULT_ATTACK_REACH), this.targetBlockPos)) {
		    					this.targetBlockPos = null;
		    				} else {
	    						if(this.isInWater()) {
	    							this.targetBlockPos = null;
		    						this.getNavigation().stop();
	    						}
	    						this.getNavigation().moveTo(targetVec3.x(), targetVec3.y(), targetVec3.z(), 1.0);
		    				}
		    			} else {
		    				this.getNavigation().moveTo(targetVec3.x(), targetVec3.y(), targetVec3.z(), 1.25);
		    				// The mob walks at 1.25 toward a melon or pumpkin. Once the attack box
		    				// grown by 1 touches the block, it is destroyed with drops and the
		    				// eating event is broadcast.
		    				if(ModMob.intersects(MobFunctions.getAttackBoundingBox(this, MobVariables.DEFAULT_ATTACK_REACH).inflate(1), this.targetBlockPos)) {
		    					level.destroyBlock(this.targetBlockPos, true, this);
		    					this.targetBlockPos = null;
		    					this.playSound(SoundEvents.PANDA_EAT, this.getSoundVolume(), this.getVoicePitch());
			    				MobFunctions.broadcastEntityEvent(this, this.eatingBroadCastID());
		    				}
		    			}
		    			
		    		}
		    	} else if(this.livingEntityTarget != null) {
		    		if(!this.livingEntityTarget.isAlive() || this.distanceToSqr(this.livingEntityTarget) > 1000) {
		    			this.livingEntityTarget = null;
		    		} else {
		    			if(this.isInPanicTick == 0) {
			    			if(this.getTarget() != null) {
			    				this.livingEntityTarget = null;
			    			} else if(!MobFunctions.getAttackBoundingBox(this, MobVariables.DEFAULT_ATTACK_REACH).inflate(1).intersects(this.livingEntityTarget.getBoundingBox())) {
			    				this.getNavigation().moveTo(this.livingEntityTarget, 1.25);
			    			} else {
			    				this.playSound(Registrations.IDLE.get(), this.getSoundVolume(), this.getVoicePitch());
			    				this.getNavigation().stop();
			    				if (!this.isInWater()) {
			    					this.setBehaviorType(4);
			    					MobFunctions.broadcastEntityEvent(this, (byte) 13);
			    				}
			    				this.livingEntityTarget = null;
			    			}
		    			}
		    		}
		    	}
	    	}
    	}
    	// The counter is decremented before the checks. From 300, event 89 is sent after 100 ticks
    	// (value 200), and the threatened sound plays at values 190 and 40.
    	if(this.unableToMoveTick > 0) {
    		this.unableToMoveTick -= 1;
    		// Horizontal velocity and walk animation are zeroed every frozen tick, and vertical
    		// velocity is kept so the mob can still fall.
    		this.setDeltaMovement(0, this.getDeltaMovement().y, 0);
    		this.walkAnimation.setSpeed(0.0F);
			this.navigation.stop();
	    	if(this.unableToMoveTick == 200) {
	    		MobFunctions.broadcastEntityEvent(this, (byte) 89);
	    	} else if(this.unableToMoveTick == 190 || this.unableToMoveTick == 40) {
	    		this.playSound(Registrations.THREATENED.get(), this.getSoundVolume(), this.getVoicePitch());
	    	}
	    	
    	} else if(this.unableToMoveTick == 0 && this.getBehaviorType() == 4 && this.getRandom().nextInt(800) == 0) {
    		this.unableToMoveTick = 300;
    		MobFunctions.broadcastEntityEvent(this, (byte) 90);
    	}
    }
    
	public int playIdleSoundChance() {
		return 50;
	}
	
	public int idleSoundInterval() {
		// Adds the configured minimum to a random amount derived from that same minimum, so the
		// result is at least the minimum whenever the random part is not negative.
		return this.getRandomNumber(this, ModConfigs.idleSoundMinInterval) + ModConfigs.idleSoundMinInterval;
	}
	
	public int teleportToOwnerDistance() {
		return 1000;
	}
	
	public int tameChance() {
		return 2;
	}

	public boolean animationEnded(ModAnimationState animation, float animLengthInSec) {
		// An animation counts as ended if it was never started or has run longer than the given
		// seconds. For example, 3 seconds means more than 3000 ms since its start tick.
		return !animation.isStarted() || animation.getTimeInMillis(this.tickCount) > animLengthInSec * 1000;
	}
	
	@Override
	public void runWhenMakingSoundOnClient() {
		if(this.animationEnded(makeSound1, 1f)) this.makeSound1.start(this.tickCount);
	}

	@Override
	public void runBehaviorsOnClient(Level level) {
		if (this.isInWater())
        {
            // Dolphin particles appear only when squared speed exceeds 0.02, which is roughly 0.14
            // blocks per tick.
            if(this.getDeltaMovement().lengthSqr() > 0.02d) {
            	for(int i = 0; i < 2; ++i) {
            		this.level().addParticle(ParticleTypes.DOLPHIN, this.getX(), this.getY(), this.getZ(), 0, 0, 0);
            	}
            }
			this.swimWeight = Math.min(1.0F, this.swimWeight + 0.05F);
		}
		else
		{
			this.swimWeight = Math.max(0.0F, this.swimWeight - 0.05F);
		}
		// Mirrors the server's freeze countdown locally after event 90 set it to 300.
		if(this.unableToMoveTick > 0) {
			this.unableToMoveTick -= 1;
		}
		// In behavior type 4 while not frozen, the sleep animations run in sequence: a 1.5-second
		// entry transition, then the loop. If the exit transition is still playing, it finishes
		// first and the entry transition follows.
		if(this.getBehaviorType() == 4 && this.unableToMoveTick == 0) {
	    	if (this.fromDefaultToSleeping.isStarted()) {
	    		if (this.animationEnded(this.fromDefaultToSleeping, 1.5f)) {
	    			this.fromDefaultToSleeping.stop();
	    			this.sleepingLoop.start(this.tickCount);
	    		}
	    	} else if (this.fromSleepingToDefault.isStarted()) {
	    		if(this.animationEnded(this.fromSleepingToDefault, 1.5f)) {
	    			this.fromSleepingToDefault.stop();
	    			this.fromDefaultToSleeping.start(this.tickCount);
	    		}
	    	} else {
	        	if(!this.sleepingLoop.isStarted()) {
	        		this.fromDefaultToSleeping.start(this.tickCount);
	        	}
	    	}
		} else {
	    	if (this.fromDefaultToSleeping.isStarted()) {
	    		if (this.animationEnded(this.fromDefaultToSleeping, 1.5f)) {
	    			this.fromDefaultToSleeping.stop();
	    			this.fromSleepingToDefault.start(this.tickCount);
	    		}
	    	} else if (this.sleepingLoop.isStarted()) {
	        	this.sleepingLoop.stop();
	        	this.fromSleepingToDefault.start(this.tickCount);
	    	} else if (this.fromSleepingToDefault.isStarted() && this.animationEnded(this.fromSleepingToDefault, 1.5f)) {
	        	this.fromSleepingToDefault.stop();
	    	}
		}
		if(!this.breathing.isStarted()) {
			this.breathing.start(this.tickCount);
		}
        // Winking is allowed only while awake or frozen, and ear twitches are allowed in every
        // state.
        if((this.getBehaviorType() != 4 || this.unableToMoveTick > 0) && this.getRandom(this, 100) && this.animationEnded(wink, 1)) {
        	this.wink.start(this.tickCount);
		}
		if(this.getRandom(this, 200) && this.animationEnded(rightEar, 3)) {
			this.rightEar.start(this.tickCount);
		}
		if(this.getRandom(this, 200) && this.animationEnded(leftEar, 3)) {
			this.leftEar.start(this.tickCount);
		}
		// While frozen, the head look and tilt animations are not started, so they cannot overlap
		// the stand-up pose.
		if(this.unableToMoveTick > 0) {
			return;
		}
		// Each head animation pair starts only if both of its sides have ended, so left and right
		// or up and down never play at once.
		if(this.getBehaviorType() != 4) {
			if(this.getRandom(this, 200) && this.animationEnded(headLookDown, 3) && this.animationEnded(headLookUp, 3)) {
				if(this.getRandom(this, 2)) {
					this.headLookDown.start(this.tickCount);
				} else {
	        		this.headLookUp.start(this.tickCount);
	        	}
	        }
			if(this.getRandom(this, 200) && this.animationEnded(headLookLeft, 3) && this.animationEnded(headLookRight, 3)) {
				if(this.getRandom(this, 2)) {
					this.headLookLeft.start(this.tickCount);
				} else {
	        		this.headLookRight.start(this.tickCount);
	        	}
	        }
		    if(this.getRandom(this, 200) && this.animationEnded(headTiltLeft, 2.5f) && this.animationEnded(headTiltRight, 2.5f)) {
				if(this.getRandom(this, 2)) {
					this.headTiltLeft.start(this.tickCount);
				} else {
	        		this.headTiltRight.start(this.tickCount);
	        	}
	        }
		}
	}
	
	public boolean canPlayIdleSound() {
		// Idle sounds play only when a player is within the configured distance.
		return MobFunctions.getNearestPlayer(this, ModConfigs.playSoundDistance) != null;
	}
	
	public boolean canRunAndWalk() {
		return false;
	}
	
	public float panicSpeed() {
		// Each call moves movingSpeed 5% of the way toward its goal. For example, from 0.8 toward
		// 1.25 it becomes 0.8225. The goal is 1.25 while getLastHurtTick() is below 100 and 0.8
		// otherwise.
		if(this.getLastHurtTick() < 100) {
			movingSpeed = Mth.lerp(0.05f, movingSpeed, 1.25f);
        	return movingSpeed;
        } else {
        	movingSpeed = Mth.lerp(0.05f, movingSpeed, 0.8f);
        	return movingSpeed;
        }
	}
	
	public TagKey<DamageType> isImmuneToDamageSource() {
		return Registrations.IMMUNITY;
	}
	
	public ActivityPattern activityPattern() {
		return ActivityPattern.CATHEMERAL;
	}
	
	public boolean inheritParentsEyeVariant() {
		return false;
	}
	
	public boolean inheritParentsBodyVariant() {
		return false;
	}
	
	public void runDoHurtTargetOnServer(ServerLevel level, Entity target) {
		
	}
	
	public void runDoHurtTargetOnClient() {
		
	}
	
	@Override
	public void runWhenAttackedOnServer(ServerLevel level, DamageSource source, float amount) {
		super.runWhenAttackedOnServer(level, source, amount);
		// An attack starts a 300-tick panic, records the attacker as the creature to flee from,
		// and cancels any freeze.
		this.isInPanicTick = 300;
		if(source.getEntity() instanceof LivingEntity attacker) {
			this.livingEntityTarget = attacker;
		}
		this.unableToMoveTick = 0;
		// Event 91 clears the freeze counter on clients and stops the stand-up animation there.
		MobFunctions.broadcastEntityEvent(this, (byte) 91);
		// Nearby ModMobs within 16 blocks horizontally and 10 vertically react to the attack.
		List<ModMob> mobs = MobFunctions.getEntitiesOfClass(this, ModMob.class, getBoundingBox().inflate(16, 10, 16));
		if (!mobs.isEmpty()) {
			for (ModMob mob : mobs) {
				if(mob.isAlive()) {
					if(!mob.isTame()) {
						// When a baby is hurt, untamed gender-1 mobs target what this mob recorded
						// as its living target, and other untamed mobs panic and flee the
						// attacker.
						if(this.getAge() < 0 && mob.getGenderVariant() == 1) {
							mob.setTarget(this.livingEntityTarget);
						} else {
							mob.isInPanicTick = 300;
							if(source.getEntity() instanceof LivingEntity attacker) {
								mob.livingEntityTarget = attacker;
							}
						}
						// Untamed mobs in behavior type 4 are reset to type 0, and event 5 is sent
						// to clients.
						if(mob.getBehaviorType() == 4) {
							mob.setBehaviorType(0);
							MobFunctions.broadcastEntityEvent(mob, (byte) 5);
						}
					} else {
						// Tame mobs defend a baby only in behavior type 0 with gender 1. Tame mobs
						// in behavior type 6 panic and flee the attacker instead.
						if(this.getAge() < 0 && mob.getBehaviorType() == 0 && mob.getGenderVariant() == 1) {
							mob.setTarget(this.livingEntityTarget);
						} else if(mob.getBehaviorType() == 6) {
							mob.isInPanicTick = 300;
							if(source.getEntity() instanceof LivingEntity attacker) {
								mob.livingEntityTarget = attacker;
							}
						}
					}
				}
			}
		}
	}

	@Override
	public float inflateAttackBoundingBox() {
		return 0.25f;
	}
	
	@Override
	public void handleEntityEvent(byte id) {
		if(id == 89) {
			// Starts the stand-up animation unless one began within the last 10 seconds.
			if(this.animationEnded(standUp, 10)) {
				this.standUp.start(this.tickCount);
			}
		} else if(id == 90) {
			// Mirrors the server starting a 300-tick freeze.
			this.unableToMoveTick = 300;
		} else if(id == 91) {
			this.unableToMoveTick = 0;
    		if(this.standUp.isStarted()) {
    			this.standUp.stop();
    		}
		} else {
			super.handleEntityEvent(id);
		}
	}
	
	@Override
	public boolean canChangeActivityPattern() {
		// The activity pattern stays fixed while the mob is frozen in behavior type 4.
		if(this.unableToMoveTick > 0 && this.getBehaviorType() == 4) {
			return false;
		}
		return super.canChangeActivityPattern();
	}
	
	@Override
	public float getWaterSlowDown() {
		return 0.98F;
	}
	
	@Override
	public void travel(Vec3 velocity) {
		// In water with effective AI, the mob gets its own swimming physics: acceleration of 0.1
		// toward the input and 0.7 damping per tick. For example, a horizontal speed of 0.2
		// becomes 0.14.
		if (this.isEffectiveAi() && this.isInWater()) {
			this.moveRelative(0.1F, velocity);
			this.move(MoverType.SELF, this.getDeltaMovement());
			// On hitting a wall while swimming, vertical speed is set to 0.25, which lifts the mob
			// so it can climb onto an edge.
			if(horizontalCollision) {
				Vec3 shrinkDeltaMovement = this.getDeltaMovement().scale(0.7D);
				this.setDeltaMovement(shrinkDeltaMovement.x, 0.25D, shrinkDeltaMovement.z);
			} else {
				this.setDeltaMovement(this.getDeltaMovement().scale(0.7D));
			}
		} else {
			super.travel(velocity);
		}
	}
	
	@Override
	public boolean canSwim() {
		return true;
	}
	
	@Override
	public boolean hasUnlimitedAirSupply() {
		return true;
	}

	@Override
	public PathNavigation createNavigation(Level level) {
		return new ModAmphibiousPathNavigation(this, level);
	}
	
	
	@Override
	public void addTamingSideEffects() {
		if(this.isTame()) {
			// Taming raises max health to 40 and fills it. Untaming restores the base of 20
			// without changing current health.
			this.getAttribute(Attributes.MAX_HEALTH).setBaseValue(40D);
			this.setHealth(40F);
		} else {
			this.getAttribute(Attributes.MAX_HEALTH).setBaseValue(20D);
		}
	}

	
	@Override
	public boolean doHurtTarget(ServerLevel level, Entity attackTarget) {
		if(super.doHurtTarget(level, attackTarget)) {
			// A successful hit ends the anger, so one landed blow settles the mob.
			this.stopBeingAngry();
	        return true;
		}
        return false;
	}

	public Vec3 getPosition() {
		// Returns a random destination. When goIntoWater is set it tries a swimmable spot within
		// 10 blocks horizontally and 7 vertically, otherwise a land spot within 15 and 7. Either
		// falls back to DefaultRandomPos within 10 and 7, which may also return null.
		if(this.goIntoWater) {
			Vec3 v = BehaviorUtils.getRandomSwimmablePos(this, 10, 7);
			if(v == null) {
				return DefaultRandomPos.getPos(this, 10, 7);
			}
			return v;
		} else {
			Vec3 v = LandRandomPos.getPos(this, 15, 7);
			if(v == null) {
				return DefaultRandomPos.getPos(this, 10, 7);
			}
			return v;
		}
	}
	
	@Override
	public float randomStrollProbability() {
		return 0.001F;
	}
	
	@Override
	public int randomGroundWalkInterval() {
		// Strolls are spaced twice as far apart in water as on land.
		return this.isInWater() ? 200 : 100;
	}
	
	@Override
	public float walkGroundSpeed() {
		// Gives a faster stroll speed while panicking.
		if(this.isInPanicTick > 0) {
			return 1F;
		}
		return 0.70F;
	}
	
	/**
	 * Tests the box against the block's unit cube. For example, position (2, 64, -3) gives the
	 * cube from (2, 64, -3) to (3, 65, -2).
	 */
	public static boolean intersects(AABB bb, BlockPos blockPos) {
        return bb.intersects(blockPos.getX(), blockPos.getY(), blockPos.getZ(), blockPos.getX() + 1, blockPos.getY() + 1, blockPos.getZ() + 1);
    }

	@Override
	public boolean enableFollowMaleGoal() {
		return false;
	}

	@Override
	public boolean enableFollowFemaleGoal() {
		return false;
	}

	@Override
	public boolean enableFloatGoal() {
		return false;
	}

	@Override
	public boolean enableWaterAvoidingRandomStrollGoal() {
		return false;
	}
}
