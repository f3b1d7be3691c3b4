/*
 * Holds one splash-ad flag, "standard", read from and written back to JSON under the same key, so
 * feeding toJson output to fromJson rebuilds an equal bean.
 */
package com.meta.android.bobtail.manager.bean;

import androidx.annotation.Keep;

import org.json.JSONObject;

@Keep
public class SplashAdConfigBean {

    private static final String KEY_JSON_STANDARD = "standard";

    private boolean standard = true;

    public static SplashAdConfigBean fromJson(JSONObject jsonObject) {
        if (jsonObject != null) {
            SplashAdConfigBean splashAdConfigBean = new SplashAdConfigBean();
            // The true fallback matches the field default, so an object without "standard" reads
            // as standard.
            splashAdConfigBean.setStandard(jsonObject.optBoolean(KEY_JSON_STANDARD,true));
            return splashAdConfigBean;
        }
        return null;
    }

    public boolean isStandard() {
        return standard;
    }

    public void setStandard(boolean standard) {
        this.standard = standard;
    }

    public JSONObject toJson(){
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(KEY_JSON_STANDARD,isStandard());
            return jsonObject;
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }
}
