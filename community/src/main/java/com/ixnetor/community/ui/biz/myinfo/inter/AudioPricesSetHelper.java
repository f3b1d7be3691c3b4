/*
 * Turns the audio price tiers of a RespPrivateLivePricesEntity into values, labels and colours for
 * a price chooser. A tier counts as unlocked when its times value is at most the entity's
 * audiotime. Each method repeats that test for its position, so the list, labels and colours stay
 * aligned by index.
 */
package com.ixnetor.community.ui.biz.myinfo.inter;

import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.net.RespPrivateLivePricesEntity;

import java.util.ArrayList;
import java.util.List;

public class AudioPricesSetHelper extends PrivateLivePriceSetHelperInter {
	public AudioPricesSetHelper(RespPrivateLivePricesEntity entity){
		super(entity);
	}
	@Override
	public List<Integer> getPricesList() {
		List<Integer> pricesList=new ArrayList<>();
		for (RespPrivateLivePricesEntity.AudiolistBean value:mPricesEntity.getAudiolist()){
			if (value.getTimes()<=mPricesEntity.getAudiotime()){
				pricesList.add(value.getPrice());
			}else {
				// -1 marks a price that is not unlocked yet
				pricesList.add(-1);
			}
		}
		return pricesList;
	}

	@Override
	public String getPricesItemStr(int position) {
		RespPrivateLivePricesEntity.AudiolistBean audiolistBean= mPricesEntity.getAudiolist().get(position);
		return audiolistBean.getTimes()<=mPricesEntity.getAudiotime()?audiolistBean.getPrice()+ ResourceUtils.getString(R.string.yz_orange_diamond):
				audiolistBean.getNexttips();
	}

	@Override
	public int getPricesItemColor(int position) {
		RespPrivateLivePricesEntity.AudiolistBean audiolistBean= mPricesEntity.getAudiolist().get(position);
		int mTextColor;
		if(audiolistBean.getTimes()<=mPricesEntity.getAudiotime()){
			
			mTextColor= ResourceUtils.getColor(R.color.black);
		}else {
			mTextColor=ResourceUtils.getColor(R.color.gray);
		}
		return mTextColor;
	}

	@Override
	public int getPricesListSize() {
		return mPricesEntity!=null?mPricesEntity.getAudiolist().size():0;
	}
}
