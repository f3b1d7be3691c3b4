/*
 * Supplies a fresh list of sprites that WorldSurfaceView draws above its sprites on every frame.
 */
package com.ixnetor.community.surface_animation.base;

import java.util.List;

public interface IParticalesGenerator {

	List<DObject> generateParticales();
}
