/*
 * Records the start tick, counting 50 ms per tick: age 30 from start 10 gives 1000 ms.
 */
package renmevia.libs.helper;

public class ModAnimationState {
	private boolean started;
	private int startTick;

	public void start(int tick) {
		this.started = true;
		this.startTick = tick;
	}

	public void stop() {
		this.started = false;
	}

	public boolean isStarted() {
		return this.started;
	}

	public long getTimeInMillis(float ageInTicks) {
		return (long) ((ageInTicks - this.startTick) * 50);
	}
}
