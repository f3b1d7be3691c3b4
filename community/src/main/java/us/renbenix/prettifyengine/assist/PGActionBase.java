/*
 * Runnable base for engine commands that counts every construction in the static instanceCount.
 */
package us.renbenix.prettifyengine.assist;

abstract class PGActionBase implements Runnable
{
	public static int instanceCount = 0;

	protected static String logTag = "PGActionBase";

	public PGActionBase()
	{
		++instanceCount;
	}
}
