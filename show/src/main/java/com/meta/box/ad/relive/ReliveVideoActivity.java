/*
 * Plays one full-screen video ad described by a ReliveAdConfigInfo from the launching intent,
 * reports its lifecycle to AdReportTracker and AdPlayLogger, then hands control back to the game
 * package when it finishes. onCreate reads the extras, builds the top bar and bottom banner, adds
 * a VideoPlayerFragment and arms a 2000 ms failure check. From then on the fragment's
 * playback-state callback drives the screen. A ready state reports the show and starts a countdown
 * that reveals the skip button after a delay, and an ended state reveals the close area. Close,
 * skip and click handlers all read the shared fields mAdInfo, pos, adType, gamePkg and
 * mAdShowFailed, so handleExtra must run before any of them.
 */
package com.meta.box.ad.relive;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import timber.log.Timber;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.Glide;
import com.google.android.exoplayer2.Player;
import com.meta.box.ad.R;
import com.meta.box.ad.databinding.ActivityReliveVideoBinding;
import com.meta.box.ad.databinding.LayoutFullVideoTopBinding;
import com.meta.box.ad.databinding.LayoutRewardVideoTopBinding;
import com.meta.box.ad.relive.model.ReliveAdConfigInfo;

import common.app.lib.ads.play.log.AdPlayLogger;
import common.app.lib.ads.report.AdReportTracker;

import core.client.MActivityManager;
import core.client.MetaCore;
import core.meta.metaapp.common.G.constant.BroadcastFilter;

import java.io.Serializable;
import java.util.Objects;

import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Back presses are swallowed, so the handlers shown here leave the screen only through
 * handleAdClose (close or skip) or through the missing-material path in onCreate.
 */
public final class ReliveVideoActivity extends AppCompatActivity {
    /**
     * Holds no state, and its constructor ignores the marker argument.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Intent extra key under which the launcher passes the Serializable ReliveAdConfigInfo;
     * handleExtra casts whatever is stored there.
     */
    public static final String EXTRA_AD_INFO = "extra_ad_info";

    private String gameKey;
    private String gamePkg;
    /**
     * Ad position read from the mpg_cm_pos extra. 1001 is both this default and the extra's
     * fallback, and the value also decides adType through ReliveAdHelper.getAdType.
     */
    private int pos = 1001;
    /**
     * Replaced in handleExtra with the type derived from pos. The value 1 marks a reward video,
     * which changes the top layout and the skip delay.
     */
    private int adType = 1;
    private CountDownTimer mCountDownTimer;
    /**
     * Set only by handlePlayFailedRunnable. Once true, handleAdClose reports a play failure
     * instead of a normal close and sends no broadcast.
     */
    private boolean mAdShowFailed;
    private ActivityReliveVideoBinding binding;

    //top
    private TextView mTimeCountView;
    /**
     * Views from whichever top layout initTopView inflated. Both layouts expose the same three
     * views, so the rest of the class does not need to know which one is shown.
     */
    private ImageView mBtnSoundView;
    private View mBtnSkipView;

