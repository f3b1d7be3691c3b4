/*
 * Last inbound handler, which forwards decoded YzMessage objects and connection state changes to a
 * SocketStateCallback. Each handler keeps the socketNo it was created with. Once
 * ConnectHandler.socketNo has moved past that value, incoming messages close the channel, and
 * disconnect and exception callbacks are dropped. channelInactive clears the listener, so a
 * handler reports a disconnect at most once.
 */
package com.ixnetor.community.socket;

import android.util.Log;

import com.ixtevo.utils.LogUtils;

import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.SimpleChannelInboundHandler;

public class MessageHandler extends SimpleChannelInboundHandler<YzMessage> {

    private SocketStateCallback listener;
    private int socketNo;
    public MessageHandler(SocketStateCallback listener, int socketNo) {
        this.listener = listener;
        this.socketNo = socketNo;
    }

    @Override
    protected void channelRead0(ChannelHandlerContext ctx, YzMessage msg) throws Exception {
        try {
            //接收到消息
            if (msg!=null && listener!=null && socketNo==ConnectHandler.socketNo) {
                listener.onReceiveMessage(msg);
                LogUtils.i("channelRead0收到消息："+ctx.toString());
            }else{
                LogUtils.i("丢弃消息来自socketNo，通道不合法:"+socketNo);
                //通道不合法时，断开并关闭通道
                ctx.disconnect();
                ctx.close();

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void channelInactive(ChannelHandlerContext ctx) throws Exception {
        super.channelInactive(ctx);

        // 这里是网络断开回调和联网超时回调
        SocketStateCallback l = listener;
        // The listener is cleared before the callback is made, so a second inactive event on this
        // handler finds null and reports nothing.
        listener = null;
        if (l!=null && socketNo==ConnectHandler.socketNo) {
            l.onDisconnected();
        } else {
            LogUtils.i("丢弃消息来自socketNo 断开连接回调:" + socketNo);
        }
    }

    @Override
    public void handlerRemoved(ChannelHandlerContext ctx) throws Exception {
        super.handlerRemoved(ctx);
        LogUtils.logIm("handlerRemoved");
        try {
            // Runs whenever the handler leaves the pipeline and closes the channel; any exception
            // is caught and logged.
            ctx.disconnect();
            ctx.close();
        } catch (Exception e) {
            e.printStackTrace();
            Log.i("Yabo", "断开连接异常");
        }
    }



    @Override
    public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) throws Exception {
        super.exceptionCaught(ctx, cause);
        // The call to super passes the exception on down the pipeline; only the current channel
        // reports it to the listener.
        if(listener!=null && socketNo==ConnectHandler.socketNo) {
            listener.hasException(cause);
            LogUtils.logIm("捕获到到连接异常：" + cause.toString());
        } else {
            LogUtils.i("丢弃消息来自socketNo 断开连接回调:" + socketNo);
        }

    }

    @Override
    public void channelActive(ChannelHandlerContext ctx) throws Exception {
        super.channelActive(ctx);
        // 这里是连接成功回调
        if (listener != null) {
            listener.onConnected();
        }
    }

    public interface SocketStateCallback {

        /**
         * 收到来自服务器的消息
         *
         * @param msg
         */
        public void onReceiveMessage(YzMessage msg);

        public void onConnected();

        public void onDisconnected();

        public void hasException(Throwable cause);
    }

    public interface HeartBeatCreator {

        /**
         * HeartBeatHandler calls this on each writer-idle event, and the result is written
         * straight to the channel.
         */
        public YzMessage heartbeat();

    }
}
