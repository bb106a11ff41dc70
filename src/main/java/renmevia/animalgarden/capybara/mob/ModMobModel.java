/*
 * Defines the capybara's cube geometry and poses it each frame. createBodyLayer builds a part tree
 * textured from a 64×64 sheet under a rootz pivot: a head branch holds the ears, eyebrows, nose,
 * teeth, jaw and malePart, and a body branch holds the torso and four legs, with a lower segment
 * on each hind leg. The constructor then looks up the baked parts by those same names. setupAnim
 * shows or hides malePart from the gender variant and plays each entity animation state against
 * its MobAnimations clip. It finishes with the distance-driven walking and swimming cycles through
 * animateWalk.
 */
package renmevia.animalgarden.capybara.mob;

import renmevia.libs.animations.AnimationDefinition;
import renmevia.libs.entity.renderer.model.DefaultAnimatedModel;
import renmevia.libs.helper.ModMobRenderState;
import renmevia.libs.helper.RegisterFunctions;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;

public class ModMobModel extends DefaultAnimatedModel {
	/**
	 * ModMobRenderer passes this to context.bakeLayer to get the root that the constructor
	 * receives.
	 */
	public static final ModelLayerLocation LAYER_LOCATION = RegisterFunctions.createLayer("animalgarden_capybara", "mob");

	public final ModelPart rootz;

	public final ModelPart head;
	public final ModelPart rightEar;
	public final ModelPart leftEar;

	public final ModelPart malePart;

	public final ModelPart topTeeth;
	public final ModelPart nose;
	public final ModelPart mouthBottom;
	public final ModelPart leftEyebrow;
	public final ModelPart rightEyebrow;

	public final ModelPart body;
	public final ModelPart realbody;
	public final ModelPart leftFrontLeg;
	public final ModelPart rightFrontLeg;
	public final ModelPart rightHindLeg;
	public final ModelPart rightHindLeg2;
	public final ModelPart leftHindLeg;
	public final ModelPart leftHindLeg2;

	public ModMobModel(ModelPart root) {
		super(root);
		// Every getChild name and nesting level here must match createBodyLayer. getChild throws
		// for a name it cannot find, so renaming or moving a part in only one place breaks
		// construction.
		this.rootz = modelroot().getChild("rootz");

		this.head = this.rootz.getChild("head");
		this.rightEar = this.head.getChild("rightEar");
		this.leftEar = this.head.getChild("leftEar");

		this.malePart = this.head.getChild("malePart");

		this.topTeeth = this.head.getChild("topTeeth");
		this.nose = this.head.getChild("nose");
		this.mouthBottom = this.head.getChild("mouthBottom");
		this.leftEyebrow = this.head.getChild("leftEyebrow");
		this.rightEyebrow = this.head.getChild("rightEyebrow");

		this.body = this.rootz.getChild("body");
		this.realbody = this.body.getChild("realbody");
		this.leftFrontLeg = this.body.getChild("leftFrontLeg");
		this.rightFrontLeg = this.body.getChild("rightFrontLeg");
		this.rightHindLeg = this.body.getChild("rightHindLeg");
		// The lower hind-leg segments are children of the upper legs. They therefore follow the
		// upper leg's rotation and position.
		this.rightHindLeg2 = this.rightHindLeg.getChild("rightHindLeg2");
		this.leftHindLeg = this.body.getChild("leftHindLeg");
		this.leftHindLeg2 = this.leftHindLeg.getChild("leftHindLeg2");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();

		// The constructor reaches rootz through modelroot().getChild, so rootz must hang off the
		// part that createRootLayer returns.
		PartDefinition partdefinition = createRootLayer(meshdefinition);

		// In model space y grows downward and 24 is ground level. Offsets chain from rootz at
		// 15.75; for example, leftFrontLeg's bottom sits at 15.75 + 7.5 - 6.0 + 6.75 = 24.0,
		// exactly on the ground.
		PartDefinition rootz = partdefinition.addOrReplaceChild("rootz", CubeListBuilder.create(),
				PartPose.offset(0.0F, 15.75F, 7.0F));

		// A box of width w, height h and depth d uses 2(d+w) by d+h texture pixels. This 5×6×9
		// head covers 28 by 15 pixels from (0,24), so the chin strip starts at u 29. The 9×8×15
		// torso at (0,0) covers 48 by 23 pixels and ends just above the head at v 24.
		PartDefinition head = rootz.addOrReplaceChild("head", CubeListBuilder.create().texOffs(0, 24).addBox(-2.5F, -3.5F, -9.5F, 5.0F, 6.0F, 9.0F, new CubeDeformation(0.0F))
				.texOffs(29, 24).addBox(-2.5F, 2.5F, -6.5F, 5.0F, 1.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, -2.0F, -10.0F));

		// Ear yaws are in radians: -0.3927 is about -22.5° and the left ear's 0.6109 is about 35°,
		// so the ears splay by different amounts.
		head.addOrReplaceChild("rightEar", CubeListBuilder.create()
				.texOffs(49, 17).addBox(-0.2513F, -1.5F, 0.1005F, 1.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-2.4F, -3.0F, -2.5F, 0.0F, -0.3927F, 0.0F));

		head.addOrReplaceChild("leftEar", CubeListBuilder.create()
				.texOffs(49, 12).addBox(-0.8728F, -1.5F, 0.0324F, 1.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(2.4F, -3.0F, -2.5F, 0.0F, 0.6109F, 0.0F));

		head.addOrReplaceChild("malePart", CubeListBuilder.create()
				.texOffs(3, 60).addBox(0.0F, -6.3F, -3.75F, 1.0F, 1.0F, 2.0F, new CubeDeformation(0.0F)),
				PartPose.offset(-0.5F, 2.5F, -3.75F));

		// A negative CubeDeformation shrinks the box on every side, here by 0.25. The 2×2×1 teeth
		// therefore render as 1.5×1.5×0.5 while keeping the same texture offset.
		head.addOrReplaceChild("topTeeth", CubeListBuilder.create()
				.texOffs(0, 51).addBox(0.0F, -1.25F, -3.75F, 2.0F, 2.0F, 1.0F, new CubeDeformation(-0.25F)),
				PartPose.offset(-1.0F, 2.75F, -4.85F));

		// The nose's z offset of -9.01, plus the box's -0.5 and the 0.01 inflation, puts its front
		// face at -9.52. That is just ahead of the head box's front face at -9.5.
		head.addOrReplaceChild("nose", CubeListBuilder.create()
				.texOffs(7, 51).addBox(-2.5F, -0.5F, -0.5F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.01F))
				.texOffs(12, 51).addBox(1.5F, -0.5F, -0.5F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.01F)),
				PartPose.offset(0.0F, -2.0F, -9.01F));

