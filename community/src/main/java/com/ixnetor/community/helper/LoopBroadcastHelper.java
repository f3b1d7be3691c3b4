/*
 * Fetches the looping broadcast list from the server, caches it as JSON in shared preferences
 * under "loopBroadCast", and starts a LoopBroadcastRunnable on a new thread. getLoopBroadcast
 * first clears the cache and stops any running runnable, then requests the list. isGettingData
 * blocks overlapping requests until the subscriber's onComplete. Each response with data records
 * its fetch time in memory and in preferences.
 */
package com.ixnetor.community.helper;

import com.ixtevo.utils.JsonUtils;
import com.ixnetor.common.rx.RxCallbackSubscriber;
import com.ixnetor.common.util.SharedPrefUtils;
import com.ixnetor.community.entity.im.msgpush.LoopBroadcastBean;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.service.LoopBroadcastRunnable;

import java.util.List;

public class LoopBroadcastHelper {

    /**
     * Shared instance, created once inside the synchronized getInstance.
     */
    private static LoopBroadcastHelper loopBroadcastHelper;
    /**
     * True from the request until onComplete; calls made meanwhile return without effect.
     */
    private boolean isGettingData;
    /**
     * Millis of the last fetch whose response had data.
     */
    private long lastTime;

    public long getLastTime() {
        return lastTime;
    }

    public void setLastTime(long lastTime) {
        this.lastTime = lastTime;
    }

    public synchronized static LoopBroadcastHelper getInstance() {
        if (loopBroadcastHelper == null) {
            loopBroadcastHelper = new LoopBroadcastHelper();
        }
        return loopBroadcastHelper;
    }


    private LoopBroadcastRunnable loopBroadcastRunnable;

    /**
     * Signals the previous runnable to stop through setRunning(false) and drops it, then starts a
     * fresh runnable on a new thread.
     */
    public void startLoopBroadcastThread() {
        if(loopBroadcastRunnable!=null){
            loopBroadcastRunnable.setRunning(false);
            loopBroadcastRunnable = null;
        }
        loopBroadcastRunnable = new LoopBroadcastRunnable();
        Thread thread = new Thread(loopBroadcastRunnable);
        thread.start();
    }


    public void getLoopBroadcast() {
        if (isGettingData) {
            return;
        }
        // The cache is removed before the request, so a response without a list leaves no earlier
        // list stored and no runnable running.
        SharedPrefUtils.remove("loopBroadCast");
        if (loopBroadcastRunnable != null && loopBroadcastRunnable.isRunning()) {
            loopBroadcastRunnable.setRunning(false);
        }
        isGettingData = true;
        HttpUtils.getSyncLoopBroadCast().subscribeUiHttpRequest(new loopBroadcastSubscriber());

    }

    private class loopBroadcastSubscriber extends RxCallbackSubscriber<LoopBroadcastBean> {
        @Override
        public void onSuccess(LoopBroadcastBean bean) {
            // The times are written only when the response has data. An empty radio list still
            // updates them but starts no thread.
            if(bean.httpRequestHasData()){
                SharedPrefUtils.write("lastgetBroadcastTime",System.currentTimeMillis());
                setLastTime(System.currentTimeMillis());
                List<LoopBroadcastBean.RadioEntity> radio = bean.radio;
                if ((radio != null) && radio.size() != 0) {
                    // The list is stored before the thread starts, under the key cleared at the
                    // start of each fetch.
                    String broadCastBeans = JsonUtils.formatToJson(radio);
                    SharedPrefUtils.write("loopBroadCast", broadCastBeans);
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
