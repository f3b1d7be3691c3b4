/*
 * Carries a single path string on a BaseBean subclass, read and written through one plain getter
 * and setter.
 */
package com.ixnetor.community.entity.net;

import com.ixnetor.common.base.BaseBean;

public class ZoneUpLoadPicEntity extends BaseBean{

    String path;


    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }


}
