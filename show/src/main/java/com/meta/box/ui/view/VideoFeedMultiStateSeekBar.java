/*
 * A seek bar that swaps its track and thumb drawables between a Normal and an Active look. It
 * registers itself as the superclass's change listener and forwards each callback to the one
 * outside listener kept by the overridden setter. It switches to Active when a drag starts and
 * back to Normal when it stops, and active(boolean) switches the look from code. The
 * three-argument constructor, which the other two call, fills the state-to-drawables map once.
 */
package com.meta.box.ui.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.core.content.res.ResourcesCompat;

import com.telriro.show.R;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 视频进度条
 */
public final class VideoFeedMultiStateSeekBar extends AppCompatSeekBar implements SeekBar.OnSeekBarChangeListener {
    /**
     * The outside listener; while it is null, the callbacks still change state but are not
     * forwarded.
     */
    private OnSeekBarChangeListener birdgedSeekBarChangeListener;
    private SeekBarState currentState;
    private final Map<SeekBarState, StateDrawables> states = new LinkedHashMap<>();

    public enum SeekBarState {
        Normal,
        Active
    }

    public static final class StateDrawables {
        public final Drawable thumb;
        public final Drawable track;

        public StateDrawables(Drawable track, Drawable thumb) {
            this.track = track;
            this.thumb = thumb;
        }
    }

    public VideoFeedMultiStateSeekBar(Context context) {
        this(context, null, 0);
    }

    public VideoFeedMultiStateSeekBar(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    /**
     * A state with no entry sets null track and thumb. The constructor puts both states and
     * nothing removes them, so both lookups find drawables.
     */
    private final void notifyStateChanged(SeekBarState seekBarState) {
        this.currentState = seekBarState;
        StateDrawables stateDrawables = this.states.get(seekBarState);
        setProgressDrawable(stateDrawables == null ? null : stateDrawables.track);
        setThumb(stateDrawables != null ? stateDrawables.thumb : null);
    }

    public final void active(boolean z) {
        notifyStateChanged(z ? SeekBarState.Active : SeekBarState.Normal);
    }

    public final boolean isActiveState() {
        if (this.currentState == SeekBarState.Active) {
            return true;
        }
        return false;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        OnSeekBarChangeListener onSeekBarChangeListener = this.birdgedSeekBarChangeListener;
        if (onSeekBarChangeListener != null) {
            // The source bar is passed on as this; i is the progress and z tells whether the user
            // made the change.
            onSeekBarChangeListener.onProgressChanged(this, i, z);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // The state changes before forwarding, so the listener's isActiveState already reports
        // true.
        notifyStateChanged(SeekBarState.Active);
        OnSeekBarChangeListener onSeekBarChangeListener = this.birdgedSeekBarChangeListener;
        if (onSeekBarChangeListener != null) {
            onSeekBarChangeListener.onStartTrackingTouch(this);
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        notifyStateChanged(SeekBarState.Normal);
        OnSeekBarChangeListener onSeekBarChangeListener = this.birdgedSeekBarChangeListener;
        if (onSeekBarChangeListener != null) {
            onSeekBarChangeListener.onStopTrackingTouch(this);
        }
    }

    @Override
    public void setOnSeekBarChangeListener(OnSeekBarChangeListener onSeekBarChangeListener) {
        // super is not called, so the superclass keeps this object as its listener and this one
        // only receives forwarded calls.
        this.birdgedSeekBarChangeListener = onSeekBarChangeListener;
    }

    public VideoFeedMultiStateSeekBar(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        // Only the state field is set, with no drawables applied, so the bar keeps its inflated
        // look until the first state change.
        SeekBarState seekBarState = SeekBarState.Normal;
        this.currentState = seekBarState;
        // The super call is needed because this class's own setter only stores the listener.
        super.setOnSeekBarChangeListener(this);
        // The drawables resolve against the context's theme, and ResourcesCompat.getDrawable can
        // return null, which notifyStateChanged then passes on.
        this.states.put(SeekBarState.Active, new StateDrawables(ResourcesCompat.getDrawable(getResources(), R.drawable.video_seekbar_track_interactive, context.getTheme()), ResourcesCompat.getDrawable(getResources(), R.drawable.video_seekbar_thumb_interactive, context.getTheme())));
        this.states.put(seekBarState, new StateDrawables(ResourcesCompat.getDrawable(getResources(), R.drawable.video_seekbar_track_mute, context.getTheme()), ResourcesCompat.getDrawable(getResources(), R.drawable.video_seekbar_thumb_mute, context.getTheme())));
    }
}
