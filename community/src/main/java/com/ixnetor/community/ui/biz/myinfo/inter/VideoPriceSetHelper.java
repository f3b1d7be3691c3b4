/*
 * Video counterpart of the audio price helper: it reads videolist and videotime from the shared
 * entity and marks a tier as locked when its times value exceeds videotime. Values, labels and
 * colours are computed per index with the same test, so they line up position by position.
 */
package com.ixnetor.community.ui.biz.myinfo.inter;

import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.net.RespPrivateLivePricesEntity;
import com.ixnetor.community.util.WordReplaceHelper;

import java.util.ArrayList;
import java.util.List;

public class VideoPriceSetHelper extends PrivateLivePriceSetHelperInter {
    
    public VideoPriceSetHelper(RespPrivateLivePricesEntity entity) {
        super(entity);
    }

    @Override
    public List<Integer> getPricesList() {
        List<Integer> pricesList = new ArrayList<>();
        for (RespPrivateLivePricesEntity.VideolistBean value : mPricesEntity.getVideolist()) {
            if (value.getTimes() <= mPricesEntity.getVideotime()) {
                pricesList.add(value.getPrice());
            } else {
                // -1 marks a price that is not unlocked yet
                pricesList.add(-1);
            }
        }
        return pricesList;
    }

    @Override
    public String getPricesItemStr(int position) {
        RespPrivateLivePricesEntity.VideolistBean audiolistBean = mPricesEntity.getVideolist().get(position);
        return audiolistBean.getTimes() <= mPricesEntity.getVideotime() ? audiolistBean.getPrice() + ResourceUtils.getString(R.string.yz_orange_diamond) : WordReplaceHelper.replaceGEMs(audiolistBean.getNexttips());
    }

    @Override
    public int getPricesItemColor(int position) {
        RespPrivateLivePricesEntity.VideolistBean audiolistBean = mPricesEntity.getVideolist().get(position);
        int mTextColor;
        if (audiolistBean.getTimes() <= mPricesEntity.getVideotime()) {

            mTextColor = ResourceUtils.getColor(R.color.black);
        } else {
            mTextColor = ResourceUtils.getColor(R.color.gray);
        }
        return mTextColor;
    }

    @Override
    public int getPricesListSize() {
        return mPricesEntity != null ? mPricesEntity.getVideolist().size() : 0;
    }
}
