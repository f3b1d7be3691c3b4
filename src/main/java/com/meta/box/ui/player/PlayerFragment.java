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

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.meta.box.databinding.FragmentPlayerBinding;
import com.meta.box.ui.base.BaseAccountFragment;
import com.meta.box.util.property.LifecycleViewBindingProperty;

import d.h.a.a.a2;
import d.h.a.a.b2;
import d.h.a.a.c2;
import d.h.a.a.d2;
import d.h.a.a.e2;
import d.h.a.a.f2.a0;
import d.h.a.a.f2.d1;
import d.h.a.a.f2.e1;
import d.h.a.a.g0;
import d.h.a.a.g2.q;
import d.h.a.a.l1;
import d.h.a.a.m1;
import d.h.a.a.n2.t0_2;
import d.h.a.a.o1;
import d.h.a.a.p1;
import d.h.a.a.p2.l;
import d.h.a.a.q1;
import d.h.a.a.r0_2;
import d.h.a.a.s2.e0;
import d.h.a.a.s2.h0_2;
import d.h.a.a.s2.r;
import d.h.a.a.t2.b0;
import d.h.a.a.u0_2;
import d.h.a.a.w0;
import d.h.a.a.x0;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import l0.u.d.s;
import l0.x.i;


/**
 * 视频播放进入页面
 */
public final class PlayerFragment extends BaseAccountFragment implements o1.e {

    public static final i[] $$delegatedProperties = {new s(PlayerFragment.class, "binding", "getBinding()Lcom/meta/box/databinding/FragmentPlayerBinding;", 0)};

    public final Lazy viewModel;
    public final Lazy player;

    public final LifecycleViewBindingProperty bindingProperty;
    public String url;
    public boolean autoPlay;
    public int windowIndex;
    public long playbackPosition;

    /**
     * The lazies are only created here and resolved on first use. url starts empty so it is never
     * null.
     */
    public PlayerFragment() {
        LazyThreadSafetyMode lazyThreadSafetyMode = LazyThreadSafetyMode.SYNCHRONIZED;

        viewModel = LazyKt.lazy(lazyThreadSafetyMode, new PlayerViewModelLazy(this, null, null));
        player = LazyKt.lazy(lazyThreadSafetyMode, new PlayerLazy(this, null, null));
        bindingProperty = new LifecycleViewBindingProperty(new PlayerBindingFactory(this));
        url = "";
    }

    public final StyledPlayerView getPlayerView() {
        FragmentPlayerBinding binding = (FragmentPlayerBinding) bindingProperty.getValue(this, $$delegatedProperties[0]);
        StyledPlayerView styledPlayerView = binding.playerView;
        Intrinsics.checkNotNullExpressionValue(styledPlayerView, "binding.playerView");
        return styledPlayerView;
    }

    /**
     * Player errors are only logged; nothing here retries or reports them.
     */
    @Override
    public void K(r0_2 error) {
        Intrinsics.checkNotNullParameter(error, "error");
        String message = "onPlayerError: " + error;
        Object[] os = new Object[0];
        Timber.e(message, os);
    }

    @Override
    public void a() {
        String s = "onRenderedFirstFrame";
        Object[] os = new Object[0];
        Timber.e(s, os);
    }

    @Override
    public void c(b0 videoSize) {
        Intrinsics.checkNotNullParameter(videoSize, "videoSize");
        String s = "onVideoSizeChanged: " + videoSize.b + ", " + videoSize.c;
        Object[] os = new Object[0];
        Timber.e(s, os);
    }

