/*
 * Share entry of int ids; the constructor takes platform before icon and title.
 */
package com.ixnetor.community.entity.biz;

public class ShareItem {
    public int icon;
    public int title;
    public int platform;

    public ShareItem(int platform,int icon, int title) {
        this.icon = icon;
        this.title = title;
        this.platform = platform;
    }
}
