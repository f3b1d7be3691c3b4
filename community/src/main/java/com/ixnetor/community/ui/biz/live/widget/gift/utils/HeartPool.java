/*
 * Pool of Heart particles used by HeartGenerator; create supplies a new Heart.
 */
package com.ixnetor.community.ui.biz.live.widget.gift.utils;

import com.ixnetor.common.util.ObjectPool;
import com.ixnetor.community.ui.biz.live.widget.gift.object.cupid.Heart;

public class HeartPool extends ObjectPool<Heart>
{

	@Override protected Heart create()
	{
		return new Heart();
	}

}
