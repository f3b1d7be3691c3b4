/*
 * Drives one wheel of private-live prices supplied by a helper. newInstance stores the helper in a
 * static field and copies its price list into the static sPrices, so the most recently created
 * instance decides the data that every instance reads. init builds the adapter from that helper,
 * and onChanged maps the wheel position to a price in sPrices.
 */
package com.ixnetor.community.helper;

import android.content.Context;

import com.ixnetor.community.ui.biz.myinfo.inter.PrivateLivePriceSetHelperInter;
import com.ixnetor.community.ui.biz.zone.adapter.SingleLivePriceWheelAdapter;

import java.util.ArrayList;
import java.util.List;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.WheelView;

public class SingleLivePriceChooserController implements OnWheelChangedListener {

	private WheelView priceView;
	private Context context;
	private SingleLivePriceWheelAdapter priceAdapter;

	/**
	 * Shared across all instances, and an empty list until a non-null helper supplies prices.
	 */
	private static List<Integer> sPrices = new ArrayList<>();

	private static PrivateLivePriceSetHelperInter sPricesHelper;

	private int curPrice;

	public static SingleLivePriceChooserController newInstance(Context context, WheelView heightView, PrivateLivePriceSetHelperInter pricesSetHelper) {
		sPricesHelper = pricesSetHelper;
		initData();
		return new SingleLivePriceChooserController(context, heightView);
	}

	private SingleLivePriceChooserController(Context context, WheelView priceView) {
		this.context = context;
		this.priceView = priceView;
	}

	public void init() {
		priceAdapter = new SingleLivePriceWheelAdapter(context, sPricesHelper);
		priceView.setViewAdapter(priceAdapter);
		priceView.addChangingListener(this);
	}

	private static void initData() {
		// A null helper leaves sPrices at its previous contents.
		if (sPricesHelper!=null) {
			sPrices = sPricesHelper.getPricesList();
		}
	}

	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue) {
		curPrice = sPrices.get(priceView.getCurrentItem());
	}

	/**
	 * indexOf boxes the int and searches for an equal Integer. A price not in the list gives -1 to
	 * the wheel while curPrice keeps the given value.
	 */
	public void setPriceValue(int height) {
		curPrice = height;
		int heightIdx = sPrices.indexOf(height);
		priceView.setCurrentItem(heightIdx);
	}

	public int getPriceValue() {
		return curPrice;
	}

}
