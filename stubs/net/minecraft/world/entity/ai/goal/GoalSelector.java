// Stand-in for Minecraft: one goal at a time, by priority.
package net.minecraft.world.entity.ai.goal;
import java.util.*;
public class GoalSelector {
	private record WrappedGoal(int priority, Goal goal) {}
	private final List<WrappedGoal> goals = new ArrayList<>();
	private Goal running;
	public void addGoal(int priority, Goal goal) { this.goals.add(new WrappedGoal(priority, goal)); this.goals.sort(Comparator.comparingInt(WrappedGoal::priority)); }
	public void tick() {
		if (this.running != null && !this.running.canContinueToUse()) { this.running.stop(); this.running = null; }
		for (WrappedGoal wrapped : this.goals) {
			if (wrapped.goal == this.running) break;
			// Preempts outright; Minecraft also asks whether the running goal is interruptable.
			if (wrapped.goal.canUse()) { if (this.running != null) this.running.stop(); this.running = wrapped.goal; this.running.start(); break; }
		}
		if (this.running != null) this.running.tick();
	}
}
