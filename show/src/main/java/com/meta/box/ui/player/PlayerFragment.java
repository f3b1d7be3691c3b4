/*
 * Screen that plays one media URL, passed as the url argument, in an ExoPlayer view and keeps the
 * playback point across view and instance recreation. The player is created lazily. initView
 * attaches it to the view, seeks to the saved window and position, loads the URL and starts
 * playback. The autoPlay, windowIndex and playbackPosition fields are refreshed from the player
 * when the view is torn down and when state is saved, and onCreate reads them back from a restored
 * bundle. The player is stopped with the view but released only in onDestroy, and each player
 * event is logged at error level through Timber.
 */
package com.meta.box.ui.player;

import kotlin.LazyKt;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

import android.media.AudioTrack;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.util.Log;
import android.view.Surface;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.exoplayer2.video.VideoSize;
import com.meta.box.databinding.FragmentPlayerBinding;
import com.meta.box.ui.base.BaseAccountFragment;
import com.meta.box.util.property.LifecycleViewBindingProperty;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;

/**
 * 视频播放进入页面
 */
public final class PlayerFragment extends BaseAccountFragment implements Player.Listener {

    /**
     * Reference to the binding property; bindingProperty.getValue reads it at index 0.
     */
    public static final KProperty[] delegatedProperties = {new PropertyReference1Impl(PlayerFragment.class, "binding", "getBinding()Lcom/meta/box/databinding/FragmentPlayerBinding;", 0)};

    public final Lazy viewModel;
    public final Lazy player;

    public final LifecycleViewBindingProperty bindingProperty;
    public String url;
    /**
     * Playback point to restore. A fresh fragment starts with autoPlay false, window 0 and
     * position 0.
     */
    public boolean autoPlay;
    public int windowIndex;
    public long playbackPosition;

    public PlayerFragment() {
        // Both lazies use SYNCHRONIZED mode, so the first read from any thread creates the value
        // only once.
        LazyThreadSafetyMode lazyThreadSafetyMode = LazyThreadSafetyMode.SYNCHRONIZED;

        viewModel = LazyKt.lazy(lazyThreadSafetyMode, new PlayerViewModelLazy(this, null, null));
        player = LazyKt.lazy(lazyThreadSafetyMode, new PlayerLazy(this, null, null));
        bindingProperty = new LifecycleViewBindingProperty(new PlayerBindingFactory(this));
        url = "";
    }

    public final StyledPlayerView getPlayerView() {
        FragmentPlayerBinding binding = (FragmentPlayerBinding) bindingProperty.getValue(this, delegatedProperties[0]);
        StyledPlayerView playerView = binding.playerView;
        Intrinsics.checkNotNullExpressionValue(playerView, "binding.playerView");
        return playerView;
    }

    /**
     * Each listener callback here only logs, at error level, and changes no state.
     */
    @Override
    public void onPlayerError(ExoPlaybackException error) {
        Intrinsics.checkNotNullParameter(error, "error");
        String message = "onPlayerError: " + error;
        Object[] os = new Object[0];
        Timber.e(message, os);
    }

    @Override
    public void onRenderedFirstFrame() {
        String s = "onRenderedFirstFrame";
        Object[] os = new Object[0];
        Timber.e(s, os);
    }

    @Override
    public void onVideoSizeChanged(VideoSize videoSize) {
        Intrinsics.checkNotNullParameter(videoSize, "videoSize");
        String s = "onVideoSizeChanged: " + videoSize.width + ", " + videoSize.height;
        Object[] os = new Object[0];
        Timber.e(s, os);
    }

