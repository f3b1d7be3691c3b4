/*
 * Red-packet single-chat message extending the base sender fields with packet details and a
 * current coin amount.
 */
package com.ixnetor.community.entity.im.msgpush;

import com.ixnetor.community.entity.im.BaseSingleMsg;

public class ReceiveCommandHongbao extends BaseSingleMsg{
    public int num;
    public String bid;
    public String pwd;
    public int type;
    public String content;
    public int curcoin;
}
