/*
 * A lazily created singleton plays sounds from a SoundPool by sound type, with a Handler used only
 * as a per-type throttle timer.
 */
package com.ixnetor.community.helper;

import android.media.SoundPool;
import android.os.Handler;
import android.util.SparseArray;

public class SoundPoolManager {
    private static SoundPoolManager instance;
    private SoundPool mSoundPool;
    private int mCurrentStreamId;
    private SparseArray<Integer> mSoundMap;
    private boolean mInitOk;
    private Handler mHandler = new Handler();

    private SoundPoolManager() {
    }

    public static SoundPoolManager getInstance() {
        if (instance == null) {
            synchronized (SoundPoolManager.class) {
                if (instance == null) {
                    instance = new SoundPoolManager();
                }
            }
        }
        return instance;
    }

    public boolean play(int soundType) {
        boolean isSuccess = false;
        if (mInitOk) {
            // Unmapped types give -1, and only positive sound IDs are played. SoundPool.play
            // returns stream ID 0 on failure, which is why the check for 0 follows.
            Integer soundId = mSoundMap.get(soundType, -1);
            if (soundId > 0) {
                // Plays at full left and right volume, priority 0, no loop, normal rate.
                mCurrentStreamId = mSoundPool.play(soundId, 1, 1, 0, 0, 1);
                if (mCurrentStreamId != 0) {
                    isSuccess = true;
                }
            }
        }
        return isSuccess;
    }


    // 300毫秒内同一种声音只播放第一次
    public void playThrottleFirst(int soundType){
        // The type doubles as the Handler message code. A pending message for that type means it
        // played within the last 300 ms, so the call is skipped.
        if(!mHandler.hasMessages(soundType)){
            play(soundType);
            mHandler.sendEmptyMessageDelayed(soundType,300);
        }
    }
}
