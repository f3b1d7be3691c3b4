/*
 * Response bean that holds a single params string on top of BaseBean.
 */
package com.ixnetor.community.entity.net.startlive_userverify;

import com.ixnetor.common.base.BaseBean;

public class RespAliLogin extends BaseBean {

    public String params;

}
