/*
 * Holds a request's host, path suffix and a map of string parameters, turning int and long values
 * into strings and skipping empty keys. getUrl joins host and suffix, toString renders the map as
 * a raw, unencoded key=value query, and getFullUrl puts the two together around a '?'.
 */
package com.ixtevo.http.connection.net;

import android.text.TextUtils;

import com.ixtevo.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * <p/>
 * http请求参数类
 * <p/>
 */
public class YzNetParams {
    private String host;
    private String urlSuffix;
    private YzNetParams(){

    }

    private Map<String, String> paramsMap = new HashMap<String, String>();

    public YzNetParams(String host, String urlSuffix){
        this.host = host;
        this.urlSuffix = urlSuffix;
    }

    public void put(String key, String value) {
        putNotNullData(key, value);
    }

    /**
     * Copies the map straight in, without the empty-key check or getNotNullString conversion that
     * the other setters apply.
     */
    public void putAlls(Map<String, String> map) {
        paramsMap.putAll(map);
    }

    public void put(String key, int value) {
        putNotNullData(key,"" + value);
    }

    public void add(String key, String value) {
        putNotNullData(key,value);
    }

    public void add(String key, long value) {
        putNotNullData(key,"" + value);
    }

    public void add(String key, int value) {
        putNotNullData(key,"" + value);
    }

    public Map<String, String> getParamsMap(){
        return paramsMap;
    }

    /**
     * Null or empty keys are dropped, the value passes through StringUtils.getNotNullString first,
     * and a repeated key replaces the earlier value.
     */
    private void putNotNullData(String key, String value){
        if (!TextUtils.isEmpty(key)){
            paramsMap.put(key, StringUtils.getNotNullString(value));
        }
    }

    public String getFullUrl(){
        return getUrl() + "?" + toString();
    }
    public String getUrl(){
        return  host + urlSuffix;
    }

    public String getUrlSuffix(){
        return urlSuffix;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        for (String keyString : paramsMap.keySet()) {
            // The os2 entry stays in the map that the request builders read; only this query
            // string omits it.
            if (!keyString.equals("os2")) {
                setUrlParamString(sb, keyString);
            }
        }
        // Every pair ends in '&', so the last character is cut: with a=1 alone the builder holds
        // "a=1&" and "a=1" is returned.
        if (paramsMap.size() > 0) {
            return sb.substring(0, sb.length() - 1);
        } else {

            return sb.toString();
        }
    }

    private void setUrlParamString(StringBuilder sb, String keyString) {
        sb.append(keyString).append("=").append(paramsMap.get(keyString)).append("&");
    }
}
