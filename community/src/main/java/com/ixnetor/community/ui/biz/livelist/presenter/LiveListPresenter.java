package com.ixnetor.community.ui.biz.livelist.presenter;

import android.os.Handler;
import android.os.Looper;

import com.ixnetor.community.ui.biz.livelist.contract.LiveListContract;

/**
 * Presenter of the live-list container: once the screen is up it checks, after a short delay
 * (the dynamic icons are downloaded in the background), whether the view should swap its icons.
 */
public class LiveListPresenter extends LiveListContract.Presenter {

    private static final long CHECK_DELAY = 2000;

    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private final Runnable mCheckRunnable = new Runnable() {
        @Override
        public void run() {
            if (view != null) {
                view.verifyChangeIcon();
            }
        }
    };

    public void delayCheck() {
        mHandler.removeCallbacks(mCheckRunnable);
        mHandler.postDelayed(mCheckRunnable, CHECK_DELAY);
    }

    @Override
    public void onDestroy() {
        mHandler.removeCallbacks(mCheckRunnable);
        super.onDestroy();
    }
}
