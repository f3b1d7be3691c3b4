/*
 * Two-way JSON mapping: parseJson fills an object and returns it, and packJson builds a JSONObject
 * from it.
 */
package com.meta.android.jerry.bean;

import org.json.JSONObject;

public interface JsonTransact<T> {
    /**
     * 解析json
     */
    T parseJson(JSONObject jsonObject);

    /**
     * 封装json
     */
    JSONObject packJson();
}
