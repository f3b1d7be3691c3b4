/*
 * Base Android service that owns the shared SocketClient, opens its connection on a background
 * thread and sends outgoing packets from keyed queues on a polling sender thread. Subclasses call
 * startConnection, start the sender with startSendingMsgRunnable and add packets with enqueue. The
 * sender sends only while isConnected is true, and it removes a packet only after sendMessage
 * returns true. The queue map is static, so every instance shares the queued packets and they
 * outlive stopSocketService. stopSocketService tells the sender thread to end, releases the client
 * and stops the service.
 */
package com.ixnetor.community.socket;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.ixtevo.utils.JsonUtils;
import com.ixtevo.utils.LogUtils;
import com.ixnetor.common.helper.AccountInfoUtils;
import com.ixnetor.common.util.SystemTool;
import com.ixnetor.community.entity.im.SocketPacketBean;
import com.ixnetor.community.helper.CallHelper;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

public abstract class BaseSocketService extends Service implements SocketClient.SocketStateListener {

    protected SocketClient socketClient;
    /**
     * Static map from a caller-chosen key to a FIFO queue of pending packets, shared by every
     * instance of the service.
     */
    private static  ConcurrentHashMap<String, ConcurrentLinkedQueue<SocketPacketBean>> messageQueue = new ConcurrentHashMap<>();
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind, so the service only runs when started.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // This service registers as the state listener before any connect, so that client state
        // callbacks reach it.
        socketClient = SocketClient.getInstance();
        socketClient.setSocketStateListener(this);
    }

    public void stopSocketService() {
        // The flag is read only at the sender's loop checks, so the thread ends on its next check
        // rather than at once.
        if(sendMsgThread!=null)
            sendMsgThread.stop = true;
        socketClient.disconnectAndRelease();
        stopSelf();
    }

    public void startConnection(final String ip, final int port) {
        // Connects only from the INIT state, so repeated calls while connecting or connected do
        // nothing; the connect runs off the calling thread.
        if (socketClient.getSocketState() == SocketClient.SocketState.SOCKET_STATE_INIT) {
            new Thread() {
                @Override
                public void run() {
                    socketClient.startConnect(ip, port, 5000, 10 * 1000, new MessageHandler.HeartBeatCreator() {
                        @Override
                        public YzMessage heartbeat() {
                            // Defers to heartbeat() so that a fresh message with the current token
                            // and foreground state is built for each beat.
                            return BaseSocketService.this.heartbeat();
                        }
                    });
                }
            }.start();
        }
    }


    private SendMsgThread sendMsgThread;
    /**
     * Polling loop: every 50 ms it checks the link, then drains each queue in turn, head first.
     */
    private class SendMsgThread extends Thread{
        public volatile boolean stop;

        @Override
        public void run() {
            try {
                while(!stop){
                    sleep(50);
                    while(isConnected() && !stop) {
                        sleep(50);
                        // ConcurrentHashMap iteration is weakly consistent, so keys that enqueue
                        // adds during a pass may or may not be visited until the next pass.
                        for (ConcurrentLinkedQueue<SocketPacketBean> socketPacketBeen : messageQueue.values()) {
                            // A failed send leaves the head in place and retries it after 50 ms while
                            // connected, so one unsendable message blocks the queues after it until
                            // stop is set or the link drops.
                            while (!socketPacketBeen.isEmpty() && !stop && isConnected()) {
                                SocketPacketBean bean = socketPacketBeen.peek();
                                if(bean!=null && socketClient.sendMessage(bean.yzMessage)){
                                    // Removes the same object just peeked, which is the head that
                                    // was sent.
                                    socketPacketBeen.remove(bean);
                                } else {
                                    sleep(50);
                                }
                            }
                        }

                    }
                }

            } catch (Exception e) {
                // Any exception, including an InterruptedException from sleep, ends this thread,
                // and sending resumes only after another startSendingMsgRunnable call.
                e.printStackTrace();
            }
            LogUtils.logIm("Sending Message Runnable disable");
        }

    }

    /**
     * synchronized, so concurrent calls cannot leave an unflagged thread behind; the old thread is
     * flagged but not joined, so both may run briefly.
     */
    protected synchronized void startSendingMsgRunnable(){
        if(sendMsgThread!=null)
            sendMsgThread.stop = true;
        sendMsgThread = new SendMsgThread();
        sendMsgThread.start();
    }

    /**
     * Heartbeat with cid 0 and a JSON body of device id, token, app version, the call id and
     * background (1 when the app is not in the foreground, else 0).
     */
    public YzMessage heartbeat() {
        return new YzMessage.Builder()
                .setCid(0)
                .setUid(AccountInfoUtils.getLongUid())
                .setJson(new JsonUtils.JsonBuilder().addKV("driverid", SystemTool.getDeviceId()).addKV("token", AccountInfoUtils.getCurrentToken()).addKV("background", !SystemTool.isAppOnForeground(this) ? 1 : 0).
                        addKV("appversion", AccountInfoUtils.getAppversion()).addKV("videoid", CallHelper.getInstance().getPreidToHeart()).buildJson().toString())
                .build();

    }

    /**
     * The queue for a key is created the first time that key is used.
     */
    protected void enqueue(SocketPacketBean socketPacketBean , String queueKey){
        if(!messageQueue.containsKey(queueKey))
            messageQueue.put(queueKey, new ConcurrentLinkedQueue<SocketPacketBean>());
        ConcurrentLinkedQueue<SocketPacketBean> queue = messageQueue.get(queueKey);
        queue.add(socketPacketBean);
    }

    public void sendMessageImmediately(YzMessage yzMessage){
        // Bypasses the queues, and the boolean result is discarded, so a failed send is not
        // retried.
        socketClient.sendMessage(yzMessage);
    }

    public boolean isConnected(){
        return socketClient!=null && socketClient.isConnected();
    }

    protected void clearQueue(String queueKey){
        ConcurrentLinkedQueue<SocketPacketBean> queue = messageQueue.get(queueKey);
        // Clears only the named queue; an unknown key does nothing.
        if(queue!=null && !queue.isEmpty())
            queue.clear();
    }
}
