/*
 * Declares a living entity's level, its accumulated xp, the xp a level needs, and a
 * modifiers-applied flag.
 */
package seltaria.properties;

public interface ILevel {

	public void addLevels(int levels);

	public void addXp(float xp);

	public int getLevels();

	public float getXp();

	public void setLevels(int levels);

	public void setXp(float xp);

	public boolean isLevelApplied();

	public void setModifiersApplied(boolean set);

	public double getMaxXp();

	public double getMaxXp(int lvl);
}
