/*
 * Holds the keys of feature toggles, each annotated with a developer default and description, and
 * exposes typed getters that read them. Every getter goes through getValue, which asks PandoraSdk
 * once it reports ready and otherwise falls back to PandoraConfig.store, so the same call can
 * return a local value early on and an SDK value later. Numeric toggles are read as Number and
 * narrowed with intValue, while boolean toggles are returned as read. Static getters reach the
 * same logic through INSTANCE.
 */
package com.meta.box.function.pandora;

import androidx.annotation.Keep;

import common.core.base.function.toggle.PandoraSdk;

/**
 * Custom Toggles，可以接入pandora的开关，也可以定义dev Toggle给开发自己使用
 */
@Keep
public final class PandoraToggle {
    /* project pandora toggles start from here */

    // please add pandora toggle here

    @DevPandoraToggle(defValue = "3", name = "首页列表一行几个", desc = "首页游戏列表每行显示几个\n 1:一行一个,2:一行两个,3:一行三个...", selectArray = {"2", "3"})
    private static final String HOME_GAME_LIST_VIEW_STYLE = "chongxie_yihanggeshu";

    /**
     * Each annotation's defValue is repeated as a literal in the matching getter, and getValue
     * uses only that literal, so both must be changed together or the developer default and the
     * runtime default drift apart.
     */
    @DevPandoraToggle(defValue = "3", name = "视频流游戏卡片延迟", desc = "视频播放几秒后展示游戏卡片，负数不展示")
    private static final String VIDEO_FEED_GAME_CARD_APPEAR_DELAY = "video_feed_game_card_appear_delay";

    @DevPandoraToggle(defValue = "false", name = "游客账号设置", desc = "开:未登录的游客不展示账号设置\n关:总是展示账号设置")
    private static final String ACCOUNT_GUEST_SHOW = "account_guest_show";

    @DevPandoraToggle(defValue = "false", name = "会员免广告", desc = "开:我的页面拉取会员特权和乐币余额\n关:不拉取")
    private static final String AD_REMOVE_STATUS = "ad_remove_status";

    @DevPandoraToggle(defValue = "false", name = "全合规", desc = "开:位置权限先弹说明弹窗\n关:直接申请位置权限")
    private static final String TOTAL_LEGAL = "total_legal";

    @DevPandoraToggle(defValue = "4", name = "老用户预加载数", desc = "首页推荐列表剩余几个时加载下一页(老用户)")
    private static final String PRE_LOAD_NUM_OLD = "pre_load_num_old";

    @DevPandoraToggle(defValue = "4", name = "新用户预加载数", desc = "首页推荐列表剩余几个时加载下一页(新用户)")
    private static final String PRE_LOAD_NUM_NEW = "pre_load_num_new";

    @DevPandoraToggle(defValue = "false", name = "邀请好友", desc = "开:首页展示邀请成功浮层")
    private static final String INVITE_USER_FUNC = "invite_user_func";

    @DevPandoraToggle(defValue = "false", name = "搜索广告", desc = "开:首页搜索框轮播推荐搜索词")
    private static final String SEARCH_AD = "search_ad";

    @DevPandoraToggle(defValue = "false", name = "首页边界推荐", desc = "开:登录状态变化后请求首页边界推荐")
    private static final String HOME_EDGE_REC = "home_edge_rec";

    @DevPandoraToggle(defValue = "false", name = "详情页边界推荐", desc = "开:登录状态变化后请求详情页边界推荐")
    private static final String DETAIL_EDGE_REC = "detail_edge_rec";

    /**
     * Read by isPreDownload as a mode number rather than a flag, so new modes need no change to
     * the getter.
     */
    @DevPandoraToggle(defValue = "0", name = "预下载", desc = "0:关闭 1:详情页预下载 2:首页和详情页预下载")
    private static final String PRE_DOWNLOAD = "pre_download";

    @DevPandoraToggle(defValue = "false", name = "首页动图", desc = "开:首页推荐卡片播放大图动图")
    private static final String HOME_AD_GIF = "home_ad_gif";

    @DevPandoraToggle(defValue = "false", name = "推荐悬浮球", desc = "开:游戏内悬浮球展开最近在玩和相关推荐面板\n关:普通悬浮球")
    private static final String RECOMMEND_FLOATING_BALL_STYLE = "recommend_floating_ball_style";
    @DevPandoraToggle(defValue = "false", name = "游戏助手悬浮球", desc = "开:游戏内悬浮球打开游戏助手\n关:普通悬浮球")
    private static final String GAME_ASSISTANT_FLOATING_BALL_STYLE = "game_assistant_floating_ball_style";
    @DevPandoraToggle(defValue = "0", name = "悬浮球广告", desc = "0:关闭 其他:悬浮球面板展示banner广告")
    private static final String CONTROL_FLOATING_BALL_AD = "control_floating_ball_ad";
    @DevPandoraToggle(defValue = "false", name = "实名登录引导", desc = "开:未登录的用户在游戏内实名前先引导登录")
    private static final String REAL_NAME_LOGIN_GUIDE = "real_name_login_guide";

    // the card and in/out game detail pages
    @DevPandoraToggle(defValue = "100", name = "预下载包体上限", desc = "预下载的游戏包体上限(MB)")
    private static final String PRE_DOWNLOAD_LIMIT_APK_SIZE = "pre_download_limit_apk_size";
    @DevPandoraToggle(defValue = "0", name = "详情页引导", desc = "详情页打开次数达到后显示滑动引导,0:不显示")
    private static final String GUIDE_SHOWING_ON_GAME_DETAIL_OPEN_TIMES = "guide_showing_on_game_detail_open_times";
    @DevPandoraToggle(defValue = "false", name = "详情页视频跳视频流", desc = "开:点击详情页视频封面打开视频流")
    private static final String DETAIL_CLICK_TO_VIDEO_FEED = "detail_click_to_video_feed";
    @DevPandoraToggle(defValue = "false", name = "详情页视频", desc = "开:详情页封面第一页为游戏视频")
    private static final String DETAIL_SHOW_VIDEO = "detail_show_video";

