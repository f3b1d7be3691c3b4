/*
 * Idle-state handler that writes a heartbeat whenever the channel has gone the writer idle time
 * without a write. It closes the channel when nothing has been read for the reader idle time.
 */
package com.ixnetor.community.socket;

import com.ixtevo.utils.LogUtils;

import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.timeout.IdleState;
import io.netty.handler.timeout.IdleStateEvent;
import io.netty.handler.timeout.IdleStateHandler;

import java.util.concurrent.TimeUnit;

public class HeartBeatHandler extends IdleStateHandler {

    private MessageHandler.HeartBeatCreator heartBeatCreator;

    public HeartBeatHandler(MessageHandler.HeartBeatCreator heartBeatCreator, long readerIdleTime, long writerIdleTime, long allIdleTime, TimeUnit unit) {
        super(readerIdleTime, writerIdleTime, allIdleTime, unit);
        this.heartBeatCreator = heartBeatCreator;
    }

    @Override
    protected void channelIdle(ChannelHandlerContext ctx, IdleStateEvent evt) throws Exception {
        super.channelIdle(ctx, evt);
        if (ctx != null) {
            // 这里是心跳或者是去掉线的回调
            if (evt.state() == IdleState.WRITER_IDLE) {
                // heartbeat() is called twice, so the logged message and the one written are
                // separate objects.
                LogUtils.logIm("写入一个心跳:" + heartBeatCreator.heartbeat());
                ctx.writeAndFlush(heartBeatCreator.heartbeat());
            } else if (evt.state() == IdleState.READER_IDLE) {
                LogUtils.logIm("联网超时");
                // Closing fires channelInactive in MessageHandler, which reports the disconnect if
                // this channel is still current.
                ctx.disconnect();
                ctx.close();
            }

        }
    }
}
