/*
 * Lazily creates one Gson instance to convert between JSON text and Java objects, and adds light
 * checks and repairs on raw JSON strings. getJSONType classifies a string by its first character,
 * and isJson builds on that result. JsonBuilder fills an org.json JSONObject through chained calls
 * and returns that same object.
 */
package com.ixtevo.utils;

import android.text.TextUtils;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils {
    private static Gson gson;

    /**
     * <p>将json 字符串按照clz转换成T</p>
     * @param clz 包含转换的javabean
     * @param jsonStr  json字符串
     * @param <T>  返回javabean
     * @return 返回一个clz
     */
    public static <T> T getBean(Class<T> clz, String jsonStr) {
        return getGson().fromJson(jsonStr, clz);
    }

    /**
     * 判定是否是json
     *
     * @param jsonStr
     */
    public static boolean isJson(String jsonStr) {
        JSON_TYPE type = getJSONType(jsonStr);
        return JSON_TYPE.JSON_TYPE_ERROR != type;
    }

    /**
     * 将对象序列化为json字符串
     */
    public static String formatToJson(Object object) {
        return getGson().toJson(object);
    }

    /**
     * Creates the shared Gson on the first call and returns that instance afterwards; getBean and
     * formatToJson both go through here.
     */
    private static Gson getGson() {
        if (gson == null) {
            gson = new Gson();
        }

        return gson;
    }

    /**
     * 纠正json  当json的数据转成string是 多了一个双引号的时候 最有效
     * <pre>
     *     "{\"name\":\"123"},\"jsonadfa\":3}"
     *     {\"name\":\"123"},\"jsonadfa\":3}
     *     {"name":"123"},"jsonadfa":3}
     * </pre>
     *
     * @param json 转化前的json
     * @return 返回的json就是正常的json了
     */
    public static String correctJson(String json) {
            // The string must be non-null. A leading quote also removes every backslash, so
            // escaped quotes become plain ones: the text {\"a\":1} wrapped in quotes turns into
            // {"a":1}.
            if(json.startsWith("\""))
            {
                json = json.replaceAll("\\\\","");
                json = json.substring(1, json.length());
            }
            // This check is independent of the leading quote, so a string that only ends in a
            // quote loses that one character and keeps its backslashes.
            if(json.endsWith("\""))
            {

                json = json.substring(0, json.length() - 1);

            }
        return json;
    }

    public enum JSON_TYPE {
        JSON_TYPE_OBJECT,
        JSON_TYPE_ARRAY,
        JSON_TYPE_ERROR
    }

    public static JSON_TYPE getJSONType(String str) {
        if (TextUtils.isEmpty(str)) {
            return JSON_TYPE.JSON_TYPE_ERROR;
        }

        JSON_TYPE json_type = JSON_TYPE.JSON_TYPE_ERROR;
        // Only the first character decides the type: "{abc" counts as an object and " {}" with a
        // leading space is an error, so isJson is a prefix check, not a parse.
        final char[] strChar = str.substring(0, 1).toCharArray();
        final char firstChar = strChar[0];

        if (firstChar == '{') {
            json_type = JSON_TYPE.JSON_TYPE_OBJECT;
        } else if (firstChar == '[') {
            json_type = JSON_TYPE.JSON_TYPE_ARRAY;
        }
        return json_type;
    }



    public static class JsonBuilder {
        private JSONObject jsonObject = new JSONObject();

        public JsonBuilder() {
        }

        /**
         * If the text does not parse, the stack trace is printed and the builder keeps its empty
         * object.
         */
        public JsonBuilder(String json) {
            try {
                jsonObject = new JSONObject(json);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        /**
         * put replaces any earlier value for the same key; returning this lets calls be chained.
         */
        public JsonBuilder addKV(String k, String v) {
            try {
                jsonObject.put(k, v);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            return this;

        }

        public JsonBuilder addKV(String k, int v) {
            try {
                jsonObject.put(k, v);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            return this;

        }

        public JSONObject buildJson() {

            return jsonObject;
        }
    }
}
