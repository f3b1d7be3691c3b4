/*
 * Presenter for the followed video-live list; clicks go straight to the view and getType reports
 * 3.
 */
package com.ixnetor.community.ui.biz.singlelive.videolive.presenter;

public class CareVideoLivePresenter extends VideoLiveBasePresenter {
    @Override
    public void itemClick(int position) {
        view.itemClick(position);
    }

    @Override
    public int getType() {
        return 3;
    }
}
