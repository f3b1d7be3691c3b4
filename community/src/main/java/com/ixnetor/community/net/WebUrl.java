/*
 * Site-relative web page paths. Each starts with a slash and is joined to the current web host by
 * WebUrlHelper.getUrl. The fields are public static and not final, so any code can reassign them
 * at runtime.
 */
package com.ixnetor.community.net;

public class WebUrl {
    public static String URL_GAME = "/mygame.html";
    public static String URL_USER_AGGREMENT = "/cherry/help/Agreement.html";//---------------------------------------- 用户协议
    public static String URL_HELP =   "/cherry/help/index.html";//----------------------------------------- 新手教程
    /**
     * Same page as URL_HELP, plus an enterType query parameter the page can read to tell how it
     * was entered.
     */
    public static String URL_H5_HELP =   "/cherry/help/index.html?enterType=h5EnterType";//----------------------------------------- 新手教程

    public static String URL_ABOUT_IXNETOR_PIG_STORY = "/about/pig.html";//-------------------------------------------  ixnetor 小猪故事
    public static String URL_YABO_CHAT_WITH_PAST = "/article/past.html";

    /**
     * Currently the same path as URL_YABO_CHAT_WITH_PAST.
     */
    public static String URL_DEBUG_YABO_CHAT_WITH_PAST = "/article/past.html";
    public static String URL_FACEBOOK_REPLACE = "/cherry/getBack/index.html"; //找回facebook里的资料
    /**
     * Carries a fixed pay=paytype query on the login page.
     */
    public static String URL_CHERRYPAY = "/cherryPay/login.html?pay=paytype";
    public static String URL_VIP_EXPLAIN = "/cherry/help/VIPTips.html"; //vip说明
    public static String URL_RICH_LEVEL_EXPLAIN = "/cherry/help/richDescription.html"; //富豪等级说明



    public static String URL_ANCHOR_LIVE_MANAGE_RULES = "/cherry/rule/adminRule.html"; //直播管理纪要
}
