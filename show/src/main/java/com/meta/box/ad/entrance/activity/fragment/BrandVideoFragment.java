/*
 * Plays one video in full screen inside an ad screen and lets the user close it only after a
 * four-second countdown. onCreate reads the video URL, a game package and a caller type from the
 * arguments. onViewCreated then sets up back-key handling and calls init, which builds the player,
 * starts playback, reports the show and starts the countdown. The fragment listens to its own
 * player, and the only playback state it acts on is the end, which shows a replay button and marks
 * the video complete. Closing reports reward, completion or skip according to that flag and the
 * caller type, brings up the game package and finishes the host activity.
 */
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

import com.meta.analytics.Analytics;
import com.meta.box.util.extension.CoroutineUtils;
import app.core.ad.internal.analytics.BrandVideoTracker;
import app.core.ad.internal.play.AdPlayHelper;
import common.app.lib.ads.play.log.AdPlayLogger;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.device.DeviceInfo;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.video.VideoSize;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.meta.box.ad.databinding.FragmentBrandVideoBinding;
import com.meta.box.ad.entrance.activity.InterstitialAdActivity;

import core.client.MetaCore;

import java.util.List;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;

/**
 * Registers itself as the player's listener, so each callback below runs on this instance. Only
 * the ended state changes behavior; the other used callbacks just log.
 */
public final class BrandVideoFragment extends Fragment implements Player.Listener {
    /**
     * KEY_AUTO_PLAY, KEY_POSITION and KEY_WINDOW go into the saved instance state. KEY_GAME_PKG,
     * KEY_TYPE and KEY_URL are read from the fragment arguments.
     */
    private static final String KEY_AUTO_PLAY = "auto_play";
    private static final String KEY_GAME_PKG = "game_pkg";
    private static final String KEY_POSITION = "position";
    private static final String KEY_TYPE = "type";
    private static final String KEY_URL = "url";
    private static final String KEY_WINDOW = "window";
    /**
     * Companion carries no members, and its constructor ignores the marker argument.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Non-null only between onCreateView and onDestroyView; getBinding fails outside that window.
     */
    private FragmentBrandVideoBinding _binding;
    /**
     * The timer is built on the first getCountDownTimer call through CountDownTimerProvider and
     * reused afterwards. Its callbacks read the binding current at the time they fire.
     */
    private final Lazy countDownTimerDelegate = CoroutineUtils.lazy(new CountDownTimerProvider());
    /**
     * Assigned only in init when the fragment is added. Every method that reads it throws an
     * uninitialized-property exception while it is still null.
     */
    private SimpleExoPlayer exoPlayer;
    private String gamePkg = "";
    /**
     * Set true at STATE_ENDED and never reset in this class, so closing after a replay still
     * counts as complete.
     */
    private boolean isPlayComplete;
    /**
     * Volume applied in onResume; starts at full volume 1.0.
     */
    private float previouslyVolume = 1.0f;
    /**
     * Restored from saved state in onCreate and saved again in onSaveInstanceState. Defaults are
     * false, 0 and 0.
     */
    private boolean startAutoPlay;
    private long startPosition;
    /**
     * Because the default is 0 rather than -1, videoPlay seeks to window 0 at position 0 on a
     * fresh start.
     */
    private int startWindow;
    private String type = "";
    private String url = "";

    public static final class Companion {
        public Companion(DefaultConstructorMarker $constructor_marker) {
        }
    }

    /**
     * Throws through checkNotNull if called before onCreateView or after onDestroyView has cleared
     * the binding.
     */
    private final FragmentBrandVideoBinding getBinding() {
        FragmentBrandVideoBinding fragmentBrandVideoBinding = this._binding;
        Intrinsics.checkNotNull(fragmentBrandVideoBinding);
        return fragmentBrandVideoBinding;
    }

    /**
     * The first call creates the timer through the lazy delegate; later calls return the same
     * instance.
     */
    private final CountDownTimer getCountDownTimer() {
        return (CountDownTimer) this.countDownTimerDelegate.getValue();
    }

    private final StyledPlayerView getPlayView() {
        StyledPlayerView styledPlayerView = getBinding().playerView;
        Intrinsics.checkNotNullExpressionValue(styledPlayerView, "binding.playerView");
        return styledPlayerView;
    }

