/*
 * Declares one call that releases every resource an implementer holds.
 */
package com.ixnetor.community.surface_animation.base;

public interface ISourceLoader {
	public void releaseAllSource();
}
