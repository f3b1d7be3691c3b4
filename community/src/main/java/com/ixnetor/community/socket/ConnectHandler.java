/*
 * Netty channel initializer, configured through ConnectHandlerBuilder, that sets up the pipeline
 * of each new channel. The pipeline holds the YZCodec, read and write timeouts, a heartbeat idle
 * handler and a MessageHandler. For each new channel the static socketNo counter is increased and
 * passed to the MessageHandler. The handler compares its copy with the current counter, so events
 * from channels that have since been replaced are ignored.
 */
package com.ixnetor.community.socket;

import io.netty.channel.ChannelInitializer;
import io.netty.channel.ChannelPipeline;
import io.netty.channel.socket.SocketChannel;
import io.netty.handler.timeout.ReadTimeoutHandler;
import io.netty.handler.timeout.WriteTimeoutHandler;

import java.util.concurrent.TimeUnit;

public class ConnectHandler extends ChannelInitializer<SocketChannel> {

    private MessageHandler.SocketStateCallback listener;
    private int heartBeat;
    private MessageHandler.HeartBeatCreator heartBeatCreator;
    /**
     * Static, so one counter is shared by every ConnectHandler and every channel.
     */
    public static int socketNo = 1;

    private ConnectHandler() {
    }

    @Override
    protected void initChannel(SocketChannel ch) throws Exception {
        // 每个新通道编号递增，旧通道的回调据此被丢弃
        socketNo++;
        ChannelPipeline pipeline = ch.pipeline();
        // Order matters: inbound data is decoded by YZCodec before MessageHandler sees it, and
        // heartbeat messages written by HeartBeatHandler pass back through the codec. The
        // single-argument timeout handlers count in seconds, and HeartBeatHandler gets 20000 ms
        // reader idle, heartBeat ms writer idle and 0 for all-idle, which disables that event.
        pipeline.addLast(new YZCodec()
                , new ReadTimeoutHandler(600)
                , new WriteTimeoutHandler(600)
                , new HeartBeatHandler(heartBeatCreator, 20000, heartBeat, 0, TimeUnit.MILLISECONDS)
                , new MessageHandler(listener, socketNo)
        );
    }

    /**
     * Unset fields stay null or 0; a heartBeat of 0 disables writer-idle events, so no heartbeats
     * are sent.
     */
    public static class ConnectHandlerBuilder {
        private int heartBeat;
        private MessageHandler.SocketStateCallback listener;
        private MessageHandler.HeartBeatCreator heartBeatCreator;

        public ConnectHandlerBuilder socketStateCallback(MessageHandler.SocketStateCallback listener) {
            this.listener = listener;
            return this;
        }

        public ConnectHandlerBuilder heartBeatDataCreator(MessageHandler.HeartBeatCreator heartBeatCreator) {
            this.heartBeatCreator = heartBeatCreator;
            return this;
        }

        public ConnectHandlerBuilder heartBeat(int heartBeat) {
            this.heartBeat = heartBeat;
            return this;
        }

        public ConnectHandler build() {
            // build copies the builder's current values into a new handler, so the builder can be
            // reused.
            ConnectHandler connectHandler = new ConnectHandler();
            connectHandler.listener = listener;
            connectHandler.heartBeatCreator = heartBeatCreator;
            connectHandler.heartBeat = heartBeat;
            return connectHandler;
        }
    }
}
