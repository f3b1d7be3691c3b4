/*
 * Draws the top bar of a rewarded video ad over the BaseVideoActivity player: a sound toggle, a
 * feedback label and a countdown that cannot be used to skip. bindVideo resolves the
 * RewardVideoImpl, and the other methods reach its listeners through currentVideo. onVideoFinish
 * tells the interaction listener the reward is earned. A sound change is reported to AdReporter
 * with the current play position only while the base-class flag for that direction is still false.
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
import com.meta.android.bobtail.manager.core.video.reward.RewardVideoImpl;

public class BobRewardVideoActivity extends BaseVideoActivity {
    /**
     * Stays null if bindVideo never ran or found an ad of another type, so every listener getter
     * below checks it first.
     */
    public RewardVideoImpl currentVideo;
    private ImageView soundImageView;
    private TextView countDownTextView;
    private TextView feedbackTextView;

    private void onFeedbackClick(View view) {
        reloadVideo(false, false);
    }

    private void onSoundClick(View view) {
        // Flips the shared mute state, passes it to the sound listener if there is one, then
        // updates the icon to match.
        isMuted = !isMuted;
        if (null != soundListener) {
            soundListener.setMuted(isMuted);
        }
        if (isMuted) {
            soundImageView.setImageResource(R.drawable.bobtail_sound_off);
            // The flags are set before reporting, so each direction is reported only once while
            // they stay true.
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
                AdReporter.reportSoundOn(adBean, getReportInfo());
            }
        }
    }

    @Override
    public View createTopView() {
        // Inflated with no parent; the caller attaches the returned view.
        View topView = LayoutInflater.from(this).inflate(R.layout.view_reward_video_top_layout, null);
        soundImageView = topView.findViewById(R.id.soundIv);
        countDownTextView = topView.findViewById(R.id.countDownTv);
        feedbackTextView = topView.findViewById(R.id.feedbackTv);
        soundImageView.setImageResource(isMuted ? R.drawable.bobtail_sound_off : R.drawable.bobtail_sound_on);
        feedbackTextView.setOnClickListener(view -> onFeedbackClick(view));
        soundImageView.setOnClickListener(view -> onSoundClick(view));
        // The countdown gets no click listener, so a rewarded video cannot be skipped from here.
        return topView;
    }

    @Override
    public void updateCountDown(int position, int duration) {
        // Rounds the time left to the nearest second, e.g. duration 30000 and position 12400 give
        // 17.6 + 0.5 = 18.1, shown as 18.
        int time = (int) ((duration - position) / 1000f + 0.5f);
        countDownTextView.setText(String.format(getString(R.string.lbl_count_down_text), time));
    }

    @Override
    public void bindVideo(long videoId) {
        IBaseAdInfo adInfo = VideoManager.getInstance().getCurrentVideoImpl(videoId);
        if (adInfo instanceof RewardVideoImpl) {
            // An ad of any other type leaves currentVideo unchanged.
            currentVideo = (RewardVideoImpl) adInfo;
        }
    }

    @Override
    public void hideCountDown() {
        // INVISIBLE keeps the view's space in the layout.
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
    public IAdInteractionListener.IVideoAdInteractionListener.IRewardVideoInteractionListener getVideoInteractionListener() {
        if (null != currentVideo) {
            return currentVideo.getInteractionListener();
        }
        return null;
    }

    @Override
    public void onVideoFinish() {
        // With no bound ad or no listener, the end of the video grants nothing.
        if (null != getVideoInteractionListener()) {
            getVideoInteractionListener().onVideoReward();
        }
    }

    @Override
    public void clearListeners() {
        if (null != currentVideo) {
            // Detaches both caller listeners from the ad object.
            currentVideo.setInteractionListener(null);
            currentVideo.setApkDownLoadListener(null);
        }
    }
}
