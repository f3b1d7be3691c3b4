/*
 * Holds two strings, md5 and path, filled from a response.
 */
package com.ixnetor.community.entity.net;

import com.ixnetor.common.base.BaseBean;

public class HotFixBean extends BaseBean{

    public String md5;
    public String path;

}
