package com.ixnetor.community.socket;

/**
 * 说明：Socket 协议头和长度
 */

public interface Protocol {
    /**
     * 魔数1
     */
    public final static char MAGICNUMBER_1 = 'Y';
    /**
     * 魔数2
     */
    public final static char MAGICNUMBER_2 = 'Z';
    /**
     * 封包版本
     */
    public final static int PROTOCOL_VERSION = 1;
    /**
     * 头部长度
     */
    public final static int PROTOCOL_HEAD_LEN = 46;
    /**
     * 协议扩展长度
     */
    public final static int PROTOCOL_EXTEND_LEN = 8;
}
