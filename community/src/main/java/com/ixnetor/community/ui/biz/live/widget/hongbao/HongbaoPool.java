/*
 * Creates red packet particles preloaded with the helper's red packet list; if that list is null
 * or empty, they draw bundled images instead.
 */
package com.ixnetor.community.ui.biz.live.widget.hongbao;

import com.ixnetor.community.helper.DynamicIconHelper;
import com.ixnetor.community.surface_animation.base.ObjectPool;

public class HongbaoPool extends ObjectPool<HongbaoObject>
{

	@Override protected HongbaoObject create()
	{
		HongbaoObject gift = new HongbaoObject();
		gift.setNetBitmap(DynamicIconHelper.getRedPacketList(100,100));
		return gift;
	}
}