    @Override
    public void e(o1.f oldPosition, o1.f newPosition, int reason) {
        Intrinsics.checkNotNullParameter(oldPosition, "oldPosition");
        Intrinsics.checkNotNullParameter(newPosition, "newPosition");
        String s = "onPositionDiscontinuity: " + oldPosition.e + " , " + newPosition.e + ", " + reason;
        Object[] os = new Object[0];
        Timber.e(s, os);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        String str;
        // A missing arguments bundle or missing "url" key yields an empty url, not null.
        if (arguments == null || (str = arguments.getString("url")) == null) {
            str = "";
        }
        this.url = str;
        // Restored only on recreation. Absent keys fall back to false, 0 and 0, and the key names
        // must match onSaveInstanceState.
        if (bundle != null) {
            this.autoPlay = bundle.getBoolean("auto_play");
            this.windowIndex = bundle.getInt("window");
            this.playbackPosition = bundle.getLong("position");
        }
        String message = d.d.a.a.a.X("url: ").append(this.url).toString();
        Object[] os = new Object[0];
        Timber.e(message, os);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the player and everything it holds
        a2 exoPlayer = getPlayer();
        exoPlayer.V();
        // When h0_2.a_4 is below 21, the held AudioTrack is released and the field cleared so it
        // cannot be released twice.
        if (h0_2.a_4 < 21) {
            AudioTrack audioTrack = exoPlayer.t_2;
            if (audioTrack != null) {
                audioTrack.release();
                exoPlayer.t_2 = null;
            }
        }
        exoPlayer.n.a(false);
        b2 volumeManager = exoPlayer.p_2;
        b2.c volumeReceiver = volumeManager.e;
        if (volumeReceiver != null) {
            // unregisterReceiver throws IllegalArgumentException, a RuntimeException, for a
            // receiver that is not registered. That is logged, and the field is cleared either
            // way.
            try {
                volumeManager.a.unregisterReceiver(volumeReceiver);
            } catch (RuntimeException exception) {
                d.h.a.a.s2.s.c("StreamVolumeManager", "Error unregistering stream volume receiver", exception);
            }
            volumeManager.e = null;
        }
        d2 wakeLock = exoPlayer.q;
        wakeLock.d = false;
        wakeLock.a();
        e2 wifiLock = exoPlayer.r;
        wifiLock.d = false;
        wifiLock.a();
        g0 audioFocus = exoPlayer.o_2;
        audioFocus.c = null;
        audioFocus.a();
        u0_2 playerImpl = exoPlayer.e;
        // The identity hash in hex tags the release log line with this player instance.
        String hash = Integer.toHexString(System.identityHashCode(playerImpl));
        String deviceInfo = h0_2.e;
        String modules;
        synchronized (x0.class) {
            modules = x0.b;
        }
        StringBuilder builder = d.d.a.a.a.W(d.d.a.a.a.l(modules, d.d.a.a.a.l(deviceInfo, d.d.a.a.a.l(hash, 36))), "Release ", hash, " [",
                "ExoPlayerLib/2.14.0");
        d.d.a.a.a.C0(builder, "] [", deviceInfo, "] [", modules);
        Log.i("ExoPlayerImpl", builder.append("]").toString());
        w0 internalPlayer = playerImpl.h;
        boolean released;
        synchronized (internalPlayer) {
            // Waits only if y is not yet set and h.isAlive() holds; otherwise the release counts
            // as done.
            if (!internalPlayer.y && internalPlayer.h.isAlive()) {
                ((e0) internalPlayer.g).e(7);
                // Waits at most u milliseconds for y to become true. remaining is recomputed from
                // a fixed deadline, so early or spurious wakeups never extend the total wait.
                long remaining = internalPlayer.u;
                synchronized (internalPlayer) {
                    long deadline = internalPlayer.p_2.c() + remaining;
                    boolean interrupted = false;
                    for (; !internalPlayer.y && remaining > 0L; remaining = deadline - internalPlayer.p_2.c()) {
                        try {
                            internalPlayer.p_2.d();
                            internalPlayer.wait(remaining);
                        } catch (InterruptedException exception) {
                            // An interrupt does not cut the wait short; the flag is restored after
                            // the loop so callers still see it.
                            interrupted = true;
                        }
                    }
                    if (interrupted) {
                        Thread.currentThread().interrupt();
                    }
                }
                released = internalPlayer.y;
            } else {
                released = true;
            }
        }
        // Only a wait that ended with y still false sends event 11 to the listeners before
        // listeners.a() runs.
        if (!released) {
            r listeners = playerImpl.i;
            listeners.b(11, d.h.a.a.s.a);
            listeners.a();
        }
        playerImpl.i.c();
        ((e0) playerImpl.f).b.removeCallbacksAndMessages(null);
        d1 analytics = playerImpl.o;
        if (analytics != null) {
            playerImpl.q.c(analytics);
        }
        l1 playbackInfo = playerImpl.B.g(1);
        playerImpl.B = playbackInfo;
        l1 resetInfo = playbackInfo.a(playbackInfo.c);
        playerImpl.B = resetInfo;
        resetInfo.r_2 = resetInfo.t;
        playerImpl.B.s = 0L;
        d1 collector = exoPlayer.m;
        e1.a eventTime = collector.j0();
        // The same code 1036 keys the stored event time and the posted message; the two must stay
        // in step.
        collector.e.put(1036, eventTime);
        r collectorListeners = collector.f;
        a0 releaseEvent = new a0(eventTime);
        e0 handler = (e0) collectorListeners.b;
        e0.b message = e0.d();
        message.a = handler.b.obtainMessage(1, 1036, 0, releaseEvent);
        message.b();
        exoPlayer.P();
        // The surface is released and cleared, so a second pass skips it.
        Surface surface = exoPlayer.v;
        if (surface != null) {
            surface.release();
            exoPlayer.v = null;
        }
        if (exoPlayer.K) {
            Objects.requireNonNull(null);
            throw null;
        }
        exoPlayer.H = Collections.emptyList();
    }

    @Override
    public void onPause() {
        // Only a GLSurfaceView content view needs its render thread paused; other view types in e
        // are left as they are.
        View view_main;
        super.onPause();
        view_main = getPlayerView().e;
        if (view_main instanceof GLSurfaceView) {
            ((GLSurfaceView) view_main).onPause();
        }
    }

