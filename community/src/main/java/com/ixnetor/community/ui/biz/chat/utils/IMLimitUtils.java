/*
 * Decides whether the current user may start IM by fetching the user config, which can turn on a
 * minimum-level rule with a uid whitelist. The fetch listener writes its verdict into two static
 * fields and the level check reads them, so all calls share that state.
 */
package com.ixnetor.community.ui.biz.chat.utils;

import com.ixtevo.utils.LogUtils;
import com.ixnetor.common.helper.AccountInfoUtils;
import com.ixnetor.community.entity.net.RespUserConfig;
import com.ixnetor.community.helper.UserConfigHelper;

import java.util.List;

/**
 * 限制等级判断使用 IM
 */
public class IMLimitUtils {

    private static int limitLev = 0;
    private static boolean openLimitImSwitch = false;

    /**
     * @param uid: 发起 IM 的用户
     */
    public static boolean isAllowToUseIM(final String uid) {
        UserConfigHelper.getInstance().getUserConfig(new UserConfigHelper.ConfigGetterListener() {
            @Override
            public void onSuccess(RespUserConfig bean) {
                if (bean.imswitch == 1 && !isBelongImWhiteList(uid, bean.imwhitelist)) { //开启限制 IM
                    limitLev = bean.imconfig.lev;
                    openLimitImSwitch = true;
                } else {
                    openLimitImSwitch = false;
                }
            }

            @Override
            public void onFail() {
                openLimitImSwitch = false;
            }
        });

        // The flags are read as they stand once getUserConfig returns, so the result depends on
        // whether the listener has already run for this call.
        if (openLimitImSwitch) {
            LogUtils.debug("imcheck ------->isAllowToUseIM,lev:" + AccountInfoUtils.getCurrentUser().lev
                           + "   richPower" + AccountInfoUtils.getCurrentUser().privilege.richPower);
            // For example, with limitLev 5, a user at lev 3 with richPower 0 gets false, while
            // richPower 1 or lev 5 gets true.
            if (AccountInfoUtils.getCurrentUser().lev < limitLev && AccountInfoUtils.getCurrentUser().privilege.richPower != 1) { //用户等级低于限制等级,且没有 richPower 特权
                return false;
            }
        }
        return true;
    }

    /**
     * 用户是 IM 白名单
     */
    public static boolean isBelongImWhiteList(String uid, List<String> data) {

        // A null or empty list gives false, and a match needs exact string equality with uid.
        if (data != null && data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                if (uid.equals(data.get(i))) {
                    return true;
                }
            }
        }
        return false;
    }

}
