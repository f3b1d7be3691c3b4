/*
 * Response that tells which approval type applies before a live stream can start.
 */
package com.ixnetor.community.entity.net.startlive_userverify;

import com.ixnetor.common.base.BaseBean;

public class RespApproveTypeBean extends BaseBean {

    /**
     * These two values are the ones result is compared with, and a result of 0 matches neither.
     */
    public static final int LIVE_THIRD_ALIPAY_APPROVE = 1;
    public static final int LIVE_THIRD_ZHIMA_APPROVE = 2;
    public int result;// 0：不允许进行直播  1:支付宝直播认证  2:芝麻信用直播认证
}
