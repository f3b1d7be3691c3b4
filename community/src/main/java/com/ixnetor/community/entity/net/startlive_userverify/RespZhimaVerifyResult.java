/*
 * Response that carries a single boolean result flag.
 */
package com.ixnetor.community.entity.net.startlive_userverify;

import com.ixnetor.common.base.BaseBean;

public class RespZhimaVerifyResult extends BaseBean {


    /**
     * result : true
     */

    public boolean result;
}
