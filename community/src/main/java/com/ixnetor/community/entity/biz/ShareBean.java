/*
 * Holds a share option's display name, resource id and share type, set together by the
 * constructor.
 */
package com.ixnetor.community.entity.biz;

public class ShareBean {
    public String name;
    public int resId;
    public int shareType;

    public ShareBean(String name, int resId,int shareType) {
        this.name = name;
        this.resId = resId;
        this.shareType = shareType;
    }
}
