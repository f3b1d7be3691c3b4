/*
 * Response bean that adds a single cv field, of type AccountChangeBean.CvEntity, to BaseBean.
 */
package com.ixnetor.community.entity.biz;

import com.ixnetor.common.base.BaseBean;
import com.ixnetor.common.entity.AccountChangeBean;

public class RespSendText extends BaseBean {

    public AccountChangeBean.CvEntity cv;
}
