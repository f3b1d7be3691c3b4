/*
 * Keeps one process-wide Netty TCP connection to a server, reconnecting after failures and
 * reporting state changes and incoming messages to a single listener. startConnect sets the
 * running flag and runs connect, which blocks the calling thread and retries until a channel opens
 * or retrying is turned off. Callbacks from ConnectHandler move the shared socketState between
 * CONNECTING, CONNECTED and INIT, and the disconnect callback sleeps and then calls connect again.
 * sendMessage writes only while CONNECTED and adds session fields to the JSON first;
 * disconnectAndRelease clears running, closes everything and drops the singleton.
 */
package com.ixnetor.community.socket;

import com.ixtevo.utils.JsonUtils;
import com.ixtevo.utils.LogUtils;
import com.ixnetor.common.helper.AccountInfoUtils;
import com.ixnetor.common.util.SystemTool;
import com.ixnetor.community.YzApplication;

import io.netty.bootstrap.Bootstrap;
import io.netty.channel.Channel;
import io.netty.channel.ChannelFuture;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.nio.NioSocketChannel;

import java.net.InetSocketAddress;

public class SocketClient {
    /**
     * Set to null by disconnectAndRelease, so the next getInstance call builds a new client whose
     * state starts at INIT.
     */
    private static SocketClient instance;
    /**
     * startConnect holds it for the whole blocking connect loop, and onDisconnected holds it
     * through its sleep and reconnect, so the other locked sections wait until these finish.
     */
    private final Object locker = new Object();//用来防止并发问题
    private String ip;
    private int port;
    /**
     * True from startConnect until disconnectAndRelease; connect and its retry loop check it so
     * they stop retrying after a release.
     */
    private boolean running;
    private SocketState socketState = SocketState.SOCKET_STATE_INIT;
    /**
     * Replaced on every connect call; the previous group is shut down gracefully before the new
     * one is created.
     */
    private NioEventLoopGroup loopGroup;
    private SocketClient.SocketStateListener socketStateListener;

    public static synchronized SocketClient getInstance() {
        if (instance == null) {
            instance = new SocketClient();
        }
        return instance;
    }


    /**
     * Assigned only after a connect attempt succeeds; sendMessage writes to it and disconnect
     * closes it.
     */
    private Channel channel;

    public void setSocketStateListener(SocketClient.SocketStateListener socketStateListener) {
        this.socketStateListener = socketStateListener;
    }

    /**
     * @param autoReconnectGapMills 重连间隔
     * @param heartGap              心跳间隔
     * @param heartBeatCreator      心跳生成器
     */
    public void startConnect(final String ip, final int port, final int autoReconnectGapMills, final int heartGap, final MessageHandler.HeartBeatCreator heartBeatCreator) {
        synchronized (locker) {
            running = true;
            connect(ip, port, autoReconnectGapMills, heartGap, heartBeatCreator);
        }
    }


    /**
     * 获取Socket当前状态
     */
    public SocketState getSocketState() {
        return socketState;
    }

    /**
     * 查询socket是否已经 连接
     */
    public boolean isConnected() {
        // Only CONNECTED counts, so while a reconnect is pending (CONNECTING) this returns false
        // and sendMessage refuses to write.
        return socketState == SocketState.SOCKET_STATE_CONNECTED;
    }


