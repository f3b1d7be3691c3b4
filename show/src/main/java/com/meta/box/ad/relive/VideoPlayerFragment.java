/*
 * Plays the media URL from the fragment arguments in a StyledPlayerView with its controls hidden.
 * A SimpleExoPlayer is built lazily from Koin on first use, set up and prepared once the view
 * exists, and released when the view is destroyed. After release a new uninitialized delegate
 * replaces the old one, so a later view gets its player through a new lookup. Play-when-ready,
 * window and position are captured before release and when state is saved, and restored in
 * onCreate; initExoPlayer then seeks with them. The fragment is also the player's listener: it
 * logs some events, passes playback-state changes to an optional callback, and leaves the other
 * listener methods empty.
 */
package com.meta.box.ad.relive;

import timber.log.Timber;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.device.DeviceInfo;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.video.VideoSize;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.meta.box.ad.databinding.FragmentVideoPlayerBinding;
import com.meta.box.util.extension.CoroutineUtils;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
/**
 * Des 播放Fragment
 */
public final class VideoPlayerFragment extends Fragment implements Player.Listener {

    /**
     * Companion has no members and is created once when the class loads; its
     * DefaultConstructorMarker argument is ignored.
     */
    public static final Companion Companion = new Companion(null);

    /**
     * Built on first getExoPlayer call through ExoPlayerInitializer; SYNCHRONIZED mode makes
     * concurrent first calls share one instance.
     */
    private Lazy exoPlayerDelegate = CoroutineUtils.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ExoPlayerInitializer(this, null, null));
    /**
     * Empty until onCreate reads the "url" argument; an empty value is still passed to
     * MediaItem.fromUri.
     */
    private String url = "";
    private static final String KEY_URL = "url";
    private static final String KEY_AUTO_PLAY = "auto_play";
    private static final String KEY_WINDOW = "window";
    private static final String KEY_POSITION = "position";
    /**
     * Saved play-when-ready flag, window index and position in ms. updateStartPosition fills them
     * from a live player, and onCreate fills them from a restored Bundle.
     */
    private boolean startAutoPlay;
    private int startWindow;
    private long startPosition;
    /**
     * Set from outside; it receives the raw state int given to onPlaybackStateChanged.
     */
    private Function1<? super Integer, Unit> onPlaybackStateChangedCallback;
    /**
     * Only onCreateView assigns this, and onDestroyView does not clear it, so after the view is
     * destroyed getPlayView still returns the old view's player view.
     */
    private FragmentVideoPlayerBinding binding;

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }

    /**
     * Reads whichever delegate is current, so the first call after construction or after
     * releaseExoPlayer triggers the Koin lookup.
     */
    private final SimpleExoPlayer getExoPlayer() {
        return (SimpleExoPlayer) this.exoPlayerDelegate.getValue();
    }

    /**
     * Must run after onCreate, which sets url and the start fields, and after onCreateView, since
     * getPlayView needs the binding.
     */
    private final void initExoPlayer() {
        getPlayView().setShowMultiWindowTimeBar(true);
        getPlayView().setRepeatToggleModes(2);
        // In the normal lifecycle this is the first getExoPlayer call, so the player is built
        // here.
        getPlayView().setPlayer(getExoPlayer());
        // No playback controls are shown, so the user cannot pause or seek through the view.
        getPlayView().setUseController(false);
        MediaItem fromUri = MediaItem.fromUri(this.url);
        Intrinsics.checkNotNullExpressionValue(fromUri, "fromUri(url)");
        // Each getExoPlayer call in this method goes through the same delegate, so all of them
        // return the instance built on the first call.
        SimpleExoPlayer exoPlayer = getExoPlayer();
        // The setPlayWhenReady(true) at the end of this method replaces this value, so playback is
        // requested whatever startAutoPlay holds.
        exoPlayer.setPlayWhenReady(this.startAutoPlay);
        // startWindow stays 0 unless restored, so a fresh fragment also seeks, to window 0 at
        // position 0; only -1 skips the seek.
        boolean isSeek = this.startWindow != -1;
        if (isSeek) {
            // The seek comes before a media item is set; setMediaItem below passes resetPosition
            // false, so the requested spot is kept. For example, a restored window 0 and position
            // 12000 resumes 12 s in.
            exoPlayer.seekTo(this.startWindow, this.startPosition);
        }
        // Added before prepare, so state changes during preparation reach onPlaybackStateChanged.
        exoPlayer.addListener(this);
        // false keeps the position set by the seek above instead of resetting to the item's
        // default start.
        exoPlayer.setMediaItem(fromUri, false);
        // Starts loading the media; without this call the player stays idle.
        exoPlayer.prepare();
        exoPlayer.setPlayWhenReady(true);
    }

    private final void releaseExoPlayer() {
        // Captures the position before release, since a released player no longer reports a usable
        // position.
        updateStartPosition();
        getExoPlayer().release();
        // A fresh, uninitialized delegate keeps the released player from being reused. The next
        // getExoPlayer call does a new lookup, and until then updateStartPosition skips reading,
        // so the values saved by this release stay intact.
        this.exoPlayerDelegate = CoroutineUtils.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ExoPlayerInitializer(this, null, null));
    }

    /**
     * Does nothing if the delegate has not built a player yet, so reading state never creates a
     * player.
     */
    private void updateStartPosition() {
        if (this.exoPlayerDelegate.isInitialized()) {
            SimpleExoPlayer exoPlayer = getExoPlayer();
            this.startAutoPlay = exoPlayer.getPlayWhenReady();
            this.startWindow = exoPlayer.getCurrentWindowIndex();
            // Negative positions are clamped to 0: -300 becomes 0, while 4500 stays 4500.
            this.startPosition = Math.max(0L, exoPlayer.getContentPosition());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onCreate(Bundle bundle) {
        String urlArg;
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        String url = "";
        // Missing arguments or a missing "url" key both leave url as the empty string.
        if (arguments != null && (urlArg = arguments.getString("url")) != null) {
            url = urlArg;
        }
        this.url = url;
        // Start fields are read only when restoring; a first launch keeps the defaults false, 0
        // and 0.
        if (bundle != null) {
            this.startAutoPlay = bundle.getBoolean("auto_play");
            // A Bundle that lacks these keys yields false, 0 and 0L from the getters' defaults.
            this.startWindow = bundle.getInt("window");
            this.startPosition = bundle.getLong("position");
        }
        Timber.d(Intrinsics.stringPlus("url: ", this.url), new Object[0]);
    }

    @Override // androidx.fragment.app.Fragment
    public android.view.View onCreateView(android.view.LayoutInflater inflater, android.view.ViewGroup viewgroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        FragmentVideoPlayerBinding binding = FragmentVideoPlayerBinding.inflate(inflater, viewgroup, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater, container, false)");
        // getPlayView reads this field, so calling it before this assignment takes its throwing
        // path.
        this.binding = binding;
        // binding was just checked to be non-null, so this branch is taken and the throw below is
        // not reached.
        if (binding != null) {
            ConstraintLayout root = binding.getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "binding.root");
            return root;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroyView() {
        super.onDestroyView();
        // The player is released with the view, not the fragment, after super.onDestroyView has
        // run.
        releaseExoPlayer();
    }

    @Override // androidx.fragment.app.Fragment
    public void onPause() {
        super.onPause();
        // Only the view is told about the pause; the player itself keeps its play-when-ready
        // state.
        getPlayView().onPause();
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public void onPlaybackStateChanged(final int playbackState) {
        // A null callback drops the state; otherwise every reported state is passed on, boxed as
        // an Integer.
        Function1<? super Integer, Unit> callback = this.onPlaybackStateChangedCallback;
        if (callback != null) {
            callback.invoke(Integer.valueOf(playbackState));
        }
    }


    @Override // com.google.android.exoplayer2.Player.Listener
    public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
        Intrinsics.checkNotNullParameter(oldPosition, "oldPosition");
        Intrinsics.checkNotNullParameter(newPosition, "newPosition");
        // Logs both positions in ms and the reason; a jump from 12000 to 0 logs
        // "onPositionDiscontinuity: 12000 , 0, " followed by the reason.
        Timber.d("onPositionDiscontinuity: " + oldPosition.positionMs + " , " + newPosition.positionMs + ", " + reason, new Object[0]);
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public void onRenderedFirstFrame() {
        Timber.d("onRenderedFirstFrame", new Object[0]);
    }

    @Override // androidx.fragment.app.Fragment
    public void onResume() {
        super.onResume();
        getPlayView().onResume();
    }

    @Override // androidx.fragment.app.Fragment
    public void onSaveInstanceState(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "outState");
        super.onSaveInstanceState(bundle);
        // Writes the values onCreate reads back; the key strings here and in onCreate must stay
        // identical.
        updateStartPosition();
        bundle.putBoolean("auto_play", this.startAutoPlay);
        bundle.putInt("window", this.startWindow);
        bundle.putLong("position", this.startPosition);
    }

    @Override // androidx.fragment.app.Fragment
    public void onStart() {
        super.onStart();
        // Both onStart and onResume call the view's onResume, so on a normal start it receives
        // that call twice, and onPause is its only counterpart.
        getPlayView().onResume();
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public void onVideoSizeChanged(VideoSize videoSize) {
        Intrinsics.checkNotNullParameter(videoSize, "videoSize");
        // Logs the new video width and height in pixels.
        Timber.d("onVideoSizeChanged: " + videoSize.width + ", " + videoSize.height, new Object[0]);
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(android.view.View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // Runs on each view creation, so when the view returns after onDestroyView released the
        // player, a new player is built and prepared from the saved start fields.
        initExoPlayer();
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public void onVolumeChanged(float volume) {
        Timber.d(Intrinsics.stringPlus("onVolumeChanged: ", Float.valueOf(volume)), new Object[0]);
    }

    /**
     * This method and the listener methods after it are empty, so the events they report are
     * ignored.
     */
    @Override // com.google.android.exoplayer2.Player.Listener
    public void onAvailableCommandsChanged(Player.Commands commands) {
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public void onMediaItemTransition(@Nullable MediaItem mediaItem, int reason) {
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public void onMediaMetadataChanged(MediaMetadata mediaMetadata) {
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    @Deprecated
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public void onTracksChanged(TrackGroupArray trackGroupArray, TrackSelectionArray trackSelectionArray) {
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public void onIsLoadingChanged(boolean isLoading) {
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public void onIsPlayingChanged(boolean isPlaying) {
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    @Deprecated
    public void onLoadingChanged(boolean isLoading) {
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public void onPlaybackParametersChanged(final PlaybackParameters playbackParameters) {
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public void onPlaybackSuppressionReasonChanged(final int playbackSuppressionReason) {
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public void onPlayerError(final ExoPlaybackException playbackException) {
    }

    public void onPlayerErrorChanged(@Nullable final ExoPlaybackException playbackException) {
    }

    public void onPlaylistMetadataChanged(final MediaMetadata mediaMetadata) {
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public void onPlayWhenReadyChanged(final boolean playWhenReady, final int reason) {
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public void onRepeatModeChanged(final int repeatMode) {
    }

    public void onMaxSeekToPreviousPositionChanged(final int maxSeekToPreviousPositionMs) {
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    @Deprecated
    public void onPositionDiscontinuity(final int reason) {
    }

    public void onSeekBackIncrementChanged(final long seekBackIncrementMs) {
    }

    public void onSeekForwardIncrementChanged(final long seekForwardIncrementMs) {
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    @Deprecated
    public void onSeekProcessed() {
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public void onShuffleModeEnabledChanged(final boolean shuffleModeEnabled) {
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public void onSkipSilenceEnabledChanged(final boolean skipSilenceEnabled) {
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    @Deprecated
    public void onStaticMetadataChanged(final List<Metadata> metadataList) {
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public void onSurfaceSizeChanged(final int width, final int height) {
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public void onTimelineChanged(Timeline timeline, final int reason) {
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    @Deprecated
    public void onVideoSizeChanged(final int width, final int height, final int unappliedRotationDegrees, final float pixelWidthHeightRatio) {
    }

    public void onAudioAttributesChanged(final AudioAttributes audioAttributes) {
    }

    public void onAudioSessionIdChanged(final int audioSessionId) {
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public void onCues(final List<Cue> cues) {
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public void onDeviceInfoChanged(final DeviceInfo deviceInfo) {
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public void onDeviceVolumeChanged(final int volume, final boolean muted) {
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public void onEvents(final Player player, final Player.Events events) {
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public void onMetadata(final Metadata metadata) {
    }

    /**
     * Replaces any earlier callback; passing null stops playback states from being forwarded.
     */
    public final void setOnPlaybackStateChangedCallback(Function1<? super Integer, Unit> callback) {
        this.onPlaybackStateChangedCallback = callback;
    }

    /**
     * Returns the stored callback through an unchecked cast to the narrower type; the result may
     * be null.
     */
    public final Function1<Integer, Unit> getOnPlaybackStateChangedCallback() {
        return (Function1<Integer, Unit>) this.onPlaybackStateChangedCallback;
    }

    /**
     * Throws when called before onCreateView has set binding.
     */
    public final StyledPlayerView getPlayView() {
        FragmentVideoPlayerBinding binding = this.binding;
        if (binding != null) {
            StyledPlayerView styledPlayerView = binding.playerView;
            Intrinsics.checkNotNullExpressionValue(styledPlayerView, "binding.playerView");
            return styledPlayerView;
        }
        // Reached only while binding is still null; this path always ends in a throw.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
