package com.ixnetor.community.ui.biz.splash.activity;

import android.graphics.Bitmap;
import android.os.Bundle;

import com.ixtevo.rx.RxSchedulers;
import com.ixtevo.utils.ScreenUtils;
import com.ixnetor.common.base.BaseActivity;
import com.ixnetor.common.base.NullModel;
import com.ixnetor.common.base.NullPresenter;
import com.ixnetor.community.R;
import com.ixnetor.community.databinding.ActivitySplashBinding;
import com.ixnetor.community.helper.AdvertisePicHelper;
import com.ixnetor.community.ui.biz.main.activity.MainActivity;

import io.reactivex.functions.Consumer;

/**
 * Launcher screen: shows the launch ad when one was downloaded and is switched on, then opens
 * the main screen with the Main action.
 */
public class SplashActivity extends BaseActivity<ActivitySplashBinding, NullModel, NullPresenter> {

    /** How long the launch ad stays up. */
    private static final long AD_SHOW_TIME = 3000;
    /** How long the splash stays up without an ad. */
    private static final long SPLASH_SHOW_TIME = 1000;

    private final Runnable goMain = new Runnable() {
        @Override
        public void run() {
            MainActivity.start(SplashActivity.this, "com.ixnetor.community.ui.biz.main.activity.MainActivity.Main");
            finish();
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initView(Bundle savedInstance) {
        manage.add(AdvertisePicHelper.getInstance()
                .getLocalLaunchAdPic(ScreenUtils.getScreenWidth(this), ScreenUtils.getScreenHeight(this))
                .compose(RxSchedulers.<Bitmap>io_main())
                .subscribe(new Consumer<Bitmap>() {
                    @Override
                    public void accept(Bitmap bitmap) {
                        binding.setBmpAd(bitmap);
                        binding.getRoot().postDelayed(goMain, AD_SHOW_TIME);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        binding.getRoot().postDelayed(goMain, SPLASH_SHOW_TIME);
                    }
                }));
    }

    @Override
    protected void onDestroy() {
        if (binding != null) {
            binding.getRoot().removeCallbacks(goMain);
        }
        super.onDestroy();
    }
}
