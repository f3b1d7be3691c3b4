/*
 * Shows a splash ad: the constructor inflates the layout, loads imageUrl into the foreground image
 * with Glide and routes clicks on the skip label, jump tip and logo area to the
 * AdListener.Callback. Once a SkipCountDownTimer is stored in countDownTimer and started, it
 * rewrites the skip label on each tick and reports time over when it finishes. The clicked flag
 * and the main-thread handler work together to limit repeated click reports.
 */
package com.meta.box.ad.relive.splash;

import android.content.Context;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.ads.core.display.splash.listener.AdListener;
import app.ads.core.display.splash.listener.ClickResetRunnable;
import app.ads.core.display.splash.listener.ImageLoadListener;

import com.bumptech.glide.Glide;
import com.meta.box.ad.R;

import java.util.concurrent.atomic.AtomicBoolean;

public class SplashAdView extends FrameLayout implements View.OnClickListener {
    public static final int DEFAULT_STATE = 0;
    public FrameLayout container;
    public String imageUrl = "";
    public TextView skipView;
    public SkipCountDownTimer countDownTimer;
    public AdListener.Callback listener;
    public final AtomicBoolean clicked = new AtomicBoolean(false);
    public final Handler handler = new Handler(Looper.getMainLooper());

    public ImageView foregroundImage;

    public SplashAdView(@NonNull Context context, @NonNull String imageUrl, @NonNull AdListener listener) {
        super(context);
        this.imageUrl = imageUrl;
        // The listener passed in must also implement AdListener.Callback, or this cast throws and
        // the view is never built.
        this.listener = (AdListener.Callback) listener;
        container = (FrameLayout) inflate(getContext(), R.layout.layout_splash_ad, this);

        this.foregroundImage = container.findViewById(R.id.bobtail_splash_foreground);

        this.skipView = container.findViewById(R.id.bobtail_splash_skip_time);
        String skipTxt = getResources().getString(R.string.bobtail_txt_skip);
        // Dropping the %d placeholder lets the label show the skip text without a number until the
        // first tick fills one in.
        skipTxt = skipTxt.replace("%d", "");
        if (!TextUtils.isEmpty(skipTxt)) {
            skipView.setText(skipTxt);
        }

        skipView.setOnClickListener(this);

        // 跳转提示的点击区域
        findViewById(R.id.bobtailSplashJumpTip).setOnClickListener(this);
        // 图标区域的点击
        findViewById(R.id.bobtail_splash_logo_container).setOnClickListener(this);

        foregroundImage.setVisibility(View.VISIBLE);
        Glide.with(this).load(this.imageUrl)
                .listener(new ImageLoadListener(this))
                .into(foregroundImage);
    }

    @Override
    public void onClick(final View v) {
        if (v.getId() == R.id.bobtail_splash_skip_time) {
            if (this.listener != null) {
                this.listener.onAdSkip();
            }
            // Cancelling before clearing the field keeps onFinish from firing later and reporting
            // time over after a skip.
            if (countDownTimer != null) {
                countDownTimer.cancel();
                countDownTimer = null;
            }

        } else if (v.getId() == R.id.bobtailSplashJumpTip || v.getId() == R.id.bobtail_splash_logo_container) {
            // Only a click made while the flag is false reports onAdClicked; later clicks on these
            // areas are not reported while it stays set.
            if (!clicked.get()) {
                clicked.set(true);

                if (this.listener != null) {
                    this.listener.onAdClicked();
                }

            }

            // A ClickResetRunnable is posted two seconds out on every click here, including clicks
            // whose report was suppressed.
            this.handler.postDelayed(new ClickResetRunnable(SplashAdView.this), 2000);
        }
    }

    public class SkipCountDownTimer extends CountDownTimer {
        public SkipCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Clearing the field means a skip click after the timer ends finds nothing to cancel.
            if (countDownTimer != null) {
                countDownTimer.cancel();
                countDownTimer = null;
            }

            if (listener != null) {
                listener.onAdTimeOver();
            }
        }

        @Override
        public void onTick(final long millisUntilFinished) {
            String text = getResources().getString(R.string.bobtail_txt_skip);
            String secondsText = text.replace("%d", "");
            // Seconds left are rounded up and capped at 5: 3400 ms gives 3 + 1 = 4, while 7000 ms
            // gives 8, shown as 5.
            long showNum = Math.min((millisUntilFinished / 1000) + 1, 5);
            String formattedText = String.format(getResources().getString(R.string.bobtail_txt_skip), showNum);
            if (skipView != null) {
                skipView.setText(formattedText);
            }
        }
    }
}