		head.addOrReplaceChild("mouthBottom", CubeListBuilder.create()
				.texOffs(49, 0).addBox(-2.5F, 0.0F, -3.0F, 5.0F, 1.0F, 2.0F, new CubeDeformation(0.0F))
				.texOffs(44, 40).addBox(-1.0F, -0.65F, -3.05F, 2.0F, 1.0F, 1.0F, new CubeDeformation(-0.3F)),
				PartPose.offset(0.0F, 2.5F, -5.5F));

		head.addOrReplaceChild("leftEyebrow", CubeListBuilder.create()
				.texOffs(50, 8).addBox(0.0F, -0.5F, -1.0F, 1.0F, 1.0F, 2.0F, new CubeDeformation(0.05F)),
				PartPose.offset(1.77F, -2.8F, -4.52F));

		head.addOrReplaceChild("rightEyebrow", CubeListBuilder.create()
				.texOffs(49, 4).addBox(-1.0F, -0.5F, -1.0F, 1.0F, 1.0F, 2.0F, new CubeDeformation(0.05F)),
				PartPose.offset(-1.77F, -2.8F, -4.52F));

		// body is an empty pivot, and realbody carries the torso cube. The torso can then be posed
		// apart from the legs while everything still moves with body.
		PartDefinition body = rootz.addOrReplaceChild("body", CubeListBuilder.create(),
				PartPose.offset(0.0F, 7.5F, -9.0F));

		body.addOrReplaceChild("realbody", CubeListBuilder.create()
				.texOffs(0, 0).addBox(-4.5F, -5.5F, -4.5F, 9.0F, 8.0F, 15.0F, new CubeDeformation(0.0F)),
				PartPose.offset(0.0F, -6.0F, 2.0F));

		body.addOrReplaceChild("leftFrontLeg", CubeListBuilder.create()
				.texOffs(15, 40).addBox(-1.0F, -0.25F, -1.0F, 3.0F, 7.0F, 3.0F, new CubeDeformation(0.0F)),
				PartPose.offset(2.0F, -6.0F, -0.5F));

		body.addOrReplaceChild("rightFrontLeg", CubeListBuilder.create()
				.texOffs(28, 43).addBox(-2.0F, -0.25F, -1.0F, 3.0F, 7.0F, 3.0F, new CubeDeformation(0.0F)),
				PartPose.offset(-2.0F, -6.0F, -0.5F));

		// The hind legs pivot at y -7.5 relative to body, 1.5 higher than the front legs. Each
		// lower segment hangs 5 units further down and 2 units back.
		PartDefinition rightHindLeg = body.addOrReplaceChild("rightHindLeg", CubeListBuilder.create()
				.texOffs(29, 32).addBox(-1.0F, 0.0F, -1.5F, 3.0F, 6.0F, 4.0F, new CubeDeformation(0.0F)),
				PartPose.offset(-4.25F, -7.5F, 9.0F));

		rightHindLeg.addOrReplaceChild("rightHindLeg2", CubeListBuilder.create()
				.texOffs(41, 43).addBox(-1.5F, -0.5F, -1.5F, 3.0F, 4.0F, 3.0F, new CubeDeformation(-0.05F)),
				PartPose.offset(0.5F, 5.0F, 2.0F));