    @Override
    public void onResume() {
        View view_main;
        super.onResume();
        view_main = getPlayerView().e;
        if (view_main instanceof GLSurfaceView) {
            ((GLSurfaceView) view_main).onResume();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "outState");
        super.onSaveInstanceState(bundle);
        // Saved under the keys onCreate reads back. The values are stored as they stand in the
        // fields.
        bundle.putBoolean("auto_play", this.autoPlay);
        bundle.putInt("window", this.windowIndex);
        bundle.putLong("position", this.playbackPosition);
    }

    /**
     * onStart resumes the GL view as onResume does, so rendering resumes from either callback.
     */
    @Override
    public void onStart() {
        super.onStart();
        View view_main = getPlayerView().e;
        if (view_main instanceof GLSurfaceView) {
            ((GLSurfaceView) view_main).onResume();
        }
    }

    @Override
    public ViewBinding getViewBinding() {
        return (FragmentPlayerBinding) bindingProperty.getValue(this, $$delegatedProperties[0]);
    }

    @Override
    public void q(int state) {
        String p = d.d.a.a.a.p("onPlaybackStateChanged: ", state);
        Object[] os = new Object[0];
        Timber.e(p, os);
    }

    @Override
    public void setupPlayer() {
        // The media item is built from url; a null url leaves the Uri null.
        getPlayerView().setShowMultiWindowTimeBar(true);
        getPlayerView().setRepeatToggleModes(2);
        getPlayerView().setPlayer(getPlayer());
        d.h.a.a.d1.c cVar = new d.h.a.a.d1.c();
        String mediaUrl = this.url;
        cVar.b = mediaUrl == null ? null : Uri.parse(mediaUrl);
        d.h.a.a.d1 mediaItem = cVar.a();
        Intrinsics.checkNotNullExpressionValue(mediaItem, "MediaItem.fromUri(url)");
        a2 player = getPlayer();
        player.m(this.autoPlay);
        int i = this.windowIndex;
        // A window index of -1 skips passing the saved window and position to the player; the
        // default 0 does not.
        if ((i != -1 ? 1 : 0) != 0) {
            player.w(i, this.playbackPosition);
        }
        player.F(this);
        player.R(java.util.Collections.singletonList(mediaItem), true);
        player.prepare();
        player.m(true);
    }

    @Override
    public void loadFirstData() {
    }

    public final a2 getPlayer() {
        return (a2) player.getValue();
    }

    @Override
    public void E(t0_2 trackGroups, l trackSelections) {
        p1.v(this, trackGroups, trackSelections);
    }

    @Override
    public void G(int width, int height) {
        d.h.a.a.t2.x.b(this, width, height);
    }

    @Override
    public void H(m1 metadata) {
        p1.i(this, metadata);
    }

    @Override
    public void I(int reason) {
        p1.n(this, reason);
    }

    @Override
    public void L(boolean isLoading) {
        p1.c(this, isLoading);
    }

    @Override
    public void N(o1 player, o1.d_2 events) {
        p1.b(this, player, events);
    }

    @Override
    public void P(boolean playWhenReady, int reason) {
        p1.m(this, playWhenReady, reason);
    }

    @Override
    public void R(int width, int height, int rotationDegrees, float pixelRatio) {
        d.h.a.a.t2.x.c(this, width, height, rotationDegrees, pixelRatio);
    }

    @Override
    public void T(c2 timeline, Object manifest, int reason) {
        p1.u(this, timeline, manifest, reason);
    }

    @Override
    public void U(d.h.a.a.d1 mediaItem, int reason) {
        p1.f(this, mediaItem, reason);
    }

    @Override
    public void Z(boolean playWhenReady, int state) {
        p1.h(this, playWhenReady, state);
    }

    @Override
    public void b(boolean enabled) {
        q.a(this, enabled);
    }

    @Override
    public void d() {
        p1.q(this);
    }

    @Override
    public void f(int state) {
        p1.k(this, state);
    }

    @Override
    public void g(boolean shuffleModeEnabled) {
        p1.e(this, shuffleModeEnabled);
    }

    @Override
    public void g0(d.h.a.a.i2.a deviceInfo) {
        d.h.a.a.i2.b.a(this, deviceInfo);
    }

    @Override
    public void i0(boolean enabled) {
        p1.d(this, enabled);
    }

    @Override
    public void j(List list) {
        p1.s(this, list);
    }

    @Override
    public void n(o1.b commands) {
        p1.a(this, commands);
    }

    @Override
    public void o(c2 timeline, int reason) {
        p1.t(this, timeline, reason);
    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {
        p1.p(this, repeatMode);
    }

    @Override
    public void r(d.h.a.a.e1 metadata) {
        p1.g(this, metadata);
    }

    @Override
    public String getFragmentName() {
        return "";
    }

    @Override
    public void u(boolean enabled) {
        p1.r(this, enabled);
    }

    @Override
    public void v(d.h.a.a.m2.a metadata) {
        q1.b(this, metadata);
    }

    @Override
    public void w(int volume, boolean muted) {
        d.h.a.a.i2.b.b(this, volume, muted);
    }

    @Override
    public void z(List list) {
        q1.a(this, list);
    }

}
