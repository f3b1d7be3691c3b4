/*
 * Replays the broadcast list saved as JSON under "loopBroadCast". Each RadioEntity is posted to
 * the EventBus in turn, followed by a pause of its own inter seconds, and the whole list repeats
 * until isRunning turns false. Another thread stops it with setRunning(false). The flag is checked
 * before each post, so the stop takes effect after the current sleep ends.
 */
package com.ixnetor.community.service;

import com.ixtevo.utils.LogUtils;
import com.ixtevo.utils.StringUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixnetor.common.util.SharedPrefUtils;
import com.ixnetor.community.entity.im.msgpush.LoopBroadcastBean;
import com.ixnetor.community.lib_event_bus.EventBus;

import java.lang.reflect.Type;
import java.util.List;

public class LoopBroadcastRunnable implements Runnable {
    public boolean isRunning;

    @Override
    public void run() {
        // run forces the flag to true, so a setRunning(false) made before run starts does not stop
        // it.
        isRunning = true;
        try {
            String jsonString = SharedPrefUtils.readString("loopBroadCast");
            if (!StringUtils.isEmpty(jsonString)) {
                Type type = new TypeToken<List<LoopBroadcastBean.RadioEntity>>() {
                }.getType();
                List<LoopBroadcastBean.RadioEntity> result = new Gson().fromJson(jsonString, type);
                // A missing key, an empty string, an empty array or a null parse result means
                // nothing is posted and run returns at once.
                if (result != null && result.size() != 0) {
                    while (isRunning) {
                        for (LoopBroadcastBean.RadioEntity radioEntity : result) {
                            if (!isRunning) {
                                break;
                            }
                            EventBus.get().post(radioEntity);
                            // inter is in seconds: an entry with inter 3 sleeps 3000 ms before the
                            // next post. An interrupt during the sleep lands in the catch and ends
                            // run.
                            Thread.sleep(radioEntity.inter * 1000);
                        }
                    }
                    LogUtils.i("循环标识" + isRunning);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isRunning() {
        return isRunning;
    }

    public void setRunning(boolean running) {
        isRunning = running;
    }
}
