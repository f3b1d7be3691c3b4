// Replacement of pieces of Easemob EaseUI (com.hyphenate.easeui; its served ease-im-kit is androidx-based,
// this program is on the support library), written from this program's callers: records a voice clip with
// MediaRecorder (AMR) into the app's voice folder, sending the microphone level (0-13) to the given
// Handler every 100 ms while recording; stopRecoding() gives the clip's length in seconds (or 401 if
// nothing was recorded).
package com.hyphenate.easeui.model;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.SystemClock;

import java.io.File;

public class EaseVoiceRecorder {

    public static final int FILE_INVALID = 401;

    private final Handler handler;
    private final String uid;
    private final Context appContext;
    private MediaRecorder recorder;
    private boolean isRecording;
    private long startTime;
    private String voiceFilePath;
    private File file;

    public EaseVoiceRecorder(Handler handler, String uid, Context context) {
        this.handler = handler;
        this.uid = uid;
        this.appContext = context;
    }

    /** Starts recording; returns the file path, or null if recording could not start. */
    public String startRecording(Context context) {
        Context ctx = context != null ? context : appContext;
        file = null;
        try {
            if (recorder != null) {
                recorder.release();
                recorder = null;
            }
            File dir = new File(ctx.getFilesDir(), "voice");
            dir.mkdirs();
            voiceFilePath = new File(dir, uid + System.currentTimeMillis() + ".amr").getAbsolutePath();
            file = new File(voiceFilePath);
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setAudioChannels(1);
            recorder.setAudioSamplingRate(8000);
            recorder.setAudioEncodingBitRate(64);
            recorder.setOutputFile(voiceFilePath);
            recorder.prepare();
            isRecording = true;
            recorder.start();
        } catch (Exception e) {
            isRecording = false;
            return null;
        }
        startTime = SystemClock.elapsedRealtime();
        new Thread(new Runnable() {
            @Override
            public void run() {
                while (isRecording) {
                    try {
                        int level = recorder == null ? 0 : recorder.getMaxAmplitude() * 13 / 0x7FFF;
                        handler.sendMessage(handler.obtainMessage(Math.max(0, Math.min(13, level))));
                        SystemClock.sleep(100);
                    } catch (Exception e) {
                        break;
                    }
                }
            }
        }, "voice-level").start();
        return voiceFilePath;
    }

    public void discardRecording() {
        stop();
        if (file != null && file.exists() && !file.isDirectory()) {
            file.delete();
        }
    }

    /** Stops recording; returns the length in seconds, or FILE_INVALID when no clip was made. */
    public int stopRecoding() {
        if (!stop()) {
            return 0;
        }
        if (file == null || !file.exists() || !file.isFile()) {
            return FILE_INVALID;
        }
        if (file.length() == 0) {
            file.delete();
            return FILE_INVALID;
        }
        return (int) (SystemClock.elapsedRealtime() - startTime) / 1000;
    }

    private boolean stop() {
        if (recorder == null) {
            return false;
        }
        isRecording = false;
        try {
            recorder.stop();
        } catch (Exception ignored) {
            // stopped before any data was written
        }
        recorder.release();
        recorder = null;
        return true;
    }

    public boolean isRecording() {
        return isRecording;
    }

    public String getVoiceFilePath() {
        return voiceFilePath;
    }
}
