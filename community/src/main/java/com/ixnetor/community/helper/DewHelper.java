package com.ixnetor.community.helper;

import android.content.Context;
import android.support.annotation.IntDef;
import android.support.annotation.Nullable;

import com.ixtevo.utils.JsonUtils;
import com.ixnetor.common.helper.YzSharedPreferenceHelper;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.dew.DewEntity;
import com.ixnetor.community.util.WordReplaceHelper;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class DewHelper {
    private YzSharedPreferenceHelper mYzSharedPreferenceHelper;
    private static DewHelper mVipHelper;

    private DewHelper() {
        //单例模式
    }

    /**
     * This is a synchronized lazy singleton. initSharePreference must be called before the save
     * and read methods do anything.
     */
    public static synchronized DewHelper getInstance() {
        if (mVipHelper == null) {
            mVipHelper = new DewHelper();
        }
        return mVipHelper;
    }

    public DewHelper initSharePreference(Context context) {
        mYzSharedPreferenceHelper = new YzSharedPreferenceHelper(65537, context);
        return this;
    }

    /**
     * An entity with empty data is not written, so an existing cached entry under the key is kept.
     * Saving is silently skipped if the preferences were never initialized.
     */
    public void savePriceJson(DewEntity baseBean, String key) {
        if (baseBean.getData().size() != 0) {
            String priceJson = JsonUtils.formatToJson(baseBean);
            if (mYzSharedPreferenceHelper != null) {
                mYzSharedPreferenceHelper.write(key, priceJson);
            }
        }
    }


    /**
     * This returns null if the preferences were not initialized, if nothing is stored under the
     * key, or if the stored JSON does not parse.
     */
    public DewEntity getPriceJson(String key) {
        if (mYzSharedPreferenceHelper == null) {
            return null;
        }
        String priceJson = mYzSharedPreferenceHelper.getString(key, null);
        if (priceJson == null) {
            return null;
        }
        DewEntity baseBean = JsonUtils.getBean(DewEntity.class, priceJson);
        if (baseBean == null) {
            return null;
        }
        return baseBean;
    }

    /**
     * This has the same null cases as getPriceJson, and otherwise returns the md5 stored with the
     * cached entity.
     */
    public String getPriceMd5(String key) {
        if (mYzSharedPreferenceHelper == null) {
            return null;
        }
        String priceJson = mYzSharedPreferenceHelper.getString(key, null);
        if (priceJson == null) {
            return null;
        }
        DewEntity baseBean = JsonUtils.getBean(DewEntity.class, priceJson);
        if (baseBean == null) {
            return null;
        }
        return baseBean.getMd5();
    }

    /**
     * Type 1 fills the "tips1" placeholder with the cost and description, and the "tips2"
     * placeholder with the points. It returns null when dataBean is null, as does any type outside
     * 1 to 3.
     */
    public String getTips(@TipsType int tipsType, @Nullable DewEntity.DataBean dataBean) {
        String tips = null;
        switch (tipsType) {
            case 1:
                if (dataBean == null) {
                    break;
                }
                tips = ResourceUtils.getString(R.string.dew_exchange_tips).replace("tips1", dataBean.getExpend() + " " + WordReplaceHelper.replaceGEMs(dataBean.getExpenddes())).replace("tips2", dataBean.getPoint() + "");
                break;
            case 2:
                tips = ResourceUtils.getString(R.string.dew_exchange_not_enough_gem_tips);
                break;
            case 3:
                tips = ResourceUtils.getString(R.string.dew_exchange_success_tips);
                break;
        }
        return tips;
    }

    @IntDef({1, 2, 3})
    @Retention(RetentionPolicy.SOURCE)
    @interface TipsType {
    }
}
