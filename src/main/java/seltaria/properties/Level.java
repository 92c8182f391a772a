/*
 * Holds one entity's level, starting at 1, its xp, starting at 0, and an applied flag. The adders
 * only accumulate and never turn xp into levels.
 */
package seltaria.properties;

public class Level implements ILevel {

	private float xp = 0f;
	private int level = 1;
	private boolean isApplied = false;

	@Override
	public void addLevels(int i) {
		level += i;
	}

	@Override
	public void addXp(float i) {
		xp += i;
	}

	@Override
	public int getLevels() {
		return level;
	}

	@Override
	public float getXp() {
		return xp;
	}

	@Override
	public void setLevels(int i) {
		level = i;
	}

	@Override
	public void setXp(float i) {
		xp = i;
	}

	@Override
	public boolean isLevelApplied() {
		return isApplied;
	}

	@Override
	public void setModifiersApplied(boolean set) {
		isApplied = set;
	}

	@Override
	public double getMaxXp(int lvl) {

		// Level 1 needs about 4361 xp and level 10 about 9992.
		return 100 + Math.pow((1.121 + (lvl / 100.0)), 11) * 1100;
	}

	@Override
	public double getMaxXp() {

		return getMaxXp(level);
	}

}
