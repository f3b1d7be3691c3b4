/*
 * Presenter for the same-city video-live list: clicks go to the view, getType reports 4, and the
 * city icon is hidden on every item.
 */
package com.ixnetor.community.ui.biz.singlelive.videolive.presenter;

import android.view.View;

import com.ixnetor.community.entity.net.RespSingleLiveBean;

public class SameVideoLivePresenter extends VideoLiveBasePresenter {
    @Override
    public void itemClick(int position) {
        view.itemClick(position);
    }

    @Override
    public int getType() {
        return 4;
    }

    @Override
    public int getCityIconVisible(RespSingleLiveBean.ResultsBean item) {
        // The item is not inspected, so no row in this list shows the city icon.
        return View.GONE;
    }


}
