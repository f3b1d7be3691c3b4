/*
 * Draws the top bar of a full-screen video ad over the player from BaseVideoActivity: a sound
 * toggle, a feedback label and a countdown that turns into a skip control. bindVideo looks up the
 * FullScreenVideoImpl whose listeners get the skip callbacks. updateCountDown moves the countdown
 * and unlocks skipping, and hideCountDown locks it again. Sound, skip-show and skip-click events
 * go to AdReporter with the play position stamped on the shared report info. The sound and
 * skip-show reports are guarded by flags that are set when they are sent.
 */
package com.meta.android.bobtail.ui.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.meta.android.bobtail.R;
import com.meta.android.bobtail.ads.api.ApkDownloadListener;
import com.meta.android.bobtail.ads.api.IAdInteractionListener;
import com.meta.android.bobtail.ads.api.base.IBaseAdInfo;
import com.meta.android.bobtail.base.activity.BaseVideoActivity;
import com.meta.android.bobtail.component.report.event.AdReporter;
import com.meta.android.bobtail.manager.core.video.VideoManager;
import com.meta.android.bobtail.manager.core.video.fullscreen.FullScreenVideoImpl;

public class BobFullScreenActivity extends BaseVideoActivity {
    /**
     * Set by bindVideo and null until then, or if the looked-up ad is some other type; in that
     * case the listener getters below return null.
     */
    public FullScreenVideoImpl currentVideo;
    private ImageView soundImageView;
    private TextView countDownTextView;
    private TextView feedbackTextView;
    /**
     * Set true once playback reaches 5000 ms and false again in hideCountDown; skip clicks do
     * nothing while it is false.
     */
    private boolean skipAvailable;
    /**
     * Set true after the first skip-show callback and report and never cleared here, so they
     * happen once per activity instance.
     */
    private boolean skipReported;

    private void onFeedbackClick(View view) {
        reloadVideo(false, false);
    }

    private void onSoundClick(View view) {
        // Flips the mute state shared with the base class, pushes it to the sound listener if
        // there is one, then swaps the icon.
        isMuted = !isMuted;
        if (null != soundListener) {
            soundListener.setMuted(isMuted);
        }
        if (isMuted) {
            soundImageView.setImageResource(R.drawable.bobtail_sound_off);
            // Each direction is reported only while its base-class flag is still false, so
            // repeated toggling does not repeat the report.
            if (!soundOffReported) {
                soundOffReported = true;
                getReportInfo().setTime(playPosition);
                AdReporter.reportSoundOff(adBean, getReportInfo());
            }
        } else {
            soundImageView.setImageResource(R.drawable.bobtail_sound_on);
            if (!soundOnReported) {
                soundOnReported = true;
                getReportInfo().setTime(playPosition);
                AdReporter.reportSoundOn(adBean, getReportInfo().setTime(playPosition));
            }
        }
    }

    private void onSkipClick(View view) {
        // Clicks that come before the skip point, or after hideCountDown, are ignored.
        if (skipAvailable) {
            if (null != getVideoInteractionListener()) {
                getVideoInteractionListener().onClickSkip();
            }
            // A skip is reported with the current play position as its time.
            getReportInfo().setTime(playPosition);
            AdReporter.reportSkipClick(adBean, getReportInfo());
            closePage();
        }
    }

    @Override
    public View createTopView() {
        // A null parent means the caller decides where the returned view is attached.
        View topView = LayoutInflater.from(this).inflate(R.layout.view_reward_video_top_layout, null);
        soundImageView = topView.findViewById(R.id.soundIv);
        countDownTextView = topView.findViewById(R.id.countDownTv);
        feedbackTextView = topView.findViewById(R.id.feedbackTv);
        // The icon starts in step with whatever mute state is already set.
        soundImageView.setImageResource(isMuted ? R.drawable.bobtail_sound_off : R.drawable.bobtail_sound_on);
        feedbackTextView.setOnClickListener(view -> onFeedbackClick(view));
        soundImageView.setOnClickListener(view -> onSoundClick(view));
        // The countdown text doubles as the skip button.
        countDownTextView.setOnClickListener(view -> onSkipClick(view));
        return topView;
    }

    @Override
    public void updateCountDown(int position, int duration) {
        // Remaining time is rounded to the nearest second: for duration 15000 and position 5400,
        // 9600 / 1000 + 0.5 = 10.1, which truncates to 10.
        int time = (int) ((duration - position) / 1000f + 0.5f);
        String countDownText = String.format(getString(R.string.lbl_count_down_text), time);
        // From 5 s of playback on, the label switches to the skip wording, and the first such
        // update fires the skip-show callback and report.
        if (position >= 5000) {
            countDownText = String.format(getString(R.string.lbl_skip_count_down_text), time);
            if (!skipReported) {
                if (null != getVideoInteractionListener()) {
                    getVideoInteractionListener().onShowSkip();
                }
                getReportInfo().setTime(position);
                AdReporter.reportSkipShow(adBean, getReportInfo());
                skipReported = true;
            }
            skipAvailable = true;
        }
        countDownTextView.setText(countDownText);
    }

    @Override
    public void bindVideo(long videoId) {
        IBaseAdInfo adInfo = VideoManager.getInstance().getCurrentVideoImpl(videoId);
        if (adInfo instanceof FullScreenVideoImpl) {
            currentVideo = (FullScreenVideoImpl) adInfo;
        }
    }

    @Override
    public void hideCountDown() {
        skipAvailable = false;
        countDownTextView.setVisibility(View.INVISIBLE);
    }

    @Override
    public ApkDownloadListener getApkDownloadListener() {
        if (null != currentVideo) {
            return currentVideo.getApkDownloadListener();
        }
        return null;
    }

    @Override
    public IAdInteractionListener.IVideoAdInteractionListener.IFsVideoInteractionListener getVideoInteractionListener() {
        if (null != currentVideo) {
            return currentVideo.getInteractionListener();
        }
        return null;
    }

    @Override
    public void onVideoFinish() {
    }

    @Override
    public void clearListeners() {
        if (null != currentVideo) {
            // Drops the caller's listeners from the ad object so it no longer holds them.
            currentVideo.setInteractionListener(null);
            currentVideo.setApkDownLoadListener(null);
        }
    }
}
