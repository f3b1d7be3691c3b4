/*
 * Bundles a received GiftBean with an income amount, a running total income and a Privilege value.
 * The constructor stores all four as given, so the GiftBean and Privilege references are shared
 * with the caller, not copied.
 */
package com.ixnetor.community.entity.eventbus;

import com.ixnetor.common.entity.Privilege;
import com.ixnetor.community.entity.hotdata.GiftBean;

public class CallGiftRecevieEvent {
	public GiftBean giftBean;
	public int giftIncome;
	public int giftTotalIncome;
	public Privilege privilege;

	public CallGiftRecevieEvent(GiftBean giftBean, int giftIncome, int giftTotalIncome, Privilege privilege) {
		this.giftBean = giftBean;
		this.giftIncome = giftIncome;
		this.giftTotalIncome = giftTotalIncome;
		this.privilege = privilege;
	}

}