    /* project pandora toggles end */

    public static final PandoraToggle INSTANCE = new PandoraToggle();

    /**
     * Private so INSTANCE stays the only instance.
     */
    private PandoraToggle() {
    }

    /**
     * Resolves one toggle: the type of the default fixes T, and whatever the active source holds
     * under the key is cast unchecked to T.
     */
    @SuppressWarnings("unchecked")
    private <T> T getValue(String key, T defValue) {
        // The default seeds the result for the SDK branch, where it must survive a null answer;
        // the local branch overwrites it unconditionally.
        T result = defValue;
        // Readiness is checked on every call, not cached, so one getter called before and after
        // the SDK becomes ready may give different values for the same key.
        if (PandoraSdk.isReady()) {
            // The type is not checked; a stored value of another type fails later at the caller's
            // use, not here. A null answer keeps the default.
            T newValue = PandoraSdk.getValue(key, defValue);
            if (newValue != null) {
                result = newValue;
            }
        } else {
            // Before the SDK is ready, values come from the local config store with the same key
            // and default.
            result = PandoraConfig.store.get(key, defValue);
        }
        return result;
    }

    // please add pandora toggle getter here...
    public int getHomeGameListStyle() {
        // Read as Number so any numeric stored form converts; default 3 matches the annotation's
        // defValue.
        return this.<Number>getValue(HOME_GAME_LIST_VIEW_STYLE, 3).intValue();
    }

    /** Seconds a video plays before its game card shows; negative: it never shows by itself (the video feed). */
    public int getVideoFeedGameCardAppearDelay() {
        // No clamping or rounding happens here: a stored -2 comes back as -2, and a stored 2.5 is
        // truncated by intValue to 2.
        return this.<Number>getValue(VIDEO_FEED_GAME_CARD_APPEAR_DELAY, 3).intValue();
    }

    public boolean getAccountGuestShow() {
        return getValue(ACCOUNT_GUEST_SHOW, false);
    }

    public boolean isAdRemoveStatus() {
        return getValue(AD_REMOVE_STATUS, false);
    }


    public static boolean isTotalLegal() {
        return INSTANCE.getValue(TOTAL_LEGAL, false);
    }

    public static int getPreLoadNumOld() {
        // Old and new users have separate keys with the same default of 4; this getter does not
        // decide which group the caller belongs to.
        return INSTANCE.<Number>getValue(PRE_LOAD_NUM_OLD, 4).intValue();
    }

    public static int getPreLoadNumNew() {
        return INSTANCE.<Number>getValue(PRE_LOAD_NUM_NEW, 4).intValue();
    }

    public static boolean isInviteUserFunc() {
        return INSTANCE.getValue(INVITE_USER_FUNC, false);
    }

    public static boolean getSearchAdToggle() {
        return INSTANCE.getValue(SEARCH_AD, false);
    }

    public static boolean controlHomeEdgeRec() {
        return INSTANCE.getValue(HOME_EDGE_REC, false);
    }

    public static boolean controlDetailEdgeRec() {
        return INSTANCE.getValue(DETAIL_EDGE_REC, false);
    }

    public static int isPreDownload() {
        // Returns the raw mode number, not a boolean; a stored 2 yields 2, and a value outside 0
        // to 2 passes through unchecked.
        return INSTANCE.<Number>getValue(PRE_DOWNLOAD, 0).intValue();
    }

    public static boolean isHomeAdGifOpen() {
        return INSTANCE.getValue(HOME_AD_GIF, false);
    }

    // in-game layer: the floating ball style VirtualLifecycleRegistry gives a game
    public boolean isRecommendFloatingBallStyle() {
        return getValue(RECOMMEND_FLOATING_BALL_STYLE, false);
    }

    public boolean isGameAssistantFloatingBallStyle() {
        return getValue(GAME_ASSISTANT_FLOATING_BALL_STYLE, false);
    }

    public int controlFloatingBallAd() {
        // Returned as an int without interpretation; per the annotation, 0 means off and any other
        // number shows the banner ad.
        return this.<Number>getValue(CONTROL_FLOATING_BALL_AD, 0).intValue();
    }

    public boolean getRealNameLoginGuide() {
        return getValue(REAL_NAME_LOGIN_GUIDE, false);
    }

    public static int getPreDownloadLimitApkSize() {
        // The limit comes back in the unit it is stored in, MB per its annotation, with no
        // conversion; the default is 100.
        return INSTANCE.<Number>getValue(PRE_DOWNLOAD_LIMIT_APK_SIZE, 100).intValue();
    }

    public int getGuideShowingOnGameDetailOpenTimes() {
        // The default 0 is the value the annotation describes as never showing the guide, so the
        // guide stays off until a count is configured.
        return this.<Number>getValue(GUIDE_SHOWING_ON_GAME_DETAIL_OPEN_TIMES, 0).intValue();
    }

    public static boolean isDetailClickToVideoFeed() {
        return INSTANCE.getValue(DETAIL_CLICK_TO_VIDEO_FEED, false);
    }

    public boolean isDetailShowVideo() {
        // Like the other boolean getters, this unboxes the Boolean that getValue returns, with
        // false used whenever no other value is found.
        return getValue(DETAIL_SHOW_VIDEO, false);
    }
}
