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

    @DevPandoraToggle(defValue = "false", name = "游客账号设置", desc = "开:未登录的游客不展示账号设置\n关:总是展示账号设置")
    private static final String ACCOUNT_GUEST_SHOW = "account_guest_show";

    @DevPandoraToggle(defValue = "false", name = "会员免广告", desc = "开:我的页面拉取会员特权和乐币余额\n关:不拉取")
    private static final String AD_REMOVE_STATUS = "ad_remove_status";

    /* project pandora toggles end */

    public static final PandoraToggle INSTANCE = new PandoraToggle();

    /**
     * Private so INSTANCE stays the only instance.
     */
    private PandoraToggle() {
    }

    @SuppressWarnings("unchecked")
    private <T> T getValue(String key, T defValue) {
        T result = defValue;
        if (PandoraSdk.isReady()) {
            // The cast is unchecked; a stored value of another type fails later at the caller's
            // use, not here. A null answer keeps the default.
            T newValue = (T) PandoraSdk.getValue(key, defValue);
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

    public boolean getAccountGuestShow() {
        return getValue(ACCOUNT_GUEST_SHOW, false);
    }

    public boolean isAdRemoveStatus() {
        return getValue(AD_REMOVE_STATUS, false);
    }


}
