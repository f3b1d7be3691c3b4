/*
 * Upload response with a download URL and a separate image download URL.
 */
package com.ixnetor.community.entity.net.zone;

import com.ixnetor.common.base.BaseBean;

public class RespVideoUpLoadEntity extends BaseBean {
    public String downUrl;

    public String imgDownUrl;

}
