package com.meta.box.ad.entrance.activity.fragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import timber.log.Timber;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.meta.box.util.extension.CoroutineUtils;
import app.core.ad.internal.analytics.BrandVideoTracker;
import app.core.ad.internal.play.AdPlayHelper;
import b.i.a.a.e2;
import b.i.a.a.f1;
import b.i.a.a.g1;
import b.i.a.a.i2.o;
import b.i.a.a.n1;
import b.i.a.a.p1;
import b.i.a.a.q1;
import b.i.a.a.s2.l;
import b.i.a.a.t0;
import b.i.a.a.w2.b0_2;
import y.d;
import y.v.d.f;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.meta.box.ad.databinding.FragmentBrandVideoBinding;
import com.meta.box.ad.entrance.activity.InterstitialAdActivity;

import core.client.MetaCore;

import java.util.List;

/**
 * Plays a brand video from the url argument and shows a close button after a four-second
 * countdown. On close it reports the result for the game package and returns to that game.
 */
public final class BrandVideoFragment extends Fragment implements q1.e {
    private static final String KEY_AUTO_PLAY = "auto_play";
    private static final String KEY_GAME_PKG = "game_pkg";
    private static final String KEY_POSITION = "position";
    private static final String KEY_TYPE = "type";
    private static final String KEY_URL = "url";
    private static final String KEY_WINDOW = "window";
    public static final Companion Companion = new Companion(null);
    private FragmentBrandVideoBinding _binding;
    /**
     * The timer is created on first use, by either initExoPlayer or onDestroyView.
     */
    private final d countDownTimer$delegate = CoroutineUtils.lazy(new CountDownTimerProvider());
    private b.i.a.a.c2 exoPlayer;
    private String gamePkg = "";
    private boolean isPlayComplete;
    /**
     * Nothing assigns this, so it stays 1.0f.
     */
    private float previouslyVolume = 1.0f;
    private boolean startAutoPlay;
    private long startPosition;
    private int startWindow;
    private String type = "";
    private String url = "";

    public static final class Companion {
        public Companion(f $constructor_marker) {
        }
    }

    /**
     * The binding is valid only between onCreateView and onDestroyView, which clears _binding.
     */
    private final FragmentBrandVideoBinding getBinding() {
        FragmentBrandVideoBinding fragmentBrandVideoBinding = this._binding;
        Intrinsics.checkNotNull(fragmentBrandVideoBinding);
        return fragmentBrandVideoBinding;
    }

    private final CountDownTimer getCountDownTimer() {
        return (CountDownTimer) this.countDownTimer$delegate.getValue();
    }

    private final StyledPlayerView getPlayView() {
        StyledPlayerView styledPlayerView = getBinding().playerView;
        Intrinsics.checkNotNullExpressionValue(styledPlayerView, "binding.playerView");
        return styledPlayerView;
    }

    private final void initExoPlayer() {
        getPlayView().setShowMultiWindowTimeBar(true);
        getPlayView().setRepeatToggleModes(2);
        StyledPlayerView playView = getPlayView();
        b.i.a.a.c2 player = this.exoPlayer;
        if (player == null) {
            Intrinsics.throwUninitializedPropertyAccessException("exoPlayer");
            throw null;
        }
        playView.setPlayer(player);
        getPlayView().setUseController(false);
        y.g[] pairs = new y.g[1];
        pairs[0] = new y.g<>("start_position", this.type);
        CoroutineUtils.trackEvent(BrandVideoTracker.START_EVENT, pairs);
        videoPlay();
        // The InterModalAdActivity type reports through AdPlayLogger. Every other type marks the
        // interstitial as shown and sends both callback events with value 1 for the package.
        if (Intrinsics.areEqual(this.type, "InterModalAdActivity")) {
            AdPlayHelper.AdPlayLogger.instance.onShow(this.gamePkg);
        } else {
            // Set to true here; the close handler resets it to false for every type other than
            // InterModalAdActivity.
            InterstitialAdActivity.shownAd = true;
            String pkg = this.gamePkg;
            String showMessage = Intrinsics.stringPlus("onShow: ", pkg);
            Object[] showArgs = new Object[0];
            Timber.e(showMessage, showArgs);
            String eventMessage = "gamePkg: " + pkg + ", event: 1";
            Object[] eventArgs = new Object[0];
            Timber.e(eventMessage, eventArgs);
            AdPlayHelper adPlayHelper = AdPlayHelper.instance;
            AdPlayHelper.sendEvent(adPlayHelper, Intrinsics.stringPlus(pkg, ".mpg.interstitial.callback"), 1, null);
            AdPlayHelper.sendEvent(adPlayHelper, Intrinsics.stringPlus(pkg, ".ads.INTERMODAL_BACK"), 1, null);
        }
        Object[] args = {this.type, this.gamePkg};
        Timber.d("onBrandVideoShow: showBrandVideo, type: %s, gamePkg: %s", args);
        // Started after playback begins. The close button stays hidden until it finishes.
        getCountDownTimer().start();
    }

