/*
 * Presenter for the newest video-live list; clicks pass straight to the view and getType reports
 * 1.
 */
package com.ixnetor.community.ui.biz.singlelive.videolive.presenter;

public class NewestVideoLivePresenter extends VideoLiveBasePresenter {
    @Override
    public void itemClick(int position) {
        view.itemClick(position);
    }

    @Override
    public int getType() {
        return 1;
    }
}