    @Override
    public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
        Intrinsics.checkNotNullParameter(oldPosition, "oldPosition");
        Intrinsics.checkNotNullParameter(newPosition, "newPosition");
        String s = "onPositionDiscontinuity: " + oldPosition.positionMs + " , " + newPosition.positionMs + ", " + reason;
        Object[] os = new Object[0];
        Timber.e(s, os);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        String url;
        // A missing arguments bundle or a missing url key leaves the URL empty.
        if (arguments == null || (url = arguments.getString("url")) == null) {
            url = "";
        }
        this.url = url;
        // Only a restored instance has a bundle; on first creation the fields keep their defaults.
        if (bundle != null) {
            this.autoPlay = bundle.getBoolean("auto_play");
            this.windowIndex = bundle.getInt("window");
            this.playbackPosition = bundle.getLong("position");
        }
        String message = "url: " + this.url;
        Object[] os = new Object[0];
        Timber.e(message, os);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the player and detaches this listener; the player is kept for a recreated view
        savePlaybackState();
        // Removing the listener first keeps the state change caused by stop from reaching this
        // fragment; initView adds the listener again for a new view.
        getPlayer().removeListener(this);
        getPlayer().stop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the player and everything it holds
        if (player.isInitialized()) {
            getPlayer().release();
        }
    }

    private void savePlaybackState() {
        // Reads only a player that already exists, so saving state never creates one; otherwise
        // the fields keep their last values.
        if (player.isInitialized()) {
            SimpleExoPlayer exoPlayer = getPlayer();
            this.autoPlay = exoPlayer.getPlayWhenReady();
            this.windowIndex = exoPlayer.getCurrentWindowIndex();
            // A negative content position is clamped to 0: -1 becomes 0, while 15000 stays 15000.
            this.playbackPosition = Math.max(0L, exoPlayer.getContentPosition());
        }
    }

    @Override
    public void onPause() {
        View view_main;
        super.onPause();
        // A GLSurfaceView runs its own render thread, which has to be paused and resumed along
        // with the host; other surface types need no call.
        view_main = getPlayerView().getVideoSurfaceView();
        if (view_main instanceof GLSurfaceView) {
            ((GLSurfaceView) view_main).onPause();
        }
    }

    @Override
    public void onResume() {
        View view_main;
        super.onResume();
        view_main = getPlayerView().getVideoSurfaceView();
        if (view_main instanceof GLSurfaceView) {
            ((GLSurfaceView) view_main).onResume();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "outState");
        super.onSaveInstanceState(bundle);
        // Saved under the keys onCreate reads back. The fields are refreshed from the player
        // first.
        savePlaybackState();
        bundle.putBoolean("auto_play", this.autoPlay);
        bundle.putInt("window", this.windowIndex);
        bundle.putLong("position", this.playbackPosition);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The GL view is resumed here and again in onResume.
        View view_main = getPlayerView().getVideoSurfaceView();
        if (view_main instanceof GLSurfaceView) {
            ((GLSurfaceView) view_main).onResume();
        }
    }

    @Override
    public ViewBinding getViewBinding() {
        return (FragmentPlayerBinding) bindingProperty.getValue(this, delegatedProperties[0]);
    }

    @Override
    public void onPlaybackStateChanged(int state) {
        String message = "onPlaybackStateChanged: " + state;
        Timber.e(message, new Object[0]);
    }

    @Override
    public void initView() {
        getPlayerView().setShowMultiWindowTimeBar(true);
        getPlayerView().setRepeatToggleModes(2);
        getPlayerView().setPlayer(getPlayer());
        String mediaUrl = this.url;
        MediaItem mediaItem = new MediaItem.Builder().setUri(mediaUrl == null ? null : Uri.parse(mediaUrl)).build();
        Intrinsics.checkNotNullExpressionValue(mediaItem, "MediaItem.fromUri(url)");
        SimpleExoPlayer player = getPlayer();
        player.setPlayWhenReady(this.autoPlay);
        int i = this.windowIndex;
        // The seek is skipped only for window index -1. Example: a restored window 0 and position
        // 12000 seeks 12 s into the only item, while a fresh fragment seeks to window 0, position
        // 0.
        if ((i != -1 ? 1 : 0) != 0) {
            player.seekTo(i, this.playbackPosition);
        }
        player.addListener(this);
        // Passing resetPosition as false keeps the position set by the seek above, instead of
        // starting the new list from its default position.
        player.setMediaItems(java.util.Collections.singletonList(mediaItem), false);
        player.prepare();
        // Play-when-ready ends up true, whatever the saved autoPlay flag set above.
        player.setPlayWhenReady(true);
    }

    @Override
    public void loadFirstData() {
    }

    public final SimpleExoPlayer getPlayer() {
        // The first call creates the player through PlayerLazy; onDestroy and savePlaybackState
        // check isInitialized so they do not trigger this.
        return (SimpleExoPlayer) player.getValue();
    }

    @Override
    public String getFragmentName() {
        return "";
    }
}
