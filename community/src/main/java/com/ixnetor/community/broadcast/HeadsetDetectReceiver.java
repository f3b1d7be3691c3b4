/*
 * Tracks headset plug and unplug broadcasts and moves audio output to match. A plug sets the
 * shared isHeadSet flag and routes sound to the headset. An unplug clears the flag and routes
 * sound to the speaker. When the call service reports state 1, the switch goes through
 * CallService; otherwise both VoiceMediaPlayer and VoiceUtils are switched.
 */
package com.ixnetor.community.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ixtevo.utils.LogUtils;
import com.ixnetor.community.helper.VoiceMediaPlayer;
import com.ixnetor.community.service.CallService;
import com.ixnetor.community.util.VoiceUtils;

/**
 * 耳机插入监听
 */
public class HeadsetDetectReceiver extends BroadcastReceiver {
    /**
     * Reflects the state of the last plug broadcast that carried 0 or 1, and stays false until
     * such a broadcast arrives. Other state values leave it unchanged.
     */
    public static boolean isHeadSet = false;

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();

        if (Intent.ACTION_HEADSET_PLUG.equals(action)) {
            // A plug broadcast without a state extra is ignored, so the flag and the audio routing
            // keep their previous values.
            if(intent.hasExtra("state")) {
                int state = intent.getIntExtra("state", 0);
                if (state == 1) { // 说明插入耳机
                    LogUtils.debug("插入耳机");
                    isHeadSet = true;
                    //互动中切换耳机
                    if (CallService.getServiceState() == 1) {
                        CallService.Headset();
                    } else {
                        VoiceMediaPlayer.getInstance().changeToHeadset();
                        VoiceUtils.getInstance().changeToHeadset();
                    }
                } else if (state == 0) {
                    LogUtils.debug("拔出耳机");
                    isHeadSet = false;

                    if (CallService.getServiceState() == 1) {
                        CallService.openSpeakerOn();
                    } else {
                        VoiceMediaPlayer.getInstance().changeToSpeaker();
                        VoiceUtils.getInstance().changeToSpeaker();
                    }
                }
            }
        }
    }

}
