package com.ixnetor.community.helper;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.ixnetor.common.util.SharedPrefUtils;
import com.ixnetor.community.entity.biz.WithdrawFireflyEntity;
import com.ixnetor.community.util.CheckExistUtils;

import java.util.List;

/**
 * 萤火提现: remembers the currency the user chose to see the withdrawable income in, and opens
 * WeChat for a withdrawal.
 */
public class FireflyWithdrawHelper {

    private static final String KEY_CURRENCY_TYPE = "firefly_withdraw_currency_type";

    private static volatile FireflyWithdrawHelper instance;

    public static FireflyWithdrawHelper getInstance() {
        if (instance == null) {
            synchronized (FireflyWithdrawHelper.class) {
                if (instance == null) {
                    instance = new FireflyWithdrawHelper();
                }
            }
        }
        return instance;
    }

    public void saveCurrencyType(String currencyName) {
        SharedPrefUtils.write(KEY_CURRENCY_TYPE, currencyName);
    }

    /**
     * The saved currency when the list offers it, else the list's first currency (null for an
     * empty list).
     */
    public String getCurrencyType(List<WithdrawFireflyEntity.CurrercyInfoBean> infoList) {
        WithdrawFireflyEntity.CurrercyInfoBean bean = getSelected(infoList);
        return bean == null ? null : bean.getCurrencyName();
    }

    /** The income text of the chosen currency, "" when there is none. */
    public String getCurrencyDescribe(List<WithdrawFireflyEntity.CurrercyInfoBean> infoList) {
        WithdrawFireflyEntity.CurrercyInfoBean bean = getSelected(infoList);
        return bean == null || bean.getCurrencyInfo() == null ? "" : bean.getCurrencyInfo();
    }

    /** Opens WeChat; false when it is not installed. */
    public boolean startWeixin(Context context) {
        if (!CheckExistUtils.isAvilible(context, CheckExistUtils.WECHAT_PAGENMAE)) {
            return false;
        }
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(CheckExistUtils.WECHAT_PAGENMAE);
        if (intent == null) {
            return false;
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        return true;
    }

    private WithdrawFireflyEntity.CurrercyInfoBean getSelected(List<WithdrawFireflyEntity.CurrercyInfoBean> infoList) {
        if (infoList == null || infoList.isEmpty()) {
            return null;
        }
        String saved = SharedPrefUtils.readString(KEY_CURRENCY_TYPE, "");
        if (!TextUtils.isEmpty(saved)) {
            for (WithdrawFireflyEntity.CurrercyInfoBean bean : infoList) {
                if (saved.equals(bean.getCurrencyName())) {
                    return bean;
                }
            }
        }
        return infoList.get(0);
    }
}
