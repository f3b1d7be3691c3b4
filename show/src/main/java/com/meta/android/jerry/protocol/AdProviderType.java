/*
 * Defines the string keys that identify ad providers; OPPO and VIVO are upper case while the other
 * keys are lower case, so a key must be written exactly as declared.
 */
package com.meta.android.jerry.protocol;

public interface AdProviderType {
    /**
     * 腾讯
     */
    String TENCENT = "tencent";

    /**
     * 头条
     */
    String TOUTIAO = "toutiao";

    String BOBTAIL = "bobtail";

    /**
     * 快手
     */
    String KUAISHOU = "kuaishou";

    /**
     * 百度
     */
    String BAIDU = "baidu";

    /**
     * 小米
     */
    String XIAOMI = "xiaomi";
    /**
     * OPPO
     */
    String OPPO = "OPPO";

    /**
     * VIVO
     */
    String VIVO = "VIVO";
}