		PartDefinition leftHindLeg = body.addOrReplaceChild("leftHindLeg", CubeListBuilder.create()
				.texOffs(0, 40).addBox(-1.0F, 0.0F, -1.5F, 3.0F, 6.0F, 4.0F, new CubeDeformation(0.0F)),
				PartPose.offset(3.25F, -7.5F, 9.0F));

		leftHindLeg.addOrReplaceChild("leftHindLeg2", CubeListBuilder.create()
				.texOffs(44, 32).addBox(-1.5F, -0.5F, -1.5F, 3.0F, 4.0F, 3.0F, new CubeDeformation(-0.05F)),
				PartPose.offset(0.5F, 5.0F, 2.0F));

		return LayerDefinition.create(meshdefinition, 64, 64);
	}

	@Override
	public void setupAnim(ModMobRenderState state) {
		super.setupAnim(state);

		ModMob entity = (ModMob) state.entity;

		// Only gender variant 0 shows malePart; any other value hides it.
		this.malePart.visible = entity.getGenderVariant() == 0;

		// Each state the entity holds is paired with the MobAnimations clip of the same name and
		// played at ageInTicks with speed 1.
		this.animate(entity.breathing, MobAnimations.breathing, state.ageInTicks, 1.0F);
		this.animate(entity.wink, MobAnimations.wink, state.ageInTicks, 1.0F);
		this.animate(entity.rightEar, MobAnimations.rightEar, state.ageInTicks, 1.0F);
		this.animate(entity.leftEar, MobAnimations.leftEar, state.ageInTicks, 1.0F);
		this.animate(entity.eat, MobAnimations.eat, state.ageInTicks, 1.0F);
		this.animate(entity.headLookLeft, MobAnimations.headLookLeft, state.ageInTicks, 1.0F);
		this.animate(entity.headLookRight, MobAnimations.headLookRight, state.ageInTicks, 1.0F);
		this.animate(entity.headLookUp, MobAnimations.headLookUp, state.ageInTicks, 1.0F);
		this.animate(entity.headLookDown, MobAnimations.headLookDown, state.ageInTicks, 1.0F);
		this.animate(entity.headTiltLeft, MobAnimations.headTiltLeft, state.ageInTicks, 1.0F);
		this.animate(entity.headTiltRight, MobAnimations.headTiltRight, state.ageInTicks, 1.0F);
		this.animate(entity.standUp, MobAnimations.standUp, state.ageInTicks, 1.0F);
		this.animate(entity.makeSound1, MobAnimations.makeSound1, state.ageInTicks, 1.0F);
		this.animate(entity.makeSoundMultiple, MobAnimations.makeSoundMultiple, state.ageInTicks, 1.0F);

		// The sleep sequence is split into three clips (going down, looping, waking), each driven
		// by its own entity state.
		this.animate(entity.fromDefaultToSleeping, MobAnimations.fromDefaultToSleeping, state.ageInTicks, 1.0F);
		this.animate(entity.sleepingLoop, MobAnimations.sleepingLoop, state.ageInTicks, 1.0F);
		this.animate(entity.fromSleepingToDefault, MobAnimations.fromSleepingToDefault, state.ageInTicks, 1.0F);

		// Adults scale walk position by 4 and babies by 2.5, so the same distance moves a baby
		// through 2.5/4 as much of the clip. The 10 sets how fast walk speed reaches full
		// strength.
		this.animateWalk(MobAnimations.walking, state.walkAnimationPos, state.walkAnimationSpeed,
				state.isBaby ? 2.5F : 4.0F, 10f, state.animationSpeed);
		// Adding ageInTicks × 0.25 keeps the swim cycle moving even while the walk position stands
		// still. For example, 40 ticks add 10 to the position, which is 2000 ms at adult scale.
		// swimWeight takes the place of walk speed here.
		this.animateWalk(MobAnimations.swimming, state.walkAnimationPos + state.ageInTicks * 0.25F, entity.swimWeight,
				state.isBaby ? 2.5F : 4.0F, 10f, state.animationSpeed);
	}

	/**
	 * Turns a distance-based position into a clip time and a clamped speed, then hands both to the
	 * inherited animate helper.
	 */
	public void animateWalk(AnimationDefinition animation, float walkAnimationPos, float walkAnimationSpeed,
			float animationScaleFactor, float maxAnimationSpeed, float animationSpeed) {
		// 50 ms per tick
		long millis = (long) (walkAnimationPos * 50.0F * animationScaleFactor);
		// walkAnimationSpeed × maxAnimationSpeed is capped at 1 and then multiplied by
		// animationSpeed. For example, 0.05 × 10 = 0.5, while any speed from 0.1 upward hits the
		// cap of 1.
		float speed = Math.min(walkAnimationSpeed * maxAnimationSpeed, 1.f) * animationSpeed;
		animate(this, animation, millis, speed, ANIMATION_VECTOR_CACHE);
	}
}