    private final void listenerBackKey() {
        requireView().setFocusableInTouchMode(true);
        requireView().requestFocus();
        // Consumes the release of the back key so the video cannot be left with it
        requireView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public final boolean onKey(View view, int keyCode, KeyEvent event) {
                // Action 1 is ACTION_UP and key 4 is KEYCODE_BACK. Only that release is consumed;
                // the press is not.
                return event.getAction() == 1 && keyCode == 4;
            }
        });
    }

    private final void releaseExoPlayer() {
        b.i.a.a.c2 player = this.exoPlayer;
        if (player != null) {
            player.release();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("exoPlayer");
            throw null;
        }
    }

    /**
     * Seeks to the saved start only when startWindow is not -1, then loads the url and prepares.
     * Replay calls this again from the same saved start.
     */
    private final void videoPlay() {
        b.i.a.a.c2 player = this.exoPlayer;
        if (player != null) {
            player.setPlayWhenReady(this.startAutoPlay);
            int window = this.startWindow;
            boolean hasStartWindow = false;
            // startWindow is 0 unless a saved state restored another value, so the seek also runs
            // on first show, to window 0 at position 0.
            if (window != -1) {
                hasStartWindow = true;
            }
            if (hasStartWindow) {
                player.seekTo(window, this.startPosition);
            }
            player.u(this);
            player.o(f1.b(this.url));
            player.prepare();
            // Called after prepare, this overrides the startAutoPlay value set at the top, so
            // playback always starts once prepared, including on a restored instance.
            player.setPlayWhenReady(true);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("exoPlayer");
        throw null;
    }

    public void onAudioAttributesChanged(o audioAttributes) {
    }

    public void onAudioSessionIdChanged(int audioSessionId) {
    }

    @Override
    public void onAvailableCommandsChanged(q1.b_2 availableCommands) {
    }

    @Override
    public void onCues(List<b.i.a.a.r2.b_2> cues) {
    }

    @Override
    public void onDeviceInfoChanged(b.i.a.a.l2.a deviceInfo) {
    }

    @Override
    public void onDeviceVolumeChanged(int volume, boolean muted) {
    }

    @Override
    public void onEvents(q1 player, q1.d events) {
    }

    @Override
    public void onIsLoadingChanged(boolean isLoading) {
    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
    }

    @Override
    @Deprecated
    public void onLoadingChanged(boolean isLoading) {
    }

    public void onMaxSeekToPreviousPositionChanged(int maxSeekToPreviousPosition) {
    }

    @Override
    public void onMediaItemTransition(@Nullable f1 mediaItem, int reason) {
    }

    @Override
    public void onMediaMetadataChanged(g1 mediaMetadata) {
    }

    @Override
    public void onMetadata(b.i.a.a.p2.a metadata) {
    }

    @Override
    public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
    }

    @Override
    public void onPlaybackParametersChanged(p1 playbackParameters) {
    }

    @Override
    public void onPlaybackSuppressionReasonChanged(int reason) {
    }

    @Override
    public void onPlayerError(n1 error) {
    }

    @Override
    public void onPlayerErrorChanged(@Nullable n1 error) {
    }

    @Override
    @Deprecated
    public void onPlayerStateChanged(boolean playWhenReady, int state) {
    }

    public void onPlaylistMetadataChanged(g1 mediaMetadata) {
    }

    @Override
    @Deprecated
    public void onPositionDiscontinuity(int reason) {
    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {
    }

    public void onSeekBackIncrementChanged(long incrementMs) {
    }

    public void onSeekForwardIncrementChanged(long incrementMs) {
    }

    @Override
    @Deprecated
    public void onSeekProcessed() {
    }

    @Override
    public void onShuffleModeEnabledChanged(boolean enabled) {
    }

    @Override
    public void onSkipSilenceEnabledChanged(boolean enabled) {
    }

    @Override
    @Deprecated
    public void onStaticMetadataChanged(List<b.i.a.a.p2.a> metadataList) {
    }

    @Override
    public void onSurfaceSizeChanged(int width, int height) {
    }

    @Override
    public void onTimelineChanged(e2 timeline, int reason) {
    }

    @Override
    public void onTracksChanged(b.i.a.a.q2.t0 trackGroups, l trackSelections) {
    }

    @Override
    @Deprecated
    public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
    }

    public final void init() {
        if (isAdded()) {
            // The player is built only while the fragment is added. Otherwise exoPlayer stays
            // unset and initExoPlayer below ends in a throw.
            b.i.a.a.c2 player = new b.i.a.a.c2.b_2(requireContext()).a();
            Intrinsics.checkNotNullExpressionValue(player, "Builder(requireContext()).build()");
            this.exoPlayer = player;
        }
        initExoPlayer();
        getBinding().tvTo233Web.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                BrandVideoFragment.onWebClick(BrandVideoFragment.this, view);
            }
        });
        getBinding().tvShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                BrandVideoFragment.onShareClick(BrandVideoFragment.this, view);
            }
        });
        getBinding().ivVideoShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                BrandVideoFragment.onReplayClick(BrandVideoFragment.this, view);
            }
        });
        getBinding().ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                BrandVideoFragment.onCloseClick(BrandVideoFragment.this, view);
            }
        });
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        String typeValue = "";
        Bundle urlArguments = getArguments();
        String urlValue;
        // Missing arguments or a missing url leave an empty string. The same rule applies to the
        // package and type below.
        if (urlArguments == null || (urlValue = urlArguments.getString(KEY_URL)) == null) {
            urlValue = "";
        }
        this.url = urlValue;
        Bundle pkgArguments = getArguments();
        String pkgValue;
        if (pkgArguments == null || (pkgValue = pkgArguments.getString(KEY_GAME_PKG)) == null) {
            pkgValue = "";
        }
        this.gamePkg = pkgValue;
        Bundle typeArguments = getArguments();
        if (typeArguments != null) {
            String argumentType = typeArguments.getString(KEY_TYPE);
            if (argumentType != null) {
                typeValue = argumentType;
            }
        }
        this.type = typeValue;
        // Only a recreated fragment gets a bundle. On first creation the three play fields keep
        // their defaults: no auto-play, window 0, position 0.
        if (bundle != null) {
            this.startAutoPlay = bundle.getBoolean(KEY_AUTO_PLAY);
            this.startWindow = bundle.getInt(KEY_WINDOW);
            this.startPosition = bundle.getLong(KEY_POSITION);
        }
        Object[] args = {this.url, this.gamePkg, this.type};
        Timber.d("onBrandVideoShow: onCreate, url:%s, gamePkg:%s type:%s", args);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        this._binding = FragmentBrandVideoBinding.inflate(layoutInflater, viewGroup, false);
        return getBinding().getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The player is released with the view, and init builds a new one when the view is created
        // again.
        releaseExoPlayer();
        // The timer callbacks read the binding, so the timer is cancelled before _binding is
        // cleared. A tick after that would find no binding.
        getCountDownTimer().cancel();
        this._binding = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        b.i.a.a.c2 player = this.exoPlayer;
        if (player != null) {
            // The player is muted while paused; onResume sets the volume again.
            player.setVolume(0.0f);
            getPlayView().g();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("exoPlayer");
        throw null;
    }

    @Override
    public void onPlaybackStateChanged(int state) {
        Object[] args = new Object[0];
        Timber.d(Intrinsics.stringPlus("onPlaybackStateChanged: ", Integer.valueOf(state)), args);
        // 4 is the ended state
        if (state == 4) {
            getBinding().ivVideoShow.setVisibility(0);
            // The close handler reads this. A play that reached the end reports reward and
            // completion; closing earlier reports a skip.
            this.isPlayComplete = true;
        }
    }

    public final void onPlayerError(t0 error) {
        Intrinsics.checkNotNullParameter(error, "error");
        Object[] args = new Object[0];
        Timber.d(Intrinsics.stringPlus("onPlayerError: ", error), args);
    }

    @Override
    public void onPositionDiscontinuity(q1.f oldPosition, q1.f newPosition, int reason) {
        Intrinsics.checkNotNullParameter(oldPosition, "oldPosition");
        Intrinsics.checkNotNullParameter(newPosition, "newPosition");
        Object[] args = new Object[0];
        Timber.d("onPositionDiscontinuity: " + oldPosition.e + " , " + newPosition.e + ", " + reason, args);
    }

    @Override
    public void onRenderedFirstFrame() {
        Object[] args = new Object[0];
        Timber.d("onRenderedFirstFrame", args);
    }

    @Override
    public void onResume() {
        super.onResume();
        b.i.a.a.c2 player = this.exoPlayer;
        if (player != null) {
            player.setVolume(this.previouslyVolume);
            getPlayView().h();
            b.i.a.a.c2 currentPlayer = this.exoPlayer;
            if (currentPlayer != null) {
                // This replaces the volume restored just above, so after every resume the player
                // volume ends at 5.0f rather than previouslyVolume.
                currentPlayer.setVolume(5.0f);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("exoPlayer");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("exoPlayer");
            throw null;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "outState");
        super.onSaveInstanceState(bundle);
        // These fields are set only from a restored bundle, so the values saved are the ones the
        // fragment started with, not the current player position.
        bundle.putBoolean(KEY_AUTO_PLAY, this.startAutoPlay);
        bundle.putInt(KEY_WINDOW, this.startWindow);
        bundle.putLong(KEY_POSITION, this.startPosition);
    }

    @Override
    public void onVideoSizeChanged(b0_2 videoSize) {
        Intrinsics.checkNotNullParameter(videoSize, "videoSize");
        Object[] args = new Object[0];
        Timber.d("onVideoSizeChanged: " + videoSize.b + ", " + videoSize.c, args);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        listenerBackKey();
        init();
    }

    @Override
    public void onVolumeChanged(float volume) {
        Object[] args = new Object[0];
        Timber.d(Intrinsics.stringPlus("onVolumeChanged: ", Float.valueOf(volume)), args);
    }

    // Counts down four seconds before the close button is shown
    private final CountDownTimer createCountDownTimer() {
        return new CountDownTimer(4000L, 1000L) {
            @Override
            public void onFinish() {
                // 8 is GONE and 0 is VISIBLE. When the four seconds end, the countdown text hides
                // and the close button appears.
                BrandVideoFragment.this.getBinding().tvCountDown.setVisibility(8);
                BrandVideoFragment.this.getBinding().ivClose.setVisibility(0);
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so 3999 ms left shows 3 and 999 ms shows 0.
                long seconds = millisUntilFinished / 1000;
                BrandVideoFragment.this.getBinding().tvCountDown.setVisibility(0);
                // The close button is hidden again on every tick, so it cannot be reached during
                // the countdown.
                BrandVideoFragment.this.getBinding().ivClose.setVisibility(8);
                BrandVideoFragment.this.getBinding().tvCountDown.setText(String.valueOf(seconds));
            }
        };
    }

    private static final void onWebClick(BrandVideoFragment brandVideoFragment, View view) {
        Intrinsics.checkNotNullParameter(brandVideoFragment, "this$0");
        b.i.a.a.c2 player = brandVideoFragment.exoPlayer;
        if (player != null) {
            player.setVolume(0.0f);
            Context context = brandVideoFragment.getActivity();
            if (context != null) {
                Intrinsics.checkNotNullParameter(context, "context");
                String url = "https://m.playland.example/";
                Intrinsics.checkNotNullParameter(url, "url");
                Uri parse = Uri.parse(url);
                Intrinsics.checkNotNullExpressionValue(parse, "parse(url)");
                Intent intent = new Intent("android.intent.action.VIEW", parse);
                // 268435456 is FLAG_ACTIVITY_NEW_TASK, so the page opens in its own task.
                intent.addFlags(268435456);
                // Starting a VIEW intent with no handler would throw, so the page is opened only
                // when an activity resolves it. The web event is tracked only in that case.
                boolean canOpen = intent.resolveActivity(context.getPackageManager()) != null;
                if (canOpen) {
                    context.startActivity(intent);
                }
                if (!canOpen) {
                    return;
                }
                CoroutineUtils.trackEventWithDefaults(BrandVideoTracker.WEB_EVENT, null, null, null, null, null, null, null, null, 255);
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("exoPlayer");
            throw null;
        }
    }

    private static final void onShareClick(BrandVideoFragment brandVideoFragment, View view) {
        Intrinsics.checkNotNullParameter(brandVideoFragment, "this$0");
        b.i.a.a.c2 player = brandVideoFragment.exoPlayer;
        if (player != null) {
            player.setVolume(0.0f);
            Intent intent = new Intent();
            intent.setAction("android.intent.action.SEND");
            intent.putExtra("android.intent.extra.TEXT", "找不到示例应用？这里有方法介绍！\nhttps://www.playland.example/apiserv/api/deliveryTest/ABTest?id=pinpai");
            intent.setType("text/plain");
            brandVideoFragment.startActivity(Intent.createChooser(intent, null));
            CoroutineUtils.trackEventWithDefaults(BrandVideoTracker.SHARE_EVENT, null, null, null, null, null, null, null, null, 255);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("exoPlayer");
            throw null;
        }
    }

    private static final void onReplayClick(BrandVideoFragment brandVideoFragment, View view) {
        Intrinsics.checkNotNullParameter(brandVideoFragment, "this$0");
        brandVideoFragment.videoPlay();
        // The ended state shows the icon again. isPlayComplete stays true during the replay.
        view.setVisibility(8);
    }

    private static final void onCloseClick(BrandVideoFragment brandVideoFragment, View view) {
        Intrinsics.checkNotNullParameter(brandVideoFragment, "this$0");
        CoroutineUtils.trackEventWithDefaults(BrandVideoTracker.CLOSE_EVENT, null, null, null, null, null, null, null, null, 255);
        // Only a play that reached the ended state counts as watched. For the InterModalAdActivity
        // type that reports reward then completion. For any other type shownAd is reset, undoing
        // the flag set when the video was shown.
        if (brandVideoFragment.isPlayComplete) {
            if (Intrinsics.areEqual(brandVideoFragment.type, "InterModalAdActivity")) {
                Object[] args = {brandVideoFragment.gamePkg, brandVideoFragment.type};
                Timber.d("onBrandVideoShow: onShowReward, gamePkg: %s, from: %s", args);
                AdPlayHelper.AdPlayLogger adPlayLogger = AdPlayHelper.AdPlayLogger.instance;
                adPlayLogger.onReward(brandVideoFragment.gamePkg);
                adPlayLogger.onComplete(brandVideoFragment.gamePkg);
            } else {
                InterstitialAdActivity.shownAd = false;
            }
        } else {
            Object[] args = {brandVideoFragment.gamePkg, brandVideoFragment.type};
            Timber.d("onBrandVideoShow: onShowSkip/Close, gamePkg: %s, from: %s", args);
            if (Intrinsics.areEqual(brandVideoFragment.type, "InterModalAdActivity")) {
                AdPlayHelper.AdPlayLogger.instance.onSkip(brandVideoFragment.gamePkg);
            } else {
                InterstitialAdActivity.shownAd = false;
            }
        }
        // This returns the user to the game before this activity finishes.
        if (!y.b0.e.s(brandVideoFragment.gamePkg)) {
            MetaCore.get().resumeOrLaunchApp(brandVideoFragment.gamePkg);
        }
        brandVideoFragment.gamePkg = "";
        brandVideoFragment.requireActivity().finish();
    }

    private final class CountDownTimerProvider extends Lambda implements y.v.c.a {
        @Override
        public Object invoke() {
            return BrandVideoFragment.this.createCountDownTimer();
        }

        public CountDownTimerProvider() {
            super(0);
        }
    }
}
