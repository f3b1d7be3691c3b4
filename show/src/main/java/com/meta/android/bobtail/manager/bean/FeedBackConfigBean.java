/*
 * Turns feedback configuration JSON into beans that each carry an integer code and a show flag.
 * The String overloads reject empty input, parse the text, and hand off to the JSONObject or
 * JSONArray overloads. Parse errors are printed and surface only as a null return. The array
 * parser builds its list by running the single-object parser on each element.
 */
package com.meta.android.bobtail.manager.bean;

import android.text.TextUtils;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

@Keep
public class FeedBackConfigBean {

    private static final String JSON_KEY_ID = "code";
    private static final String JSON_KEY_IS_SHOW = "isShow";

    private int code;

    private boolean isShow;

    public static FeedBackConfigBean fromJson(String json) {
        try {
            if (!TextUtils.isEmpty(json)) {
                return fromJson(new JSONObject(json));
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }

    public static FeedBackConfigBean fromJson(JSONObject jsonObject) {
        FeedBackConfigBean feedBackConfigBean = null;
        if (jsonObject != null) {
            feedBackConfigBean = new FeedBackConfigBean();
            // optInt gives 0 and optBoolean gives false when a key is missing or cannot be
            // converted, so an empty object still yields a bean with code 0 and isShow false.
            feedBackConfigBean.setCode(jsonObject.optInt(JSON_KEY_ID));
            feedBackConfigBean.setShow(jsonObject.optBoolean(JSON_KEY_IS_SHOW));
        }
        return feedBackConfigBean;
    }

    public static List<FeedBackConfigBean> fromJsonArray(String json) {
        try {
            if (!TextUtils.isEmpty(json)) {
                return fromJsonArray(new JSONArray(json));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    public static List<FeedBackConfigBean> fromJsonArray(JSONArray jsonArray) {
        List<FeedBackConfigBean> result = null;
        try {
            // A null or zero-length array returns null rather than an empty list.
            if (jsonArray != null && jsonArray.length() > 0) {
                int len = jsonArray.length();
                List<FeedBackConfigBean> list = new ArrayList<>();
                for (int i = 0; i < len; i++) {
                    // If any element is not an object, getJSONObject throws before result is
                    // assigned, so the catch below returns null for the whole array rather than a
                    // partial list.
                    list.add(fromJson(jsonArray.getJSONObject(i)));
                }
                result = list;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return result;
    }

    public int getCode() {
        return code;
    }

    public boolean isShow() {
        return isShow;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    @Override
    public String toString() {
        return "FeedBackConfigBean{" +
                "code=" + code +
                ", isShow=" + isShow +
                '}';
    }
}