    /**
     * The first call loads the animation through HeartbeatAnimFactory, and later calls return the
     * same instance, so every restart in startAnimation reuses one Animation.
     */
    private Animation getMScaleAnim() {
        Object value = this.mScaleAnimDelegate.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "<get-mScaleAnim>(...)");
        return (Animation) value;
    }

    /**
     * Null when the intent carried no ad info. Every method reached after onCreate's null check
     * assumes it is set and throws an uninitialized-property exception otherwise.
     */
    private ReliveAdConfigInfo mAdInfo;
    private VideoPlayerFragment mVideoPlayerFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Timber.d("live-ad LiveVideoActivity", new Object[0]);
        // Transparent status bar with the content laid out behind it
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.getDecorView().setSystemUiVisibility(1280);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(0);
        // The binding is stored before handleExtra so every later step, including the delayed
        // failure runnable, can reach the views.
        ActivityReliveVideoBinding binding = ActivityReliveVideoBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(layoutInflater)");
        this.binding = binding;
        setContentView(binding.getRoot());
        // Must run first because initView, the fragment setup and the reports all read mAdInfo,
        // pos and adType.
        handleExtra();
        // Without ad material nothing is built. The failure is reported with empty identifiers and
        // zeros, and finish is called, which still resumes the game if gamePkg was given.
        if (this.mAdInfo != null) {
            initView();
            initVideoPlayFragment();
            AdReportTracker adReportTracker = AdReportTracker.INSTANCE;
            ReliveAdConfigInfo mAdInfo = this.mAdInfo;
            if (mAdInfo == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mAdInfo");
                throw null;
            }
            String materialId = mAdInfo.getMaterialId();
            long adPos = (long) this.pos;
            int adType = this.adType;
            ReliveAdConfigInfo mAdInfo2 = this.mAdInfo;
            if (mAdInfo2 != null) {
                // Reports the start as soon as the views and player fragment exist, before
                // playback is ready; the show itself is reported later by handleAdShow.
                AdReportTracker.reportStart(materialId, "video", adPos, adType, mAdInfo2.getPackageName());
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mAdInfo");
                throw null;
            }
        } else {
            AdReportTracker adReportTracker2 = AdReportTracker.INSTANCE;
            AdReportTracker.reportFailed("", "", 0, 0, "", "no material get in activity");
            finish();
        }
    }

    /**
     * Builds the scale animation on first use for the lazy delegate, with an accelerate
     * interpolator set on top of the loaded resource.
     */
    private final class HeartbeatAnimFactory extends Lambda<Animation> implements Function0<Animation> {
        public HeartbeatAnimFactory() {
            super(0);
        }

        @Override
        public final Animation invoke() {
            Animation loadAnimation = AnimationUtils.loadAnimation(ReliveVideoActivity.this, R.anim.relive_scale_heartbeat);
            loadAnimation.setInterpolator(new AccelerateInterpolator());
            return loadAnimation;
        }
    }

    /**
     * Creates the player fragment for the material video URL, adds it to fragment_container_view,
     * wires the playback callback and arms the failure check.
     */
    private final void initVideoPlayFragment() {
        VideoPlayerFragment.Companion companion = VideoPlayerFragment.Companion;
        ReliveAdConfigInfo mAdInfo = this.mAdInfo;
        if (mAdInfo == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAdInfo");
            throw null;
        }
        String materialVideoUrl = mAdInfo.getMaterialVideoUrl();
        Objects.requireNonNull(companion);
        Intrinsics.checkNotNullParameter(materialVideoUrl, "url");
        Bundle bundle = new Bundle();
        // auto_play is false, and window and position are both 0, so the fragment is handed the
        // start of the first window without auto-play.
        bundle.putString("url", materialVideoUrl);
        bundle.putBoolean("auto_play", false);
        bundle.putInt("window", 0);
        bundle.putLong("position", 0);
        VideoPlayerFragment videoPlayerFragment = new VideoPlayerFragment();
        videoPlayerFragment.setArguments(bundle);
        this.mVideoPlayerFragment = videoPlayerFragment;
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        int containerId = R.id.fragment_container_view;
        VideoPlayerFragment videoPlayerFragment2 = this.mVideoPlayerFragment;
        if (videoPlayerFragment2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mVideoPlayerFragment");
            throw null;
        }
        beginTransaction.add(containerId, videoPlayerFragment2);
        // commit schedules the add rather than running it at once, so the callback below is set on
        // the fragment object before the fragment is attached.
        beginTransaction.commit();
        VideoPlayerFragment videoPlayerFragment3 = this.mVideoPlayerFragment;
        if (videoPlayerFragment3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mVideoPlayerFragment");
            throw null;
        } else {
            // Setting the callback and posting the runnable happen back to back, so the 2000 ms
            // window starts at fragment creation, not when the player first reports a state.
            videoPlayerFragment3.setOnPlaybackStateChangedCallback(new PlaybackStateCallback());
            ActivityReliveVideoBinding activityReliveVideoBinding = this.binding;
            if (activityReliveVideoBinding != null) {
                // Fallback check: if playback has not reached the ready state within 2000 ms, the
                // runnable shows the close area and marks the show as failed. The ready callback
                // removes it.
                activityReliveVideoBinding.getRoot().postDelayed(this.handlePlayFailedRunnable, 2000);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
    }

    /**
     * Receives each playback state from the fragment as an Integer and unboxes it, so a null state
     * would throw. It acts only on ready and ended.
     */
    private final class PlaybackStateCallback extends Lambda<Unit> implements Function1<Integer, Unit> {
        public PlaybackStateCallback() {
            super(1);
        }

        @Override
        public Unit invoke(Integer playbackState) {
            int state = playbackState.intValue();
            // The ended state reveals the close area and pulses the finger hint. Other states are
            // ignored.
            if (state != Player.STATE_READY) {
                if (state == Player.STATE_ENDED) {
                    ActivityReliveVideoBinding activityReliveVideoBinding = ReliveVideoActivity.this.binding;
                    if (activityReliveVideoBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    activityReliveVideoBinding.layoutClose.setVisibility(View.VISIBLE);
                    ReliveVideoActivity reliveVideoActivity = ReliveVideoActivity.this;
                    ActivityReliveVideoBinding activityReliveVideoBinding2 = reliveVideoActivity.binding;
                    if (activityReliveVideoBinding2 != null) {
                        ImageView ivFinger = activityReliveVideoBinding2.ivFinger;
                        Intrinsics.checkNotNullExpressionValue(ivFinger, "binding.ivFinger");
                        reliveVideoActivity.startAnimation(ivFinger);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
            } else {
                // The ready state reports a show and cancels the 2000 ms fallback. Both happen on
                // every ready callback, not only the first. If no player is available, the fallback
                // stays posted and the countdown never starts.
                ReliveVideoActivity.this.handleAdShow();
                Player player = ReliveVideoActivity.this.getPlayer();
                if (player != null) {
                    // getDuration gives the media length in ms, which becomes the countdown
                    // length; despite the variable name it holds the duration.
                    long position = player.getDuration();
                    ReliveVideoActivity reliveVideoActivity2 = ReliveVideoActivity.this;
                    ActivityReliveVideoBinding activityReliveVideoBinding3 = reliveVideoActivity2.binding;
                    if (activityReliveVideoBinding3 != null) {
                        activityReliveVideoBinding3.getRoot().removeCallbacks(reliveVideoActivity2.handlePlayFailedRunnable);
                        // Reward videos hold the skip button back for 25000 ms, others for 5000
                        // ms. Starting the countdown cancels any running timer, so a repeated
                        // ready state restarts it rather than stacking timers.
                        reliveVideoActivity2.startCountDown(position, reliveVideoActivity2.isRewardVideo() ? 25000 : 5000);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
            }
            return Unit.INSTANCE;
        }
    }

    /**
     * Fetches the player through the fragment's play view on every call instead of caching it.
     * Callers get whatever player the view holds at that moment and must handle null.
     */
    private final Player getPlayer() {
        VideoPlayerFragment videoPlayerFragment = this.mVideoPlayerFragment;
        if (videoPlayerFragment != null) {
            return videoPlayerFragment.getPlayView().getPlayer();
        }
        Intrinsics.throwUninitializedPropertyAccessException("mVideoPlayerFragment");
        throw null;
    }

    /**
     * True only when adType is 1; any other value from ReliveAdHelper.getAdType is treated as a
     * full-screen video.
     */
    private final boolean isRewardVideo() {
        return 1 == this.adType;
    }

    /**
     * Builds the top bar first, then wires three click targets. The bottom image and the close
     * area both count as an ad click, while btnClose closes with reason close.
     */
    private final void initView() {
        initTopView();
        ActivityReliveVideoBinding activityReliveVideoBinding = this.binding;
        if (activityReliveVideoBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ImageView ivBottom = activityReliveVideoBinding.ivBottom;
        ReliveAdConfigInfo reliveAdConfigInfo = this.mAdInfo;
        if (reliveAdConfigInfo != null) {
            // Glide loads the material icon URL into the bottom image.
            Glide.with(this).load(reliveAdConfigInfo.getMaterialVideoIconUrl()).into(ivBottom);
            ivBottom.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    ReliveVideoActivity.this.handleAdClick();
                }
            });
            ActivityReliveVideoBinding activityReliveVideoBinding2 = this.binding;
            if (activityReliveVideoBinding2 != null) {
                activityReliveVideoBinding2.layoutClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        ReliveVideoActivity.this.handleAdClick();
                    }
                });
                ActivityReliveVideoBinding activityReliveVideoBinding3 = this.binding;
                if (activityReliveVideoBinding3 != null) {
                    // The reason close lets reports tell this exit apart from the skip button's.
                    activityReliveVideoBinding3.btnClose.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View view) {
                            ReliveVideoActivity reliveVideoActivity = ReliveVideoActivity.this;
                            reliveVideoActivity.handleAdClose("close");
                        }
                    });
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mAdInfo");
            throw null;
        }
    }

    /**
     * Inflates either the reward or the full-video top layout directly into layoutTop. Its time,
     * sound and skip views are kept in fields so the countdown and handlers can reach them.
     */
    private final void initTopView() {
        if (isRewardVideo()) {
            LayoutInflater layoutInflater = getLayoutInflater();
            ActivityReliveVideoBinding activityReliveVideoBinding = this.binding;
            if (activityReliveVideoBinding != null) {
                LayoutRewardVideoTopBinding topBinding = LayoutRewardVideoTopBinding.inflate(layoutInflater, activityReliveVideoBinding.layoutTop, true);
                Intrinsics.checkNotNullExpressionValue(topBinding, "inflate(layoutInflater, binding.layoutTop, true)");
                TextView timeCount = topBinding.timeCount;
                Intrinsics.checkNotNullExpressionValue(timeCount, "topBinding.timeCount");
                this.mTimeCountView = timeCount;
                ImageView btnSound = topBinding.btnSound;
                Intrinsics.checkNotNullExpressionValue(btnSound, "topBinding.btnSound");
                this.mBtnSoundView = btnSound;
                TextView btnSkip = topBinding.btnSkip;
                Intrinsics.checkNotNullExpressionValue(btnSkip, "topBinding.btnSkip");
                this.mBtnSkipView = btnSkip;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            LayoutInflater layoutInflater = getLayoutInflater();
            ActivityReliveVideoBinding activityReliveVideoBinding2 = this.binding;
            if (activityReliveVideoBinding2 != null) {
                LayoutFullVideoTopBinding topBinding = LayoutFullVideoTopBinding.inflate(layoutInflater, activityReliveVideoBinding2.layoutTop, true);
                Intrinsics.checkNotNullExpressionValue(topBinding, "inflate(layoutInflater, binding.layoutTop, true)");
                TextView timeCount = topBinding.timeCount;
                Intrinsics.checkNotNullExpressionValue(timeCount, "topBinding.timeCount");
                this.mTimeCountView = timeCount;
                ImageView btnSound = topBinding.btnSound;
                Intrinsics.checkNotNullExpressionValue(btnSound, "topBinding.btnSound");
                this.mBtnSoundView = btnSound;
                TextView btnSkip = topBinding.btnSkip;
                Intrinsics.checkNotNullExpressionValue(btnSkip, "topBinding.btnSkip");
                this.mBtnSkipView = btnSkip;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        ImageView btnSound = this.mBtnSoundView;
        if (btnSound != null) {
            btnSound.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    Float levelBefore;
                    ReliveVideoActivity reliveVideoActivity = ReliveVideoActivity.this;
                    levelBefore = reliveVideoActivity.handleVolume();
                    // A null level means no player was available, so neither the volume nor the
                    // icon changed.
                    if (levelBefore != null) {
                        float level = levelBefore.floatValue();
                        // The level is the volume before the toggle. Above zero means the player
                        // was just muted, so the mute icon is shown; zero or below means it was
                        // just unmuted.
                        if (level > 0.0f) {
                            ImageView soundView = reliveVideoActivity.mBtnSoundView;
                            if (soundView != null) {
                                soundView.setImageResource(R.drawable.relive_reward_mute);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("mBtnSoundView");
                                throw null;
                            }
                        } else {
                            ImageView soundView = reliveVideoActivity.mBtnSoundView;
                            if (soundView != null) {
                                soundView.setImageResource(R.drawable.relive_reward_unmute);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("mBtnSoundView");
                                throw null;
                            }
                        }
                    }
                }
            });
            View btnSkip = this.mBtnSkipView;
            if (btnSkip != null) {
                btnSkip.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        ReliveVideoActivity reliveVideoActivity = ReliveVideoActivity.this;
                        // Uses reason skip for the close report; the countdown keeps this button
                        // hidden until the skip delay has passed.
                        reliveVideoActivity.handleAdClose("skip");
                    }
                });
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mBtnSkipView");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mBtnSoundView");
            throw null;
        }
    }

    /**
     * Reads the game package, game key and position from the intent and derives adType from the
     * position. The package is later passed to the logger and to finish, which relaunches it.
     */
    private final void handleExtra() {
        this.gamePkg = getIntent().getStringExtra("mpg_cm_pkg");
        this.gameKey = getIntent().getStringExtra("mpg_cm_key");
        this.pos = getIntent().getIntExtra("mpg_cm_pos", 1001);
        Serializable serializableExtra = getIntent().getSerializableExtra(EXTRA_AD_INFO);
        // A missing extra leaves mAdInfo null, which onCreate treats as no material.
        if (serializableExtra != null) {
            this.mAdInfo = (ReliveAdConfigInfo) serializableExtra;
        }
        // adType depends on the position alone, so the same pos always gives the same layout and
        // skip delay.
        this.adType = ReliveAdHelper.INSTANCE.getAdType(this.pos);
    }

    // Shows the close area when the video has not started playing in time
    private final Runnable handlePlayFailedRunnable = () -> {
        // If the player is null, nothing happens and mAdShowFailed stays false, so a later close
        // is reported as normal.
        Player player = getPlayer();
        // A player that is already playing is left alone even if the ready callback has not
        // removed this runnable yet.
        if (player != null && !player.isPlaying()) {
            ActivityReliveVideoBinding activityReliveVideoBinding = this.binding;
            if (activityReliveVideoBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            activityReliveVideoBinding.layoutClose.setVisibility(View.VISIBLE);
            this.mAdShowFailed = true;
        }
    };

    /**
     * Restarts the shared heartbeat animation on the given view; only the finger image is passed
     * in here.
     */
    private final void startAnimation(View view) {
        // The shared animation is cancelled and reset so a repeated ended state restarts the pulse
        // from the beginning.
        if (getMScaleAnim().hasStarted()) {
            getMScaleAnim().cancel();
        }
        // reset runs even when the animation never started, so its start time is cleared before
        // each run.
        getMScaleAnim().reset();
        view.startAnimation(getMScaleAnim());
    }

    /**
     * Holds a volume captured by onPause or handleVolume, which onResume writes back. It starts at
     * full volume 1.0.
     */
    private float previouslyVolume = 1.0f;

    // Toggles mute and returns the volume that was set before the toggle
    private final Float handleVolume() {
        VideoPlayerFragment videoPlayerFragment = this.mVideoPlayerFragment;
        if (videoPlayerFragment == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mVideoPlayerFragment");
            throw null;
        }
        Player player = videoPlayerFragment.getPlayView().getPlayer();
        // Null when no player is attached; nothing changes and null is returned to the click
        // handler.
        Float volume = player != null ? Float.valueOf(player.getVolume()) : null;
        if (volume != null) {
            float currentVolume = volume.floatValue();
            this.previouslyVolume = currentVolume;
            // Example: a volume of 0.0 is stored as 0.0 above, so the ternary below sets 1.0. A
            // volume of 0.6 is stored as 0.6, and the player is muted to 0.0.
            if (currentVolume <= 0.0f) {
                VideoPlayerFragment videoPlayerFragment2 = this.mVideoPlayerFragment;
                if (videoPlayerFragment2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mVideoPlayerFragment");
                    throw null;
                }
                Player player2 = videoPlayerFragment2.getPlayView().getPlayer();
                if (player2 != null) {
                    player2.setVolume(this.previouslyVolume != 0.0f ? this.previouslyVolume : 1.0f);
                }
            } else {
                VideoPlayerFragment videoPlayerFragment3 = this.mVideoPlayerFragment;
                if (videoPlayerFragment3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mVideoPlayerFragment");
                    throw null;
                }
                Player player3 = videoPlayerFragment3.getPlayView().getPlayer();
                if (player3 != null) {
                    player3.setVolume(0.0f);
                }
            }
        }
        return volume;
    }

    // The skip button is shown once more than skipDelay ms have elapsed
    private final void startCountDown(final long duration, final long skipDelay) {
        // Example: a 30000 ms video gives a total of 30200, so the first tick shows 30. For a full
        // video with skipDelay 5000, the skip button first appears on the tick at about 24200 ms
        // left, the first where elapsed time exceeds 5000.
        final long total = duration + 200;
        CountDownTimer countDownTimer = this.mCountDownTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        CountDownTimer newTimer = new CountDownTimer(total, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division floors the display: 29999 ms left shows 29.
                long seconds = millisUntilFinished / 1000;
                String message = Intrinsics.stringPlus("live-ad 倒计时:", seconds);
                Timber.e(message, new Object[0]);
                TextView timeCountView = ReliveVideoActivity.this.mTimeCountView;
                if (timeCountView != null) {
                    timeCountView.setText(String.valueOf(seconds));
                    // Elapsed time is measured against total, including the 200 ms pad. Until the
                    // delay passes, each tick hides the skip button. If the duration is shorter
                    // than skipDelay, the button never appears before onFinish hides it.
                    if (total - millisUntilFinished > skipDelay) {
                        View view = ReliveVideoActivity.this.mBtnSkipView;
                        if (view != null) {
                            view.setVisibility(View.VISIBLE);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mBtnSkipView");
                            throw null;
                        }
                    } else {
                        View view = ReliveVideoActivity.this.mBtnSkipView;
                        if (view != null) {
                            view.setVisibility(View.GONE);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mBtnSkipView");
                            throw null;
                        }
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mTimeCountView");
                    throw null;
                }
            }

            @Override
            public void onFinish() {
                TextView timeCountView = ReliveVideoActivity.this.mTimeCountView;
                if (timeCountView != null) {
                    timeCountView.setVisibility(View.GONE);
                    ImageView soundView = ReliveVideoActivity.this.mBtnSoundView;
                    if (soundView != null) {
                        soundView.setVisibility(View.GONE);
                        View view = ReliveVideoActivity.this.mBtnSkipView;
                        if (view != null) {
                            view.setVisibility(View.GONE);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mBtnSkipView");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mBtnSoundView");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mTimeCountView");
                    throw null;
                }
            }
        };
        // onDestroy cancels the timer stored here, so ticks stop touching views once the activity
        // is gone.
        this.mCountDownTimer = newTimer;
        if (newTimer != null) {
            newTimer.start();
        }
    }

    /**
     * Created together with the activity, but the animation itself is built only on the first
     * getMScaleAnim call.
     */
    private final Lazy mScaleAnimDelegate = LazyKt.lazy(new HeartbeatAnimFactory());

    /**
     * Reports the show, passing an empty string when the package name is empty, and tells
     * AdPlayLogger that the game package showed an ad. It runs on every ready state, so a repeated
     * ready reports again.
     */
    private final void handleAdShow() {
        AdReportTracker adReportTracker = AdReportTracker.INSTANCE;
        ReliveAdConfigInfo reliveAdConfigInfo = this.mAdInfo;
        if (reliveAdConfigInfo == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAdInfo");
            throw null;
        }
        String materialId = reliveAdConfigInfo.getMaterialId();
        long adPos = (long) this.pos;
        int adType = this.adType;
        ReliveAdConfigInfo reliveAdConfigInfo2 = this.mAdInfo;
        if (reliveAdConfigInfo2 != null) {
            AdReportTracker.reportShow(materialId, "video", adPos, adType, (TextUtils.isEmpty(reliveAdConfigInfo2.getPackageName()) ? "" : reliveAdConfigInfo2.getPackageName()));
            AdPlayLogger adPlayLogger = AdPlayLogger.INSTANCE;
            adPlayLogger.onShow(this.gamePkg);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mAdInfo");
        throw null;
    }

    /**
     * Reports the exit and always finishes. The reason string reaches only the normal close
     * report, not the failure report.
     */
    private final void handleAdClose(String reason) {
        // After a failed show, the failure is reported and the logger notified, but no broadcast
        // is sent.
        if (this.mAdShowFailed) {
            AdReportTracker adReportTracker = AdReportTracker.INSTANCE;
            ReliveAdConfigInfo reliveAdConfigInfo = this.mAdInfo;
            if (reliveAdConfigInfo == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mAdInfo");
                throw null;
            }
            String materialId = reliveAdConfigInfo.getMaterialId();
            long adPos = (long) this.pos;
            int adType = this.adType;
            ReliveAdConfigInfo reliveAdConfigInfo2 = this.mAdInfo;
            if (reliveAdConfigInfo2 != null) {
                AdReportTracker.reportFailed(materialId, "video", adPos, adType, reliveAdConfigInfo2.getPackageName(), "play failed");
                AdPlayLogger adPlayLogger = AdPlayLogger.INSTANCE;
                adPlayLogger.onShowFailed(this.gamePkg);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mAdInfo");
                throw null;
            }
        } else {
            AdReportTracker adReportTracker = AdReportTracker.INSTANCE;
            ReliveAdConfigInfo reliveAdConfigInfo3 = this.mAdInfo;
            if (reliveAdConfigInfo3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mAdInfo");
                throw null;
            }
            String materialId = reliveAdConfigInfo3.getMaterialId();
            long adPos = (long) this.pos;
            int adType = this.adType;
            ReliveAdConfigInfo reliveAdConfigInfo4 = this.mAdInfo;
            if (reliveAdConfigInfo4 != null) {
                AdReportTracker.reportClose(materialId, "video", adPos, adType, reliveAdConfigInfo4.getPackageName(), reason);
                AdPlayLogger adPlayLogger = AdPlayLogger.INSTANCE;
                adPlayLogger.onClose(this.gamePkg);
                // Sends the broadcast through MActivityManager with the ads filter action. Any
                // throwable is logged, so the close still finishes.
                try {
                    MActivityManager.get().sendBroadcast(new Intent(BroadcastFilter.ADS_BROADCAST_FILTER));
                } catch (Throwable th) {
                    Timber.e(th);
                }
                // Placed after the try block, so it is logged even when sending threw.
                adPlayLogger.onCloseBroadcastSent(this.gamePkg);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mAdInfo");
                throw null;
            }
        }
        // Runs on both paths, and the finish override then resumes the game.
        finish();
    }

    /**
     * Forwards the click to ReliveAdHelper with the ad info, then reports it. The activity stays
     * open, so one video can report several clicks.
     */
    private final void handleAdClick() {
        ReliveAdHelper reliveAdHelper = ReliveAdHelper.INSTANCE;
        ReliveAdConfigInfo reliveAdConfigInfo = this.mAdInfo;
        if (reliveAdConfigInfo != null) {
            ReliveAdHelper.handleAdClick(this, reliveAdConfigInfo);
            AdReportTracker adReportTracker = AdReportTracker.INSTANCE;
            ReliveAdConfigInfo reliveAdConfigInfo2 = this.mAdInfo;
            if (reliveAdConfigInfo2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mAdInfo");
                throw null;
            }
            String materialId = reliveAdConfigInfo2.getMaterialId();
            long adPos = (long) this.pos;
            int adType = this.adType;
            ReliveAdConfigInfo reliveAdConfigInfo3 = this.mAdInfo;
            if (reliveAdConfigInfo3 != null) {
                AdReportTracker.reportClick(materialId, "video", adPos, adType, reliveAdConfigInfo3.getPackageName());
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mAdInfo");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mAdInfo");
            throw null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        CountDownTimer countDownTimer = this.mCountDownTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        Player player = getPlayer();
        if (player != null) {
            // Overwrites any value handleVolume stored, so a user's mute survives a pause: a muted
            // player saves 0.0 and resumes at 0.0.
            this.previouslyVolume = player.getVolume();
        }
        Player player2 = getPlayer();
        if (player2 != null) {
            player2.setVolume(0.0f);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Player player = getPlayer();
        if (player != null) {
            player.setVolume(this.previouslyVolume);
        }
    }

    @Override
    public void onBackPressed() {
    }

    @Override
    public void finish() {
        super.finish();
        Timber.d(Intrinsics.stringPlus("live-ad gamePkg=", this.gamePkg), new Object[0]);
        String gamePkg = this.gamePkg;
        if (!(gamePkg == null || gamePkg.length() == 0)) {
            MetaCore.get().resumeOrLaunchApp(this.gamePkg);
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
