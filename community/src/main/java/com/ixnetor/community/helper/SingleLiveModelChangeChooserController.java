/*
 * Drives one wheel offering two live modes, voice and single video, whose labels come from string
 * resources. init fills modelList, installs the adapter and registers this object as the listener.
 * modelList keeps any entries added by earlier init calls. onChanged stores the label at the
 * wheel's current position, setPriceValue moves the wheel to a label, and getLiveModel returns the
 * stored label.
 */
package com.ixnetor.community.helper;

import android.content.Context;

import com.ixnetor.community.R;
import com.ixnetor.community.ui.biz.zone.adapter.SingleLiveChangeWheelAdapter;

import java.util.ArrayList;
import java.util.List;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.WheelView;

public class SingleLiveModelChangeChooserController implements OnWheelChangedListener {

	private WheelView priceView;
	private Context context;
	private SingleLiveChangeWheelAdapter priceAdapter;

	private List<String> modelList = new ArrayList<>();

	private String curLiveModel;

	private SingleLiveModelChangeChooserController(Context context, WheelView priceView) {
		this.context = context;
		this.priceView = priceView;
	}

	public static SingleLiveModelChangeChooserController newInstance(Context context, WheelView heightView) {
		return new SingleLiveModelChangeChooserController(context, heightView);
	}

	public void init() {
		modelList.add(context.getString(R.string.voice_live));
		modelList.add(context.getString(R.string.single_video_live));
		priceAdapter = new SingleLiveChangeWheelAdapter(context, modelList);
		priceView.setViewAdapter(priceAdapter);
		priceView.addChangingListener(this);
	}

	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue) {
		curLiveModel = modelList.get(priceView.getCurrentItem());
	}

	/**
	 * Takes a mode label. There is no fallback, so an unknown label passes -1 to the wheel while
	 * curLiveModel keeps the given string.
	 */
	public void setPriceValue(String height) {
		curLiveModel = height;
		int heightIdx = modelList.indexOf(height);
		priceView.setCurrentItem(heightIdx);
	}

	public String getLiveModel() {
		return curLiveModel;
	}

}
