/*
 * Groups two download dialog configurations, one under "internalCircle" and one under
 * "externalCircle", each parsed by DownLoadDialogConfigBean.fromJson. A null input returns null,
 * but a present object always yields a bean. Either circle can be null on its own when its key is
 * missing or not an object, so callers must check each one before use.
 */
package com.meta.android.bobtail.manager.bean;

import androidx.annotation.Keep;

import org.json.JSONObject;

@Keep
public class DownLoadDialogConfigsBean {

    private static final String JSON_KEY_INTERNAL_CIRCLE = "internalCircle";
    private static final String JSON_KEY_EXTERNAL_CIRCLE = "externalCircle";

    private DownLoadDialogConfigBean internalCircle;
    private DownLoadDialogConfigBean externalCircle;

    public static DownLoadDialogConfigsBean fromJson(JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }
        DownLoadDialogConfigsBean configsBean = new DownLoadDialogConfigsBean();
        configsBean.setInternalCircle(DownLoadDialogConfigBean.fromJson(jsonObject.optJSONObject(JSON_KEY_INTERNAL_CIRCLE)));
        configsBean.setExternalCircle(DownLoadDialogConfigBean.fromJson(jsonObject.optJSONObject(JSON_KEY_EXTERNAL_CIRCLE)));
        return configsBean;
    }

    public DownLoadDialogConfigBean getExternalCircle() {
        return externalCircle;
    }

    public DownLoadDialogConfigBean getInternalCircle() {
        return internalCircle;
    }

    public void setExternalCircle(DownLoadDialogConfigBean externalCircle) {
        this.externalCircle = externalCircle;
    }

    public void setInternalCircle(DownLoadDialogConfigBean internalCircle) {
        this.internalCircle = internalCircle;
    }
}
