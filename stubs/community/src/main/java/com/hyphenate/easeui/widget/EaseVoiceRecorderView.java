// Replacement of this program's EaseUI voice recorder view (com.hyphenate.easeui.widget; the served
// ease-im-kit is androidx-based and its view differs), written from this program's callers. It records
// while the press-to-speak button is held (EaseVoiceRecorder) and reports each step to its
// RecordAudioAnimationListener as the state numbers the caller handles:
// 0 pressed, 1 recorder started, 3 recording (a placeholder may be shown), 4 finger moved up into the
// cancel zone, 10 finger back out of it, 2 released, 6 too short (under one second), 8 cancelled by
// releasing in the cancel zone, 9 recording failed, 11 discarded. A kept recording goes to the
// callback with its file and length; a new press waits until setAnimationEnd(true) after a send.
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.hyphenate.easeui.model.EaseVoiceRecorder;

public class EaseVoiceRecorderView extends FrameLayout {

    public interface RecordAudioAnimationListener {
        void onVoiceRecordState(int state);
    }

    public interface EaseVoiceRecorderCallback {
        void onVoiceRecordComplete(String voiceFilePath, int voiceTimeLength);
    }

    private EaseVoiceRecorder voiceRecorder;
    private RecordAudioAnimationListener listener;
    private EaseVoiceRecorderCallback pendingCallback;
    private View tipsView;
    private boolean recording;
    private boolean inCancelZone;
    private boolean animationEnd = true;
    private int micLevel;
    private final Handler levelHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(android.os.Message msg) {
            micLevel = msg.what;
        }
    };

    public EaseVoiceRecorderView(Context context) {
        super(context);
    }

    public EaseVoiceRecorderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initEaseREcorder(String uid) {
        voiceRecorder = new EaseVoiceRecorder(levelHandler, uid, getContext());
    }

    public void setRecordAudioAnimationListener(RecordAudioAnimationListener listener) {
        this.listener = listener;
    }

    public void setAnimationEnd(boolean animationEnd) {
        this.animationEnd = animationEnd;
    }

    /** Hides (true) or shows the tips view given with the last press. */
    public void setTipsDismiss(boolean dismiss) {
        if (tipsView != null) {
            tipsView.setVisibility(dismiss ? View.INVISIBLE : View.VISIBLE);
        }
    }

    public int getMicLevel() {
        return micLevel;
    }

    public boolean isRecording() {
        return recording;
    }

    private void state(int state) {
        if (listener != null) {
            listener.onVoiceRecordState(state);
        }
    }

    public boolean onPressToSpeakBtnTouch(View v, MotionEvent event, EaseVoiceRecorderCallback callback,
                                          int screenWidth, int screenHeight, View tips) {
        tipsView = tips;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (!animationEnd || recording) {
                    return true;
                }
                v.setPressed(true);
                pendingCallback = callback;
                inCancelZone = false;
                setTipsDismiss(false);
                state(0);
                startRecording();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!recording) {
                    return true;
                }
                boolean cancelZone = event.getY() < -v.getHeight();
                if (cancelZone != inCancelZone) {
                    inCancelZone = cancelZone;
                    state(cancelZone ? 4 : 10);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                v.setPressed(false);
                if (!recording) {
                    return true;
                }
                state(2);
                if (inCancelZone || event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
                    cancel(8);
                } else {
                    finishRecording();
                }
                return true;
            default:
                return false;
        }
    }

    private void startRecording() {
        if (voiceRecorder == null) {
            initEaseREcorder("");
        }
        String path = voiceRecorder.startRecording(getContext());
        if (path == null) {
            state(9);
            return;
        }
        recording = true;
        state(1);
        state(3);
    }

    private void finishRecording() {
        recording = false;
        int length = voiceRecorder.stopRecoding();
        if (length <= 0 || length == EaseVoiceRecorder.FILE_INVALID) {
            state(length == EaseVoiceRecorder.FILE_INVALID ? 9 : 6);
            return;
        }
        animationEnd = false;
        if (pendingCallback != null) {
            pendingCallback.onVoiceRecordComplete(voiceRecorder.getVoiceFilePath(), length);
        }
    }

    private void cancel(int state) {
        recording = false;
        if (voiceRecorder != null) {
            voiceRecorder.discardRecording();
        }
        state(state);
    }

    /** The recording reached its time limit: it ends as if released. */
    public void tooLongStopRecord() {
        if (recording) {
            state(2);
            finishRecording();
        }
    }

    /** Drops a running recording (for example when the screen is left). */
    public void discardRecording() {
        if (recording) {
            cancel(11);
        }
    }
}
