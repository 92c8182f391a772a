/*
 * Returns a new Level, at level 1 with zero xp, on each call.
 */
package seltaria.properties;

import java.util.concurrent.Callable;

public class LevelFactory implements Callable<ILevel> {

	@Override
	public ILevel call() throws Exception {
		return new Level();
	}

}
