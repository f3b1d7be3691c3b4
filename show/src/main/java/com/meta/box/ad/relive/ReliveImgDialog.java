/*
 * Shows a full-image relive ad in a non-cancelable dialog sized to 80% of the screen, reporting
 * show, failure, click and close events with the ad's material id and position. The host activity
 * is reached only through a lazily built weak reference, which is used to make its status bar
 * transparent and to finish it when the dialog is dismissed. Closing happens through the exit
 * button or, when a positive delay is given, through an auto-close task posted on that button.
 */
package com.meta.box.ad.relive;

import timber.log.Timber;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatDialog;

import common.app.lib.ads.report.AdReportTracker;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import com.meta.box.ad.databinding.DialogReliveImgBinding;
import com.meta.box.ad.relive.model.ReliveAdConfigInfo;


import java.lang.ref.WeakReference;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class ReliveImgDialog extends AppCompatDialog {
    private final int mPos;
    private final ReliveAdConfigInfo mAdInfo;
    private final long mAutoClose;
    /**
     * Yields a WeakReference to the host activity and must be assigned before initView, which
     * reads it.
     */
    private final Lazy mActivityRef;

    private DialogReliveImgBinding binding;
    private Runnable mAutoCloseRunnable;

    public ReliveImgDialog(Activity activity, String gamePkg, String gameKey, int mPos, ReliveAdConfigInfo mAdInfo, long mAutoClose) {
        super(activity);

        this.mPos = mPos;
        this.mAdInfo = mAdInfo;
        this.mAutoClose = mAutoClose;

        this.binding = DialogReliveImgBinding.inflate(getLayoutInflater());
        mActivityRef = LazyKt.lazy(new ActivityRefFactory(activity));

        // Content must be set before initView and initListener, which touch the bound views and
        // the window.
        setContentView(this.binding.getRoot());

        initView();
        initListener();
        Timber.d("live-ad InterstitialReliveAd init", new Object[0]);
    }

    @SuppressWarnings("unchecked")
    private WeakReference<Activity> getMActivityRef() {
        // The raw Lazy needs an unchecked cast; the first call builds the reference, later calls
        // return the same one, and its get may be null once the activity is collected.
        return (WeakReference<Activity>) mActivityRef.getValue();
    }

    private void initView() {
        Activity mActivity = getMActivityRef().get();
        if (mActivity != null) {
            Window window = mActivity.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            mActivity.getWindow().getDecorView()
                    .setSystemUiVisibility(1280);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // Color 0 is fully transparent in ARGB.
            window.setStatusBarColor(0);
        }
        binding.exit.setVisibility(View.VISIBLE);
        DisplayMetrics displayMetrics = getContext().getResources().getDisplayMetrics();
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        // Width and height are each 80% of the display, e.g. 1080x1920 gives 864x1536.
        WindowManager.LayoutParams attributes = getWindow() == null ? null : getWindow().getAttributes();
        if (attributes != null) {
            attributes.width = (int) (displayMetrics.widthPixels * 0.8);
        }
        WindowManager.LayoutParams attributes2 = getWindow() == null ? null : getWindow().getAttributes();
        if (attributes2 != null) {
            attributes2.height = (int) (displayMetrics.heightPixels * 0.8);
        }
        String imgUrl = mAdInfo.getMaterialInsertImgUrl();
        Timber.d("live-ad imgUrl: " + imgUrl, new Object[0]);
        Glide.with(getContext()).load(imgUrl).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException glideException, Object model, Target<Drawable> target, boolean isFirstResource) {
                AdReportTracker.reportShowFailed(mAdInfo.getMaterialId(), "picture", mPos, 4, mAdInfo.getPackageName(), "no material");
                // Returning false lets Glide continue its normal handling of the failure or the
                // loaded drawable.
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable drawable, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                AdReportTracker.reportShow(mAdInfo.getMaterialId(), "picture", mPos, 4, mAdInfo.getPackageName());
                return false;
            }
        }).into(binding.img);
    }

    private void initListener() {
        binding.img.setOnClickListener(view -> {
            Timber.d("live-ad " + "insertAd: img click", new Object[0]);
            String materialId = mAdInfo.getMaterialId();
            AdReportTracker.reportClick(materialId, "picture", mPos, 4, mAdInfo.getPackageName());
            Context context = ReliveImgDialog.this.getContext();
            ReliveAdHelper.handleAdClick(context, mAdInfo);
        });
        binding.exit.setOnClickListener(view -> {
            Timber.d("live-ad " + "insertAd: exit click", new Object[0]);
            String materialId = mAdInfo.getMaterialId();
            AdReportTracker.reportClose(materialId, "picture", mPos, 4, mAdInfo.getPackageName(), "close");
            // Cancels the pending auto-close so it cannot report a second close after the user has
            // closed the dialog.
            binding.exit.removeCallbacks(mAutoCloseRunnable);
            dismiss();
        });
        final long autoCloseDelay = mAutoClose;
        // A delay of zero or less schedules nothing and leaves the runnable null.
        if (autoCloseDelay > 0L) {
            mAutoCloseRunnable = () -> {
                Timber.d("live-ad insertAd: close auto", new Object[0]);
                String materialId = mAdInfo.getMaterialId();
                AdReportTracker.reportClose(materialId, "picture", mPos, 4, mAdInfo.getPackageName(), "auto_close");
                dismiss();
            };
            // Posted on the exit view so it runs on the UI thread after the delay in milliseconds.
            binding.exit.postDelayed(mAutoCloseRunnable, autoCloseDelay);
        }
    }

    @Override
    public void dismiss() {
        // Both close paths end here, so dismissing the dialog also finishes the host activity if
        // it is still reachable.
        super.dismiss();
        Activity activity = getMActivityRef().get();
        if (activity != null) {
            activity.finish();
        }
    }

    /**
     * Returns the ad position passed in, the same value sent with every report.
     */
    public final int getMPos() {
        return mPos;
    }

}
