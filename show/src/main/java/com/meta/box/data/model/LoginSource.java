/*
 * Places where a login can start, each with a numeric value and a readable description. The values
 * are not contiguous: OTHER is -1, and 5 and 6 are not assigned.
 */
package com.meta.box.data.model;

public enum LoginSource {
    OTHER(-1, "其他"),
    MINE_TOP(1, "我的页面顶部"),
    ACCOUNT_SETTING(2, "账号设置"),
    FRIEND(3, "好友"),
    PRE_DOWNLOAD_DIALOG(4, "预下载优化弹窗"),
    VISITOR_DIALOG(7, "游客模式弹窗"),
    PARENTAL_HOME(8, "家长中心页面"),
    PARENTAL_LOGIN_DIALOG(9, "家长中心登录弹窗"),
    MGS_GAME_FRIEND(10, "MGS好友页面"),
    REAL_NAME_GUIDE(11, "实名认证登录引导"),
    ACCOUNT_REGISTER(12, "注册成功登录");

    private final String description;
    private final int value;

    LoginSource(int value, String description) {
        this.value = value;
        this.description = description;
    }

    public final String getDescription() {
        return this.description;
    }

    public final int getValue() {
        return this.value;
    }
}
