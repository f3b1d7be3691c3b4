/*
 * Holds title, num and a nested cv.diamond, plus four negative int codes that a result code can be
 * compared against.
 */
package com.ixnetor.community.entity.net;

import com.ixnetor.common.base.BaseBean;

public class RespGetActiveHongbao extends BaseBean {

    public final static int CODE_HONGBAO_BE_RECEIVE     = -20004;//此红包已经领完,下次早点来哦
    public final static int CODE_HONGBAO_YOU_HAS_BEEN_GOT = -20005;//此红包你已经领过了
    public static final int CODE_HONGBAO_DEADLINE = -20015;//此红包已经超出领取时间
    public static final int CODE_HONGBAO_NO_PERMISSION = -20047;//无权操作!

    public String title;
    public CvEntity cv;
    public int num;

    /**
     * diamond sits one level down, so reading it needs cv to be non-null.
     */
    public static class CvEntity {
        public int diamond;
    }
}