    /**
     * Blocks the calling thread: it records ip and port, announces CONNECTING, builds a fresh
     * event loop group and loops on a synchronous connect. A gap of zero or less gives up after
     * the first failure; a positive gap sleeps that many milliseconds between attempts and stops
     * once running is cleared. The state becomes CONNECTED through the onConnected callback, not
     * when this method returns.
     */
    private void connect(final String ip, final int port, final int autoReconnectGapMills, final int heartGap, final MessageHandler.HeartBeatCreator heartBeatCreator) {
        if (!running) {
            log("已经停止！");
            return;
        }
        this.ip = ip;
        this.port = port;
        notifyStateChange(SocketState.SOCKET_STATE_CONNECTING);
        if (loopGroup != null) {
            loopGroup.shutdownGracefully();
        }
        loopGroup = new NioEventLoopGroup();
        boolean connected = false;
        while (!connected) {
            try {
                log("开始连接");
                Bootstrap b = new Bootstrap();
                b.group(loopGroup).channel(NioSocketChannel.class)
                        .handler(new ConnectHandler.ConnectHandlerBuilder()
                                .heartBeatDataCreator(heartBeatCreator)
                                .heartBeat(heartGap)
                                .socketStateCallback(new MessageHandler.SocketStateCallback() {
                                    @Override
                                    public void onReceiveMessage(YzMessage msg) {
                                        // Incoming messages go straight to the listener; when none
                                        // is set they are dropped.
                                        if (socketStateListener != null) {
                                            socketStateListener.receiveMessage(msg);
                                        }
                                    }

                                    @Override
                                    public void onDisconnected() {
                                        synchronized (locker) {
                                            log("收到回调，连接已经断开");
                                            // CONNECTING while a reconnect is pending, so sends fail and
                                            // startConnection does not open a second connection; INIT
                                            // after a stop, which no reconnect follows.
                                            notifyStateChange(running && autoReconnectGapMills > 0 ? SocketState.SOCKET_STATE_CONNECTING : SocketState.SOCKET_STATE_INIT);
                                            // The reconnect runs on the thread that called
                                            // onDisconnected: it sleeps for the gap, then calls
                                            // connect, which replaces the event loop group; if
                                            // running was cleared meanwhile, connect only logs and
                                            // returns.
                                            if (autoReconnectGapMills > 0) {//判断是否重新连接
                                                try {
                                                    Thread.sleep(autoReconnectGapMills);
                                                    connect(ip, port, autoReconnectGapMills, heartGap, heartBeatCreator);
                                                } catch (InterruptedException e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        }
                                    }

                                    @Override
                                    public void hasException(Throwable e) {
                                        log("发生异常：" + e);
                                    }

                                    @Override
                                    public void onConnected() {
                                        synchronized (locker) {
                                            log("收到回调，已连接");
                                            notifyStateChange(SocketState.SOCKET_STATE_CONNECTED);
                                        }
                                    }
                                })
                                .build());
                // 连接服务端
                ChannelFuture sync = b.connect(new InetSocketAddress(ip, port)).sync();//同步等待连接结果
                channel = sync.channel();
                connected = true;

            } catch (Exception e) {
                e.printStackTrace();
                //如果连不上，则判断是否要重新连接。
                if (autoReconnectGapMills <= 0) {
                    log("已经取消连接");
                    return;
                } else {
                    try {
                        log("没连上，继续尝试");
                        Thread.sleep(autoReconnectGapMills);
                        // Checked after the sleep, so a disconnectAndRelease during the wait ends
                        // the loop instead of starting another attempt.
                        if (!running) {
                            log("不尝试重连，用户已经停止了整个操作");
                            return;
                        }
                    } catch (InterruptedException e1) {
                        e1.printStackTrace();
                    }
                }
            }
        }

    }

    /**
     * 断开，停止连接
     */
    public void disconnectAndRelease() {
        // Cleared first so that a pending retry or reconnect stops when it next checks the flag.
        running = false;//用户已经停止操作
        disconnect();
        instance = null;
        // The state is reset directly, without notifying the listener.
        socketState = SocketState.SOCKET_STATE_INIT;
    }


    /**
     * The state is stored before the listener is called, so a listener that reads getSocketState
     * sees the new value.
     */
    private void notifyStateChange(SocketState socketState) {
        this.socketState = socketState;
        if (socketStateListener != null) {
            socketStateListener.stateChange(socketState);
        }
    }


    /**
     * 发送一个消息到通道中
     */
    public boolean sendMessage(final YzMessage msg) {
        if (isConnected()) {
            // Adds device id, token, language, app version, cid and a background flag (0 in the
            // foreground, 1 otherwise) to the message's JSON; getJson yields "{}" when none was
            // set, so these keys then make up the whole body.
            String s = new JsonUtils.JsonBuilder(msg.getJson())
                    .addKV("driverid", SystemTool.getDeviceId())
                    .addKV("token", AccountInfoUtils.getCurrentToken())
                    .addKV("lang", AccountInfoUtils.getCurrentLanguage())
                    .addKV("appversion", AccountInfoUtils.getAppversion())
                    .addKV("cid", AccountInfoUtils.getCid())
                    .addKV("background", SystemTool.isAppOnForeground(YzApplication.context) ? 0 : 1)
                    .buildJson().toString();
            // The enriched JSON replaces the message's own, so the caller's object carries the
            // session fields after this call.
            msg.setJson(s);
            // writeAndFlush is asynchronous in Netty, so the true returned below means the write
            // was queued, not that the server received it.
            channel.writeAndFlush(msg);
            // json 中带有 token，不写入日志
            log("写入一个消息到通道中：pid=" + msg.getPid() + ", cid=" + msg.getCid() + ", sid=" + msg.getSid());
            return true;
        } else {
            log("写入一个消息到通道失败！！！！--》" + msg.toString());
        }
        return false;
    }


    /**
     * 断开连接
     */
    private void disconnect() {
        // Closes the channel, then shuts down the group and sets it to null so that connect does
        // not shut it down a second time.
        if (channel != null) {
            channel.disconnect();
            channel.close();
        }
        if (loopGroup != null) {
            loopGroup.shutdownGracefully();
            loopGroup = null;
        }
    }

    private void log(String msg) {
        LogUtils.logIm("Socket:" + msg);
    }

    public interface SocketStateListener {
        /**
         * 接收到消息
         */
        void receiveMessage(YzMessage msg);

        /**
         * 状态发生改变
         */
        void stateChange(SocketState socketState);
    }

    public enum SocketState {
        SOCKET_STATE_INIT, SOCKET_STATE_CONNECTING, SOCKET_STATE_CONNECTED
    }


}
