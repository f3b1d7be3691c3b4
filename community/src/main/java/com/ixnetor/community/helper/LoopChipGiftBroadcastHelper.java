/*
 * Fetches the gift broadcast list from the server with requestGiftRadio and caches it as JSON in
 * shared preferences under "loopChipGiftBroadCast". It then plays the list through a
 * LoopChipGiftBroadcastRunnable on a new thread. getLoopChipGiftBroadcast clears the cache and
 * stops any running runnable before requesting. isGettingData blocks overlapping requests until
 * onComplete, and responses with data record their fetch time.
 */
package com.ixnetor.community.helper;

import com.ixtevo.utils.JsonUtils;
import com.ixnetor.common.rx.RxCallbackSubscriber;
import com.ixnetor.common.util.SharedPrefUtils;
import com.ixnetor.community.entity.im.msgpush.LoopBroadcastBean;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.service.LoopChipGiftBroadcastRunnable;

import java.util.List;

public class LoopChipGiftBroadcastHelper {

    /**
     * Shared instance, created once inside the synchronized getInstance.
     */
    private static LoopChipGiftBroadcastHelper loopBroadcastHelper;
    /**
     * True from the request until onComplete; calls made meanwhile return at once.
     */
    private boolean isGettingData;
    /**
     * Millis of the last gift fetch whose response had data; it is also persisted under
     * "lastgetChipGiftBroadcastTime".
     */
    private long lastTime;

    public void setLastTime(long lastTime) {
        this.lastTime = lastTime;
    }

    public synchronized static LoopChipGiftBroadcastHelper getInstance() {
        if (loopBroadcastHelper == null) {
            loopBroadcastHelper = new LoopChipGiftBroadcastHelper();
        }
        return loopBroadcastHelper;
    }


    private LoopChipGiftBroadcastRunnable loopBroadcastRunnable;

    /**
     * Stops the old runnable through its running flag and drops it before a new runnable starts on
     * its own thread.
     */
    public void startLoopBroadcastThread() {
        if(loopBroadcastRunnable!=null){
            loopBroadcastRunnable.setRunning(false);
            loopBroadcastRunnable = null;
        }
        loopBroadcastRunnable = new LoopChipGiftBroadcastRunnable();
        Thread thread = new Thread(loopBroadcastRunnable);
        thread.start();
    }


    public void getLoopChipGiftBroadcast() {
        if (isGettingData) {
            return;
        }
        // Removing the cache and stopping playback first means a response without a list leaves
        // nothing stale behind.
        SharedPrefUtils.remove("loopChipGiftBroadCast");
        if (loopBroadcastRunnable != null && loopBroadcastRunnable.isRunning()) {
            loopBroadcastRunnable.setRunning(false);
        }
        isGettingData = true;
        HttpUtils.requestGiftRadio().subscribeUiHttpRequest(new loopBroadcastSubscriber());

    }

    private class loopBroadcastSubscriber extends RxCallbackSubscriber<LoopBroadcastBean> {
        @Override
        public void onSuccess(LoopBroadcastBean bean) {
            // Times are recorded for any response with data, but a null or empty radio list starts
            // no thread.
            if(bean.httpRequestHasData()){
                SharedPrefUtils.write("lastgetChipGiftBroadcastTime",System.currentTimeMillis());
                setLastTime(System.currentTimeMillis());
                List<LoopBroadcastBean.RadioEntity> radio = bean.radio;
                if ((radio != null) && radio.size() != 0) {
                    // Serialized before the thread starts, under the same key that each fetch
                    // clears first.
                    String broadCastBeans = JsonUtils.formatToJson(radio);
                    SharedPrefUtils.write("loopChipGiftBroadCast", broadCastBeans);
                    startLoopBroadcastThread();
                }
            }
        }

        @Override
        public void onComplete() {
            isGettingData = false;
        }
    }

}
