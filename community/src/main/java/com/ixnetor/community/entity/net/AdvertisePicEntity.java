/*
 * Holds two public strings read from a response: imgurl and splashMd5.
 */
package com.ixnetor.community.entity.net;

import com.ixnetor.common.base.BaseBean;

/**
 * 获取广告页信息
 */

public class AdvertisePicEntity extends BaseBean {

    public String imgurl;
    public String splashMd5;

}
