/*
 * Like-send reply whose cv reuses AccountChangeBean's change structure.
 */
package com.ixnetor.community.entity.net.room;

import com.ixnetor.common.base.BaseBean;
import com.ixnetor.common.entity.AccountChangeBean;

public class RespSendLike extends BaseBean
{
    public AccountChangeBean.CvEntity cv;
}
