/*
 * Timing values shared by the socket code: reconnect delay, idle timeout, heartbeat interval,
 * resend delay and host-switch interval.
 */
package com.ixnetor.community.socket;

public class SocketConstant {
    public static final int RECONNECT_TIME_DELAY_MILLS = 5000;//重连间隔，指的是执行失败后再执行的间隔
    public static final int IDLE_TIMEOUT_SECOND = 20000;//判断超时。。。（毫秒）//不要再改这个值了
    public static final int HEARTBEAT_GAP_MILLS = 10000;//心跳发送间隔
    public static final int TIMEOUT_RESEND_DELAY = 2000;//请求发送超时，等待多久再重发
    public static final int GET_HOST_GAP = 5000;//切换ip的时间
}
