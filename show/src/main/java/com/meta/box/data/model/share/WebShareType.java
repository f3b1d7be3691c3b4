/*
 * Four web share targets, each with an int code 1 to 4 returned by getType.
 */
package com.meta.box.data.model.share;

public enum WebShareType {
    Wechat(1),
    Moments(2),
    QQ(3),
    Qzone(4);
    
    private final int type;

    WebShareType(int type) {
        this.type = type;
    }

    public final int getType() {
        return this.type;
    }
}