    /**
     * Requires init to have created exoPlayer first, otherwise it throws. It attaches the player
     * to the view, starts playback, reports the show on the path chosen by type, then starts the
     * countdown.
     */
    private final void initExoPlayer() {
        getPlayView().setShowMultiWindowTimeBar(true);
        getPlayView().setRepeatToggleModes(2);
        StyledPlayerView playView = getPlayView();
        SimpleExoPlayer player = this.exoPlayer;
        if (player == null) {
            Intrinsics.throwUninitializedPropertyAccessException("exoPlayer");
            throw null;
        }
        playView.setPlayer(player);
        // With the built-in controller off, playback can only be driven through this fragment's
        // own buttons.
        getPlayView().setUseController(false);
        // The start_position parameter carries the type string, not a playback position.
        Analytics.send(BrandVideoTracker.START_EVENT, new Pair<>("start_position", this.type));
        videoPlay();
        // Callers of type "InterModalAdActivity" report through AdPlayLogger. Any other type sets
        // the static InterstitialAdActivity.shownAd flag and sends two package-scoped events, each
        // with value 1. For example, gamePkg "a.b" yields "a.b.mpg.interstitial.callback" and
        // "a.b.ads.INTERMODAL_BACK".
        if (Intrinsics.areEqual(this.type, "InterModalAdActivity")) {
            AdPlayLogger.INSTANCE.onShow(this.gamePkg);
        } else {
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
        // The four seconds count from initialization, not from the first rendered frame, so
        // buffering time is included.
        getCountDownTimer().start();
    }

    /**
     * The root view must be focusable in touch mode and hold focus, or its key listener receives
     * no key events.
     */
    private final void listenerBackKey() {
        requireView().setFocusableInTouchMode(true);
        requireView().requestFocus();
        // Consumes the release of the back key so the video cannot be left with it
        requireView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public final boolean onKey(View view, int keyCode, KeyEvent event) {
                // Only the release is consumed; the press is not.
                return event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK;
            }
        });
    }

    /**
     * Throws if init never created a player, for example when the fragment was not added at that
     * point.
     */
    private final void releaseExoPlayer() {
        SimpleExoPlayer player = this.exoPlayer;
        if (player != null) {
            player.release();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("exoPlayer");
            throw null;
        }
    }

    /**
     * Used both for the first start and for the replay button. Whatever startAutoPlay holds, the
     * final setPlayWhenReady(true) makes playback begin once the media is prepared. Setting the
     * media item and calling prepare on every call is what restarts the video after it has ended.
     */
    private final void videoPlay() {
        SimpleExoPlayer player = this.exoPlayer;
        if (player != null) {
            player.setPlayWhenReady(this.startAutoPlay);
            int window = this.startWindow;
            boolean hasStartWindow = false;
            // -1 marks "no saved window"; any other value, including the default 0, triggers a
            // seek.
            if (window != -1) {
                hasStartWindow = true;
            }
            if (hasStartWindow) {
                player.seekTo(window, this.startPosition);
            }
            player.addListener(this);
            player.setMediaItem(MediaItem.fromUri(this.url));
            player.prepare();
            player.setPlayWhenReady(true);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("exoPlayer");
        throw null;
    }

    /**
     * Listener callbacks the fragment does not need keep empty bodies.
     */
    public void onAudioAttributesChanged(AudioAttributes audioAttributes) {
    }

    public void onAudioSessionIdChanged(int audioSessionId) {
    }

    @Override
    public void onAvailableCommandsChanged(Player.Commands availableCommands) {
    }

    @Override
    public void onCues(List<Cue> cues) {
    }

    @Override
    public void onDeviceInfoChanged(DeviceInfo deviceInfo) {
    }

    @Override
    public void onDeviceVolumeChanged(int volume, boolean muted) {
    }

    @Override
    public void onEvents(Player player, Player.Events events) {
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
    public void onMediaItemTransition(@Nullable MediaItem mediaItem, int reason) {
    }

    @Override
    public void onMediaMetadataChanged(MediaMetadata mediaMetadata) {
    }

    @Override
    public void onMetadata(Metadata metadata) {
    }

    @Override
    public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
    }

    @Override
    public void onPlaybackSuppressionReasonChanged(int reason) {
    }

    public void onPlayerErrorChanged(@Nullable ExoPlaybackException error) {
    }

    @Override
    @Deprecated
    public void onPlayerStateChanged(boolean playWhenReady, int state) {
    }

    public void onPlaylistMetadataChanged(MediaMetadata mediaMetadata) {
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
    public void onStaticMetadataChanged(List<Metadata> metadataList) {
    }

    @Override
    public void onSurfaceSizeChanged(int width, int height) {
    }

    @Override
    public void onTimelineChanged(Timeline timeline, int reason) {
    }

    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
    }

    @Override
    @Deprecated
    public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
    }

    /**
     * A player is created only while the fragment is attached. If it is not, exoPlayer stays null
     * and initExoPlayer throws. Click listeners are bound after playback has been started.
     */
    public final void init() {
        if (isAdded()) {
            SimpleExoPlayer player = new SimpleExoPlayer.Builder(requireContext()).build();
            Intrinsics.checkNotNullExpressionValue(player, "Builder(requireContext()).build()");
            this.exoPlayer = player;
        }
        initExoPlayer();
        // Web button: mutes and opens a fixed web page.
        getBinding().tvTo233Web.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                BrandVideoFragment.onWebClick(BrandVideoFragment.this, view);
            }
        });
        // Share button: mutes and opens a share chooser with fixed text.
        getBinding().tvShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                BrandVideoFragment.onShareClick(BrandVideoFragment.this, view);
            }
        });
        // Replay button: plays again and hides itself.
        getBinding().ivVideoShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                BrandVideoFragment.onReplayClick(BrandVideoFragment.this, view);
            }
        });
        // Close button: reports the outcome, brings up the game package and finishes the activity.
        getBinding().ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                BrandVideoFragment.onCloseClick(BrandVideoFragment.this, view);
            }
        });
    }

    /**
     * A missing arguments bundle or a missing key leaves url, gamePkg and type as empty strings. A
     * later videoPlay with an empty url still builds a media item from it.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        String typeValue = "";
        Bundle urlArguments = getArguments();
        String urlValue;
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
        // The bundle is non-null only on recreation, so a fresh start keeps the field defaults.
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
        // Passing false leaves attaching to the fragment machinery, while viewGroup still supplies
        // the layout parameters.
        this._binding = FragmentBrandVideoBinding.inflate(layoutInflater, viewGroup, false);
        return getBinding().getRoot();
    }

    /**
     * Releases the player and cancels the timer before the binding is cleared. Otherwise a pending
     * onTick or onFinish could reach getBinding after it became null.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        releaseExoPlayer();
        getCountDownTimer().cancel();
        this._binding = null;
    }

    /**
     * Only mutes the player without changing playWhenReady, so playback keeps advancing silently
     * while paused.
     */
    @Override
    public void onPause() {
        super.onPause();
        SimpleExoPlayer player = this.exoPlayer;
        if (player != null) {
            player.setVolume(0.0f);
            getPlayView().onPause();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("exoPlayer");
        throw null;
    }

    /**
     * At the end of playback the replay button appears and isPlayComplete is set, which decides
     * between the reward and skip paths on close.
     */
    @Override
    public void onPlaybackStateChanged(int state) {
        Object[] args = new Object[0];
        Timber.d(Intrinsics.stringPlus("onPlaybackStateChanged: ", Integer.valueOf(state)), args);
        if (state == Player.STATE_ENDED) {
            getBinding().ivVideoShow.setVisibility(View.VISIBLE);
            this.isPlayComplete = true;
        }
    }

    /**
     * Errors are only logged, with no retry. The close button still appears when the countdown
     * finishes.
     */
    @Override
    public void onPlayerError(ExoPlaybackException error) {
        Intrinsics.checkNotNullParameter(error, "error");
        Object[] args = new Object[0];
        Timber.d(Intrinsics.stringPlus("onPlayerError: ", error), args);
    }

    /**
     * Logs old and new positions in milliseconds together with the discontinuity reason.
     */
    @Override
    public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
        Intrinsics.checkNotNullParameter(oldPosition, "oldPosition");
        Intrinsics.checkNotNullParameter(newPosition, "newPosition");
        Object[] args = new Object[0];
        Timber.d("onPositionDiscontinuity: " + oldPosition.positionMs + " , " + newPosition.positionMs + ", " + reason, args);
    }

    @Override
    public void onRenderedFirstFrame() {
        Object[] args = new Object[0];
        Timber.d("onRenderedFirstFrame", args);
    }

    /**
     * Restores sound muted by onPause or by the web and share buttons, and resumes the player
     * view. Throws if no player was created.
     */
    @Override
    public void onResume() {
        super.onResume();
        SimpleExoPlayer player = this.exoPlayer;
        if (player != null) {
            player.setVolume(this.previouslyVolume);
            getPlayView().onResume();
            SimpleExoPlayer currentPlayer = this.exoPlayer;
            if (currentPlayer != null) {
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

    /**
     * Writes back the three values onCreate restores on recreation.
     */
    @Override
    public void onSaveInstanceState(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "outState");
        super.onSaveInstanceState(bundle);
        bundle.putBoolean(KEY_AUTO_PLAY, this.startAutoPlay);
        bundle.putInt(KEY_WINDOW, this.startWindow);
        bundle.putLong(KEY_POSITION, this.startPosition);
    }

    /**
     * Only logs the new video width and height.
     */
    @Override
    public void onVideoSizeChanged(VideoSize videoSize) {
        Intrinsics.checkNotNullParameter(videoSize, "videoSize");
        Object[] args = new Object[0];
        Timber.d("onVideoSizeChanged: " + videoSize.width + ", " + videoSize.height, args);
    }

    /**
     * Back-key handling is installed first; init needs the binding created in onCreateView.
     */
    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        listenerBackKey();
        init();
    }

    /**
     * Logs each volume change, including the mutes set by onPause and the buttons.
     */
    @Override
    public void onVolumeChanged(float volume) {
        Object[] args = new Object[0];
        Timber.d(Intrinsics.stringPlus("onVolumeChanged: ", Float.valueOf(volume)), args);
    }

    // Counts down four seconds before the close button is shown
    private final CountDownTimer createCountDownTimer() {
        // Runs 4000 ms with a tick every 1000 ms. Each tick shows whole seconds left by integer
        // division, so 2990 ms left displays "2". Every tick also keeps the close button hidden
        // until onFinish.
        return new CountDownTimer(4000L, 1000L) {
            @Override
            public void onFinish() {
                // When the four seconds end, the countdown text hides and the close button
                // appears.
                BrandVideoFragment.this.getBinding().tvCountDown.setVisibility(View.GONE);
                BrandVideoFragment.this.getBinding().ivClose.setVisibility(View.VISIBLE);
            }

            @Override
            public void onTick(long millisUntilFinished) {
                long seconds = millisUntilFinished / 1000;
                BrandVideoFragment.this.getBinding().tvCountDown.setVisibility(View.VISIBLE);
                BrandVideoFragment.this.getBinding().ivClose.setVisibility(View.GONE);
                BrandVideoFragment.this.getBinding().tvCountDown.setText(String.valueOf(seconds));
            }
        };
    }

    /**
     * Mutes first, then opens the page only if getActivity is non-null and some activity resolves
     * the VIEW intent. The web analytics event is sent only when the page was actually opened.
     */
    private static final void onWebClick(BrandVideoFragment brandVideoFragment, View view) {
        Intrinsics.checkNotNullParameter(brandVideoFragment, "this$0");
        SimpleExoPlayer player = brandVideoFragment.exoPlayer;
        if (player != null) {
            player.setVolume(0.0f);
            Context context = brandVideoFragment.getActivity();
            if (context != null) {
                Intrinsics.checkNotNullParameter(context, "context");
                String url = "https://m.playland.example/";
                Intrinsics.checkNotNullParameter(url, "url");
                Uri uri = Uri.parse(url);
                Intrinsics.checkNotNullExpressionValue(uri, "parse(url)");
                Intent intent = new Intent("android.intent.action.VIEW", uri);
                // The page opens in its own task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // A null result means no installed app handles the intent, so startActivity is
                // skipped rather than throwing ActivityNotFoundException.
                boolean canOpen = intent.resolveActivity(context.getPackageManager()) != null;
                if (canOpen) {
                    context.startActivity(intent);
                }
                if (!canOpen) {
                    return;
                }
                Analytics.track(BrandVideoTracker.WEB_EVENT).send();
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("exoPlayer");
            throw null;
        }
    }

    /**
     * Mutes, then starts a chooser for a text/plain SEND intent with a null title. The share event
     * is sent right after starting the chooser, whatever the user then picks.
     */
    private static final void onShareClick(BrandVideoFragment brandVideoFragment, View view) {
        Intrinsics.checkNotNullParameter(brandVideoFragment, "this$0");
        SimpleExoPlayer player = brandVideoFragment.exoPlayer;
        if (player != null) {
            player.setVolume(0.0f);
            Intent intent = new Intent();
            intent.setAction("android.intent.action.SEND");
            intent.putExtra("android.intent.extra.TEXT", "找不到示例应用？这里有方法介绍！\nhttps://www.playland.example/apiserv/api/deliveryTest/ABTest?id=pinpai");
            intent.setType("text/plain");
            brandVideoFragment.startActivity(Intent.createChooser(intent, null));
            Analytics.track(BrandVideoTracker.SHARE_EVENT).send();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("exoPlayer");
            throw null;
        }
    }

    private static final void onReplayClick(BrandVideoFragment brandVideoFragment, View view) {
        Intrinsics.checkNotNullParameter(brandVideoFragment, "this$0");
        // The tapped view is the replay button, hidden until the next STATE_ENDED shows it again.
        brandVideoFragment.videoPlay();
        view.setVisibility(View.GONE);
    }

    /**
     * Always sends the close event first. A complete InterModalAdActivity play reports reward then
     * complete, and an incomplete one reports skip. Any other type clears shownAd in both cases.
     */
    private static final void onCloseClick(BrandVideoFragment brandVideoFragment, View view) {
        Intrinsics.checkNotNullParameter(brandVideoFragment, "this$0");
        Analytics.track(BrandVideoTracker.CLOSE_EVENT).send();
        if (brandVideoFragment.isPlayComplete) {
            if (Intrinsics.areEqual(brandVideoFragment.type, "InterModalAdActivity")) {
                Object[] args = {brandVideoFragment.gamePkg, brandVideoFragment.type};
                Timber.d("onBrandVideoShow: onShowReward, gamePkg: %s, from: %s", args);
                AdPlayLogger adPlayLogger = AdPlayLogger.INSTANCE;
                adPlayLogger.onReward(brandVideoFragment.gamePkg);
                adPlayLogger.onComplete(brandVideoFragment.gamePkg);
            } else {
                InterstitialAdActivity.shownAd = false;
            }
        } else {
            Object[] args = {brandVideoFragment.gamePkg, brandVideoFragment.type};
            Timber.d("onBrandVideoShow: onShowSkip/Close, gamePkg: %s, from: %s", args);
            if (Intrinsics.areEqual(brandVideoFragment.type, "InterModalAdActivity")) {
                AdPlayLogger.INSTANCE.onSkip(brandVideoFragment.gamePkg);
            } else {
                InterstitialAdActivity.shownAd = false;
            }
        }
        // A blank package launches nothing.
        if (!StringsKt.isBlank(brandVideoFragment.gamePkg)) {
            MetaCore.get().resumeOrLaunchApp(brandVideoFragment.gamePkg);
        }
        // Clearing gamePkg means a second tap before the activity finishes skips the launch.
        brandVideoFragment.gamePkg = "";
        brandVideoFragment.requireActivity().finish();
    }

    /**
     * Function0 handed to the lazy delegate. Its invoke builds the countdown timer the first time
     * getCountDownTimer is called.
     */
    private final class CountDownTimerProvider extends Lambda<Object> implements Function0<Object> {
        @Override
        public Object invoke() {
            return BrandVideoFragment.this.createCountDownTimer();
        }

        /**
         * Arity 0 matches Function0, which takes no arguments.
         */
        public CountDownTimerProvider() {
            super(0);
        }
    }
}
