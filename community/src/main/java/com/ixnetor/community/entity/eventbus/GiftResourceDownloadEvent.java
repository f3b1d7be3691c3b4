/*
 * The field is named giftBean but typed as BaseResourceBean, so receivers get only the base type
 * and must cast to reach more.
 */
package com.ixnetor.community.entity.eventbus;

import com.ixnetor.community.entity.base.BaseResourceBean;

public class GiftResourceDownloadEvent {
	public BaseResourceBean giftBean;
	public GiftResourceDownloadEvent(BaseResourceBean giftBean) {
		this.giftBean = giftBean;
	}
}
