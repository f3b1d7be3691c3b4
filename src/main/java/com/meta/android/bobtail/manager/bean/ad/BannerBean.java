/*
 * Banner ad bean whose parsing and unboxing both defer to BaseAdBean and then return this same
 * instance.
 */
package com.meta.android.bobtail.manager.bean.ad;

import androidx.annotation.Keep;

import com.meta.android.bobtail.data.model.AdBaseInfo;
import com.meta.android.bobtail.manager.bean.base.BaseAdBean;
import com.meta.android.bobtail.manager.bean.base.JsonBean;

import org.json.JSONObject;

@Keep
public class BannerBean extends BaseAdBean implements JsonBean {

    @Override
    public BannerBean fromJson(JSONObject jsonObject) {
        super.fromJson(jsonObject);
        return this;
    }

    @Override
    public Object fromJson_2(JSONObject jsonObject) {
        // fromJson_2 routes the JsonBean entry point to fromJson, so both paths fill this object.
        return fromJson(jsonObject);
    }

    @Override
    public BaseAdBean unboxing(AdBaseInfo adBaseInfo) {
        // A null AdBaseInfo returns null and leaves this object unchanged.
        if (adBaseInfo == null) {
            return null;
        }
        super.unboxing(adBaseInfo);
        return this;
    }
}
